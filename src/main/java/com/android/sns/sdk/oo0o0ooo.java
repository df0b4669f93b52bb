package com.android.sns.sdk;

/**
 * Loads the SDK's native libraries.
 */
public class oo0o0ooo {

    public static void oo00OOoO(String name) {
        System.loadLibrary(name);
    }
}
