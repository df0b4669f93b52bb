/*
 * Static helper that reads the package name from a given Context; a null context throws
 * NullPointerException.
 */
package com.android.sns.sdk;

import android.content.Context;

public class PackageHelper {

    /**
     * The context's package name.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
