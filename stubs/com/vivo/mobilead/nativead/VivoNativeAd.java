package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.manager.VivoAdManager;

import java.util.Collections;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the loader of a native ad, which serves one response.
 */
public class VivoNativeAd {
    private final Activity activity;
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        String error = VivoAdManager.getInstance().loadError(params.posId);
        if (error == null) {
            listener.onADLoaded(Collections.singletonList(new NativeResponse(activity)));
        } else {
            listener.onNoAD(new AdError(error));
        }
    }
}
