/*
 * Hands out one eagerly built instance whose only job is to find the running Application through
 * ActivityThread.currentApplication, called by reflection with no receiver because it is static.
 * Any reflective failure becomes null, so callers must cope with a null context.
 */
package com.android.sns.sdk.base.manager;

import android.content.Context;

/**
 * Gives the SDK the application context. Nothing hands it one, so it asks the running
 * application's ActivityThread.
 */
public class ContextManager {

    private static final ContextManager INSTANCE = new ContextManager();

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
