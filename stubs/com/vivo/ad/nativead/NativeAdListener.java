package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the result of a native ad's load.
 */
public interface NativeAdListener {
    void onNoAD(AdError adError);

    void onADLoaded(List<NativeResponse> list);
}
