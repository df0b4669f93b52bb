package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Unity engine's activity, which is not rebuilt here: a plain View stands where
 * Unity puts the game's surface.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A plain View is the content here, whereas Unity's UnityPlayerActivity creates a
        // UnityPlayer and sets it as the content view.
        setContentView(new View(this));
    }
}
