package com.daldelia.sdk.base;

import android.app.Activity;

import com.daldelia.sdk.base.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad channels. It keeps each unit's ad object and whether it is loaded, holds unit
 * creation back until the channel reports its initialisation, and hands every ad event to the
 * game's callback.
 */
public abstract class BaseChannel {
    /**
     * Static, so one receiver is shared by every channel; while it is null, events are only
     * logged.
     */
    private static _Callback resultCallback = null;

    /**
     * Keyed by "type:unit", for example "Video:video_1".
     */
    private final Map<String, Object> adViews = new HashMap<>();
    /**
     * Keyed by unit id alone, so the same id under two types shares one status.
     */
    private final Map<String, Boolean> unitStatus = new HashMap<>();
    private final Map<String, Integer> aids = new HashMap<>();
    /**
     * Callbacks queued before onInitizeSuccess; each runs once and is then dropped.
     */
    private final List<_Callback> initializeWaiters = new ArrayList<>();
    private boolean initialized = false;

    /**
     * Sets the game's receiver of ad events. Each event is a string
     * "event,type,unit,aid" (",message" follows for errors), where aid is the one given to the
     * show call of that type and unit, or -1 before any.
     */
    public static void setResultCallback(_Callback callback) {
        resultCallback = callback;
    }

    public abstract ChannelType getChannel();

    public abstract boolean validateParam(PushType type);

    public abstract boolean isReady(PushItem data);

    public abstract boolean hasAdType(PushType type);

    public abstract void reloadAd(PushType type, String posId);

    public Activity getActivity() {
        return AppConfig.getActivity();
    }

    public String getAppId() {
        // The key is the channel name plus "_appId", for example "vivo_appId". It is empty when
        // not configured.
        return PushDataControl.readGameConfig(getChannel() + "_appId", "");
    }

    public List<String> getAdParams(PushType type) {
        return PushPoolManager.getUnits(getChannel(), type);
    }

    /**
     * Creates and loads the units of each ad type that this channel has and can serve.
     */
    public void initAdTypes() {
        for (PushType type : PushType.values()) {
            // A type is set up only when the channel has it and its params pass. Open has no hook
            // here.
            if (!hasAdType(type) || !validateParam(type)) {
                continue;
            }
            if (type == PushType.AD) {
                doInitAdLogic();
            } else if (type == PushType.Video) {
                doInitVideoLogic();
            } else if (type == PushType.Banner) {
                doInitBannerLogic();
            } else if (type == PushType.Native) {
                doInitNativeLogic();
            }
        }
    }

    // Hooks of the channels, run by initAdTypes; the base has nothing to set up.
    protected void doInitAdLogic() {
    }

    protected void doInitVideoLogic() {
    }

    protected void doInitBannerLogic() {
    }

    protected void doInitNativeLogic() {
    }

    /**
     * Runs the callback once the channel is initialised: at once if it already is.
     */
    protected void waitForInitializeResult(_Callback callback) {
        if (initialized) {
            callback.OnResult(null);
        } else {
            initializeWaiters.add(callback);
        }
    }

    protected void onInitizeSuccess() {
        // Set first, so a callback that waits again runs at once instead of being queued.
        initialized = true;
        // Copy before running, so callbacks that add waiters do not change the list being walked.
        List<_Callback> waiters = new ArrayList<>(initializeWaiters);
        initializeWaiters.clear();
        for (_Callback callback : waiters) {
            callback.OnResult(null);
        }
    }

    protected boolean getUnitStatus(String unit) {
        // A unit that was never loaded counts as not loaded.
        return Boolean.TRUE.equals(unitStatus.get(unit));
    }

    protected void setAdView(PushType type, String unit, Object view) {
        adViews.put(type + ":" + unit, view);
    }

    protected Object getAdView(PushType type, String unit) {
        return adViews.get(type + ":" + unit);
    }

    /**
     * The base only records the aid; later events of this type and unit report it.
     */
    public void showAd(int aid, PushItem item) {
        aids.put(PushType.AD + ":" + item.mUnitId, aid);
    }

    public void showVideo(int aid, PushItem item) {
        aids.put(PushType.Video + ":" + item.mUnitId, aid);
    }

    /**
     * Records the aid only; the public showBanner(aid, show, item) leads here.
     */
    protected void showBanner(int aid, PushItem item) {
        aids.put(PushType.Banner + ":" + item.mUnitId, aid);
    }

    /**
     * Shows the banner of the item, or takes every banner off the screen when show is false.
     */
    public void showBanner(int aid, boolean show, PushItem item) {
        if (show) {
            showBanner(aid, item);
        } else {
            // Hides the banners of every unit, not only this item's.
            BannerManager.HideBanner();
        }
    }

    public void showNative(int posX, int posY, int height, int position, int bgColor, PushItem item) {
        printLog(PushType.Native, "show " + item.mUnitId);
    }

    public boolean doPlayOpenScreenAd(Activity activity, PushItem data) {
        // The base plays nothing and returns false.
        printLog(PushType.Open, "play " + data.mUnitId);
        return false;
    }

    protected void onAdLoaded(PushType type, String unit) {
        unitStatus.put(unit, true);
        sendResult("onAdLoaded", type, unit, null);
    }

    /**
     * A shown ad is used up, but a banner's view stays and can be shown again.
     */
    protected void onAdDisplay(PushType type, String unit) {
        unitStatus.put(unit, type == PushType.Banner);
        sendResult("onAdDisplay", type, unit, null);
    }

    protected void onAdClose(PushType type, String unit) {
        sendResult("onAdClose", type, unit, null);
    }

    /**
     * A completed ad is used up and its unit is loaded again; the video reloads itself once closed.
     */
    protected void onAdCompletion(PushType type, String unit) {
        sendResult("onAdCompletion", type, unit, null);
        // The reload comes after the completion event, so the game sees completion before the next
        // onAdLoaded.
        if (type != PushType.Video) {
            reloadAd(type, unit);
        }
    }

    protected void onAdPlayError(PushType type, String unit, String msg) {
        // Marks the unit not loaded; nothing reloads it here.
        unitStatus.put(unit, false);
        sendResult("onAdPlayError", type, unit, msg);
    }

    protected void onCacheError(PushType type, PushItem item) {
        // The unit's status is left unchanged, and the message is always "no ad loaded".
        sendResult("onCacheError", type, item.mUnitId, "no ad loaded");
    }

    protected void printLog(PushType type, String msg) {
        Logger.i(getChannel() + " " + type + ": " + msg);
    }

    private void sendResult(String event, PushType type, String unit, String msg) {
        // The aid is -1 when no show call of this type and unit came first, e.g.
        // "onAdLoaded,Banner,banner_1,-1". A message containing commas adds fields.
        Integer aid = aids.get(type + ":" + unit);
        String result = event + "," + type + "," + unit + "," + (aid == null ? -1 : aid)
                + (msg == null ? "" : "," + msg);
        printLog(type, result);
        // The callback runs on the caller's thread.
        if (resultCallback != null) {
            resultCallback.OnResult(result);
        }
    }
}
