package com.android.sns.sdk;

import android.content.Context;

public class o00OoOoO {

    /**
     * The context's package name.
     */
    public static String oo0oO0(Context context) {
        return context.getPackageName();
    }
}
