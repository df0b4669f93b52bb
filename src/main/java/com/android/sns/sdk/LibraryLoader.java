/*
 * Passes the bare name to System.loadLibrary, which throws UnsatisfiedLinkError when no such
 * library loads.
 */
package com.android.sns.sdk;

/**
 * Loads the SDK's native libraries.
 */
public class LibraryLoader {

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
