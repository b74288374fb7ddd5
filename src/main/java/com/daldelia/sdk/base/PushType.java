package com.daldelia.sdk.base;

/**
 * The ad types a channel can serve: interstitial (AD), rewarded video, banner, native and splash
 * (Open).
 */
public enum PushType {
    /**
     * The names also form config keys such as "vivo_AD" and the type field of events.
     */
    AD, Video, Banner, Native, Open
}
