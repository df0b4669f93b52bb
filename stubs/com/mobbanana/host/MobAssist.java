package com.mobbanana.host;

import android.util.Log;

/**
 * Stand-in for the ad service, which is not rebuilt here: each call writes one log line, and the
 * ad flag is the setting -Dmobassist.adFlag (false when unset).
 */
public class MobAssist {
    private static final String TAG = "MobAssist";

    public static boolean getAdFlag() {
        return Boolean.getBoolean("mobassist.adFlag");
    }

    public static void showSNSNative(String id) {
        Log.i(TAG, "showSNSNative " + id);
    }

    public static void showSNSInsertDelay(String id, int delay) {
        Log.i(TAG, "showSNSInsertDelay " + id + " " + delay);
    }

    public static void uploadLevel(int level) {
        Log.i(TAG, "uploadLevel " + level);
    }
}
