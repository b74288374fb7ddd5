package com.daldelia.sdk.ch;

import android.app.Activity;

/**
 * Receives the resume and pause of the game's activity.
 */
public interface IActivity {
    /**
     * Called for every activity of the game, in turn.
     */
    void onResume(Activity activity);

    void onPause(Activity activity);
}
