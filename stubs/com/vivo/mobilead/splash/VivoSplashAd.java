package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a splash ad. Loaded, it reports what a viewer who waits for its end causes.
 */
public class VivoSplashAd {
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.posId);
        if (error != null) {
            listener.onNoAD(new AdError(error));
            return;
        }
        listener.onADPresent();
        listener.onADDismissed();
    }
}
