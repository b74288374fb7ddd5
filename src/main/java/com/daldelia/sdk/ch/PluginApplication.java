/*
 * Application entry that links the Android lifecycle to the SDK. onCreate stores the application,
 * starts the platform channel and registers for activity events. The first created activity then
 * starts the ad channel's units. Each resume and pause is passed to PluginAPI's listeners and to
 * the platform channel, and the current activity is kept in AppConfig.
 */
package com.daldelia.sdk.ch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daldelia.sdk.base.AppConfig;
import com.daldelia.sdk.base.BaseChannel;
import com.daldelia.sdk.ch.ad.VivoModule;
import com.daldelia.sdk.ch.plat.ChannelVIVO;

/**
 * The SDK's start: the app's Application. It starts the platform channel with the application,
 * starts the ad channel once the game's first activity exists, and follows the game's activity.
 */
public class PluginApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Stays null until the first onActivityCreated, so initAdTypes runs once per process, however
     * many activities are later created.
     */
    private BaseChannel adChannel = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the platform channel starts, so code it calls that uses
        // AppConfig.getApplication, such as PushDataControl, gets a non-null application.
        AppConfig.setApplication(this);
        ChannelVIVO.getInstance().onApplicatioinStart(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Set before initAdTypes, because banner setup adds views to AppConfig's current activity.
        AppConfig.setActivity(activity);
        if (adChannel == null) {
            adChannel = VivoModule.getInstance();
            adChannel.initAdTypes();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set again on resume so that going back to an earlier activity makes it current again;
        // pause does not clear it.
        AppConfig.setActivity(activity);
        PluginAPI.onResume(activity);
        ChannelVIVO.getInstance().onGameResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginAPI.onPause(activity);
        ChannelVIVO.getInstance().onGamePause(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
