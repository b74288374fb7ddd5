package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: the ad manager. An ad loads only once it was initialised with an app id.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private String appId = null;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    /**
     * Why an ad of that position cannot load, or null when it can.
     */
    public String loadError(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return "ad manager not initialised";
        }
        return TextUtils.isEmpty(posId) ? "empty position id" : null;
    }
}
