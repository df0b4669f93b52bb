/*
 * Prints its results rather than asserting them, so it is run by hand to watch FakerActivity,
 * OAIDHelper and MiPluginInformation work together.
 */
package com.telsara.boot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sns.sdk.base.oaid.OAIDHelper;
import com.android.sns.sdk.remote.plugs.ad.proxy.mi.MiPluginInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts FakerActivity as Android starts the launcher activity, then drives it with
 * -Dcommands (comma-separated) and -Dtext (separated by |).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Sends every Log line, from MobAssist, ProgressReport and the activity, to the console as
        // it is written.
        ShadowLog.stream = System.out;
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        // When -Dcommands is unset, "".split(",") gives one empty string, so onJniCall("") runs
        // once, and an unknown command does nothing.
        for (String command : System.getProperty("commands", "").split(",")) {
            activity.onJniCall(command);
        }
        // Runs the ad calls that onJniCall posted, so their log lines print before the
        // translations.
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is escaped because split takes a regex; a bare "|" matches the empty string and
        // would split between every character.
        for (String text : System.getProperty("text", "").split("\\|")) {
            System.out.println("onTranslate: " + text + " -> " + activity.onTranslate(text));
        }
        System.out.println("needDisplay: " + activity.needDisplay());

        OAIDHelper.initLibrary();
        // The OAID arrives through the callback and is printed once, alongside its ProgressReport
        // line.
        OAIDHelper.initOAID(activity, oaid -> System.out.println("OAID: " + oaid));
        MiPluginInformation mi = MiPluginInformation.getInstance();
        System.out.println("mi plugin: channel=" + mi.channel() + " name=" + mi.name()
                + " secret=" + mi.secret() + " version=" + mi.version());
    }
}
