package com.daldelia.sdk.ch.plat;

import android.app.Activity;
import android.app.Application;

/**
 * The platform side of a channel: its start with the application, the game activity's resume
 * and pause, and the exit of the game.
 */
public abstract class PlatBase {

    /**
     * Called from Application.onCreate, before any activity exists.
     */
    public abstract void onApplicatioinStart(Application app);

    public abstract void onGameResume(Activity act);

    public abstract void onGamePause(Activity act);

    /**
     * Returns true when the channel handles the exit itself.
     */
    public abstract boolean exitGame();
}
