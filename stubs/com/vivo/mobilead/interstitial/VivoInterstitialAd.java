package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: an interstitial. Shown once per load, it reports what a viewer who watches it and closes it
 * causes.
 */
public class VivoInterstitialAd {
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean loaded = false;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        String error = VivoAdManager.getInstance().loadError(params.posId);
        loaded = error == null;
        if (loaded) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(error));
        }
    }

    public void showAd() {
        if (!loaded) {
            listener.onAdFailed(new VivoAdError("ad not loaded"));
            return;
        }
        loaded = false;
        listener.onAdShow();
        listener.onAdClosed();
    }
}
