/*
 * Robolectric tests of FakerActivity, each built through setup, which runs create, start and
 * resume. They check the window, how JNI command strings become MobAssist calls, the phrase
 * translation, the switch on the ad flag, and the debug capture file. Log lines from MobAssist and
 * the activity are read back through ShadowLog, and the ad flag is a system property.
 */
package com.telsara.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FakerActivityTest {

    @After
    public void clearAdFlag() {
        // System properties live for the whole JVM, so without this the "true" set in
        // needDisplayFollowsTheAdFlag would carry into later tests.
        System.clearProperty("mobassist.adFlag");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void launchesWithoutTitleAndDebugOff() {
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        assertEquals("com.telsara.boot", activity.getPackageName());
        assertTrue(activity.isResumed());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertFalse(activity.isDebug);
    }

    @Test
    public void gameCommandsCallTheAdServiceAndUnknownOnesDoNothing() {
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        // Traced, "dialog_201" leads to showSNSNative("201"), "inter_163" to
        // showSNSInsertDelay("163", 1000) and "level_12" to uploadLevel(12). "dialog_204" and
        // "hello" lead to no call at all.
        for (String command : new String[] {"dialog_201", "inter_163", "level_12", "dialog_204", "hello"}) {
            activity.onJniCall(command);
        }
        // Nothing is logged yet because onJniCall posts the calls to the main looper; idling it
        // then runs them in the order they were sent.
        assertTrue(logs("MobAssist").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("showSNSNative 201", "showSNSInsertDelay 163 1000", "uploadLevel 12"), logs("MobAssist"));
    }

    @Test
    public void translatesLongerPhrasesBeforeTheWordsInside() {
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        assertEquals("重玩", activity.onTranslate("REPLAY"));
        // A longer phrase is matched as a whole before the words inside it. So "Toilet Monster
        // Hydra" is not built from the translation of "Toilet Monster".
        assertEquals("厕所怪物九头蛇", activity.onTranslate("Toilet Monster Hydra"));
        assertEquals("厕所的怪物", activity.onTranslate("Toilet Monster"));
        // These two differ only by the leading "Not", yet they translate differently. The result
        // depends on the whole input, not just on "ENDLESS WAR".
        assertEquals("无尽战争", activity.onTranslate("NotENDLESS WAR"));
        assertEquals("无尽的战争", activity.onTranslate("ENDLESS WAR"));
    }

    @Test
    public void needDisplayFollowsTheAdFlag() {
        FakerActivity activity = Robolectric.buildActivity(FakerActivity.class).setup().get();
        // With the property unset the flag reads false and needDisplay gives true; setting it to
        // "true" flips needDisplay to false.
        assertTrue(activity.needDisplay());
        System.setProperty("mobassist.adFlag", "true");
        assertFalse(activity.needDisplay());
    }

    @Test
    public void debugCaptureAppendsAcrossLaunches() throws Exception {
        File capture = null;
        for (String english : new String[] {"PLAY", "RED"}) {
            ActivityController<FakerActivity> controller = Robolectric.buildActivity(FakerActivity.class);
            // isDebug is set on the activity before setup, so it is already true when onCreate
            // runs.
            controller.get().isDebug = true;
            FakerActivity activity = controller.setup().get();
            activity.onTranslate(english);
            controller.pause().resume();
            capture = new File(activity.getFilesDir(), "eng11");
        }
        // Both words come back one per line in launch order. This shows the second launch adds to
        // eng11 in filesDir rather than replacing it.
        assertEquals("PLAY\nRED\n", new String(Files.readAllBytes(capture.toPath()), StandardCharsets.UTF_8));
        // In debug mode each translated input is also logged as "onTranslate: X" under
        // FakerActivity, once per launch.
        assertEquals(List.of("onTranslate: PLAY", "onTranslate: RED"),
                logs("FakerActivity").stream().filter(msg -> msg.startsWith("onTranslate")).collect(Collectors.toList()));
    }
}
