package com.daldelia.sdk.base;

import android.app.Activity;
import android.app.Application;

/**
 * The application and the game's current activity, kept by the SDK's Application.
 */
public class AppConfig {
    /**
     * Set by PluginApplication.onCreate, so null before it runs.
     */
    private static Application application;
    /**
     * Null until the first activity is created; then the last created or resumed one.
     */
    private static Activity activity;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity act) {
        activity = act;
    }
}
