/*
 * Loads at once: when the manager accepts the position, the listener gets a response sharing this
 * loader's activity bridge, otherwise the error text.
 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the loader of a rewarded video.
 */
public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private final ActivityBridge activityBridge = new ActivityBridge();

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.posId);
        if (error == null) {
            listener.onAdLoad(new VideoAdResponse(listener, activityBridge));
        } else {
            listener.onAdFailed(error);
        }
    }

    public ActivityBridge getActivityBridge() {
        return activityBridge;
    }
}
