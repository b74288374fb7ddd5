package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the failure of an interstitial or a banner.
 */
public class VivoAdError extends AdError {
    public VivoAdError(String errorMsg) {
        super(errorMsg);
    }
}
