/*
 * Turns each custom event into one info-level log line under the tag ProgressReport, which
 * OAIDHelperTest reads back through ShadowLog to check what was reported.
 */
package com.android.sns.sdk.base.net;

import android.content.Context;
import android.util.Log;

/**
 * Reports the SDK's progress events. The report server belongs to the ad service, which is not
 * here, so each event is written as one log line, "KEY: value".
 */
public class ProgressReport {
    private static final String TAG = "ProgressReport";

    public static void reportCustomEvent(Context context, String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
