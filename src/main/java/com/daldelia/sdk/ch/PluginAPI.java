package com.daldelia.sdk.ch;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the game activity's resume and pause on to the listeners that the channels add.
 */
public class PluginAPI {
    /**
     * Listeners are never removed; one added twice is called twice.
     */
    private static final List<IActivity> listeners = new ArrayList<>();

    public static void addActivityLifeListener(IActivity listener) {
        listeners.add(listener);
    }

    /**
     * Package-private; PluginApplication calls it on each resume and pause.
     */
    static void onResume(Activity activity) {
        for (IActivity listener : listeners) {
            listener.onResume(activity);
        }
    }

    static void onPause(Activity activity) {
        for (IActivity listener : listeners) {
            listener.onPause(activity);
        }
    }
}
