/*
 * Robolectric tests of OAIDHelper. An OAID callback that appends to a list records what is handed
 * on, and ShadowLog gives back the ProgressReport lines. The tests cover the success path, both
 * no-id callbacks, PEM asset loading, library start-up and the version number.
 */
package com.android.sns.sdk.base.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OAIDHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> handed = new ArrayList<>();

    private static List<String> reports() {
        // Keeps only the message text of lines logged under ProgressReport, in the order they were
        // written.
        return ShadowLog.getLogsForTag("ProgressReport").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void initOaidHandsOnAndReportsTheServiceId() {
        // InitSdk calls back before it returns, so the single OAID has already been handed on and
        // reported when initOAID returns.
        OAIDHelper.initOAID(context, handed::add);
        assertEquals(1, handed.size());
        assertFalse(handed.get(0).isEmpty());
        assertEquals(List.of("SDK_GET_OAID: " + handed.get(0)), reports());
    }

    @Test
    public void noIdHandsOnEmptyAndReportsWhy() {
        OAIDHelper.IIdentifier identifier = new OAIDHelper.IIdentifier(context, handed::add);
        // Each of the two failure callbacks hands on "" once and reports its own reason, so there
        // are two entries of each kind.
        identifier.OnSupport(false, null);
        identifier.onSupport(null);
        assertEquals(List.of("", ""), handed);
        assertEquals(List.of("SDK_GET_OAID: 未获取oaid false false",
                "SDK_GET_OAID: 未获取oaid isCertInitfalse = false"), reports());
    }

    @Test
    public void loadsPemLinesAndMissingAssetGivesEmpty() {
        // The two-line asset comes back with "\n" after every line, the last included; a missing
        // asset gives "" and throws nothing.
        assertEquals("line one\nline two\n", OAIDHelper.loadPemFromAssetFile(context, "test.pem"));
        assertEquals("", OAIDHelper.loadPemFromAssetFile(context, "missing.pem"));
    }

    @Test
    public void initLibraryCarriesOnWithoutMsaLibrary() {
        // Passes as long as no exception escapes, even though no MSA native library can load here.
        OAIDHelper.initLibrary();
    }

    @Test
    public void versionIs125WithoutSdkVersionCode() {
        // 125 is what comes back when the MSA helper class has no SDK_VERSION_CODE field.
        assertEquals(125, OAIDHelper.getOaidVersion());
    }
}
