/*
 * Connects the vivo ad SDK to the shared channel framework for five ad kinds: interstitial,
 * rewarded video, banner, native and splash. The constructor starts the SDK and, three seconds
 * later, marks the channel initialised. Each doInit*Logic method then queues one create*Item call
 * per configured unit through waitForInitializeResult. Each create*Item method builds an SDK
 * object whose listener maps SDK events onto the base callbacks (loaded, display, error, close,
 * completion). Loaded objects are cached with setAdView under their PushType and unit, and the
 * show methods read them back with getAdView. The activity bridge field is shared between video
 * playback and the activity lifecycle listener.
 */
package com.daldelia.sdk.ch.ad;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.daldelia.sdk.base.BannerManager;
import com.daldelia.sdk.base.BaseChannel;
import com.daldelia.sdk.base.ChannelType;
import com.daldelia.sdk.base.GlobalHandler;
import com.daldelia.sdk.base.PushItem;
import com.daldelia.sdk.base.PushPoolManager;
import com.daldelia.sdk.base.PushType;
import com.daldelia.sdk.base._Callback;
import com.daldelia.sdk.base.log.Logger;
import com.daldelia.sdk.ch.IActivity;
import com.daldelia.sdk.ch.PluginAPI;
import com.daldelia.sdk.ch.ui.NativeAdDialog;

import java.util.List;

/**
 * Singleton channel, reached through getInstance; all per-unit ad state lives in the base class
 * cache keyed by PushType and unit id.
 */
public class VivoModule extends BaseChannel {
    private static VivoModule _instance = null;
    /**
     * Native dialog currently shown; the click callback reads its mRawX and mRawY, so it must be
     * assigned before the dialog can report a click.
     */
    NativeAdDialog page = null;
    /**
     * Non-null only from showVideo until the video is closed; while set, lifecycle events are
     * forwarded to it and video reloads are skipped.
     */
    private ActivityBridge mActivityBridge;
    private VivoModule() {
        // SDK init needs the app id from the base class, and it runs once, because the constructor
        // runs only for the first getInstance call.
        VivoAdManager.getInstance().init(getActivity().getApplication(),  getAppId());
        // Marks initialisation done after a fixed three-second delay rather than on an SDK
        // callback, so units queued with waitForInitializeResult are created about three seconds
        // after construction.
        GlobalHandler.getInstance().waitForSeconds(3, new _Callback() {

            @Override
            public void OnResult(Object obj) {

                onInitizeSuccess();

            }

        });

        // Pauses and resumes the rewarded video player along with the host activity, but only
        // while a bridge is held.
        PluginAPI.addActivityLifeListener(new IActivity() {

            @Override
            public void onResume(Activity activity) {
                if (mActivityBridge != null) {
                    mActivityBridge.onResume();
                }
            }

            @Override
            public void onPause(Activity activity) {
                if (mActivityBridge != null) {
                    mActivityBridge.onPause();
                }
            }

        });

    }

    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static BaseChannel getInstance() {
        if (_instance == null) {
            _instance = new VivoModule();
        }

        return _instance;
    }

    @Override
    public ChannelType getChannel() {
        return ChannelType.vivo;
    }

    @Override
    public boolean validateParam(PushType type) {
        // Ignores the requested type: every ad kind is valid exactly when a non-empty app id is
        // configured.
        return !TextUtils.isEmpty(getAppId());
    }

    @Override
    public boolean isReady(final PushItem data) {

        // Cached kinds ask the base class whether their unit has loaded; a splash is loaded on
        // demand in doPlayOpenScreenAd, so it always reports ready.
        switch (data.mUnitType) {

            case AD:
            case Video:
            case Banner:
            case Native:
                return getUnitStatus(data.mUnitId);

            case Open:
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean hasAdType(PushType type) {
        switch (type) {

            case AD:
            case Video:
            case Banner:
            case Native:
            case Open:
                return true;

            default:
                return false;
        }
    }

    @Override
    protected void doInitAdLogic() {
        super.doInitAdLogic();

        // Each interstitial unit id from the configuration gets its own loader, created once
        // initialisation has been signalled.
        List<String> params = getAdParams(PushType.AD);
        for (int i = 0; i < params.size(); i++) {
            final String unit = params.get(i);
            waitForInitializeResult(new _Callback() {
                @Override
                public void OnResult(Object obj) {
                    createAdItem(unit);
                }
            });
        }
    }

    /**
     * Creates and starts loading one interstitial for a unit, replacing any object cached for it,
     * so it also serves as the reload path.
     */
    private void createAdItem(final String unit) {

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(unit);
        //获取InterstitialAd对象
        VivoInterstitialAd mVivoInterstialAd = new VivoInterstitialAd(getActivity(), builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                onAdDisplay(PushType.AD, unit);
            }


            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                onAdPlayError(PushType.AD, unit, vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
                // A closed interstitial is reported both as closed and as completed, since this ad
                // kind has no separate finish event.
                onAdClose(PushType.AD, unit);
                onAdCompletion(PushType.AD, unit);
            }

            @Override
            public void onAdReady() {
                onAdLoaded(PushType.AD, unit);
            }
        });
        // Cached before load() so showAd can find the object; whether it is ready to show is
        // tracked by onAdLoaded through isReady.
        setAdView(PushType.AD, unit, mVivoInterstialAd);
        mVivoInterstialAd.load();
    }

    @Override
    public void showAd(int aid, PushItem item) {
        super.showAd(aid, item);

        VivoInterstitialAd ad = (VivoInterstitialAd) getAdView(PushType.AD, item.mUnitId);
        // No cached object means the unit was never created; the failure goes to onCacheError
        // instead of throwing.
        if (ad == null) {
            onCacheError(PushType.AD, item);
            return;
        }
        ad.showAd();

    }

    @Override
    protected void doInitVideoLogic() {
        super.doInitVideoLogic();
        List<String> params = getAdParams(PushType.Video);
        for (int i = 0; i < params.size(); i++) {
            final String unit = params.get(i);
            waitForInitializeResult(new _Callback() {
                @Override
                public void OnResult(Object obj) {
                    createVideoItem(unit);
                }
            });
        }
    }

    /**
     * Builds a rewarded video loader for one unit; the loaded response and the loader are cached
     * under separate keys.
     */
    private void createVideoItem(final String unit) {
        Logger.i("createVideoItem : " + unit);
        VideoAdParams.Builder builder = new VideoAdParams.Builder(unit);
        VivoVideoAd mVideoAD = new VivoVideoAd(getActivity(), builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse videoADResponse) {
                // The playable response, not the loader, is cached under the plain unit id;
                // showVideo casts it back to VideoAdResponse.
                onAdLoaded(PushType.Video, unit);
                setAdView(PushType.Video, unit, videoADResponse);
            }

            @Override
            public void onAdFailed(String s) {
                printLog(PushType.Video, "onAdFailed:" + s);
                onAdPlayError(PushType.Video, unit, s);
            }

            @Override
            public void onVideoStart() {
                onAdDisplay(PushType.Video, unit);
            }

            @Override
            public void onVideoCompletion() {
                printLog(PushType.Video, "onVideoCompletion");
            }

            // Close clears the bridge, which ends lifecycle forwarding and allows reloadAd for
            // Video again, then schedules a fresh load for the same unit 60 seconds later.
            @Override
            public void onVideoClose(int i) {
                printLog(PushType.Video, "onVideoClose");
                onAdClose(PushType.Video, unit);
                mActivityBridge = null;
                GlobalHandler.getInstance().waitForSeconds(60, new _Callback() {
                    @Override
                    public void OnResult(Object obj) {
                        reloadAd(PushType.Video, unit);
                    }
                });
            }

            // Completion, which is where reward handling would be triggered, is reported only when
            // the video is closed after it finished; closing early gives only onAdClose.
            @Override
            public void onVideoCloseAfterComplete() {
                printLog(PushType.Video, "onVideoCloseAfterComplete");
                onAdCompletion(PushType.Video, unit);
            }

            @Override
            public void onVideoError(String s) {
                printLog(PushType.Video, "onVideoError:" + s);
                onAdPlayError(PushType.Video, unit, s);
            }

            @Override
            public void onFrequency() {
                // A frequency limit from the SDK is reported as a play error with the fixed
                // message "frequency".
                onAdPlayError(PushType.Video, unit, "frequency");
            }

            @Override
            public void onNetError(String s) {
                printLog(PushType.Video, "onNetError:" + s);
                onAdPlayError(PushType.Video, unit, s);
            }

            // Request limits are only logged, so no error callback reaches the base class for this
            // case.
            @Override
            public void onRequestLimit() {
                printLog(PushType.Video, "onRequestLimit");
            }
        });

        // The loader is stored beside its unit's response; showVideo reads it back to take its
        // activity bridge.
        setAdView(PushType.Video, "VIDEO_LOADER" + unit, mVideoAD);
        // Loading starts only after the loader is cached, so showVideo can take its bridge once
        // the response arrives.
        mVideoAD.loadAd();
    }

    @Override
    public void showVideo(int aid, PushItem item) {
        super.showVideo(aid, item);

        VideoAdResponse ad = (VideoAdResponse) getAdView(PushType.Video, item.mUnitId);
        if (ad == null) {
            onCacheError(PushType.Video, item);
            return;
        }
        // For unit "u1" the loader sits under "VIDEO_LOADER" + "u1", that is "VIDEO_LOADERu1",
        // beside the response stored under "u1".
        VivoVideoAd loader = (VivoVideoAd) getAdView(PushType.Video, "VIDEO_LOADER" + item.mUnitId);
        if (loader != null) {
            // Holding the bridge from here until onVideoClose lets the lifecycle listener pause
            // and resume playback.
            mActivityBridge = loader.getActivityBridge();
        }
        ad.playVideoAD(getActivity());
    }

    @Override
    protected void doInitBannerLogic() {
        super.doInitBannerLogic();

        List<String> params = getAdParams(PushType.Banner);
        for (int i = 0; i < params.size(); i++) {
            final String unit = params.get(i);
            waitForInitializeResult(new _Callback() {
                @Override
                public void OnResult(Object obj) {
                    createBannerItem(unit);
                }
            });
        }
    }

    private void createBannerItem(final String unit) {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(unit);
        // Refresh interval is set both on the builder and again on the ad object, both to 30.
        builder.setRefreshIntervalSeconds(30);
        // Any banner currently on screen is hidden before the new one is built.
        BannerManager.HideBanner();
        VivoBannerAd mVivoBanner = new VivoBannerAd(getActivity(), builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                onAdDisplay(PushType.Banner, unit);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                onAdPlayError(PushType.Banner, unit, vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdReady() {
                onAdLoaded(PushType.Banner, unit);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
                printLog(PushType.Banner, "Banner close: " + unit);
            }
        });

        mVivoBanner.setRefresh(30);

        // The view may be null when the SDK has nothing to give yet; then nothing is registered or
        // shown.
        View adView = mVivoBanner.getAdView();
        if (adView != null) {
            Logger.e("add banner to screen");
            BannerManager.setBannerView(unit, adView);
            // A banner is shown straight away only if the push pool has an item for this channel,
            // type and unit; otherwise the view stays registered but hidden.
            PushItem pi = PushPoolManager.findPushItem(getChannel(), PushType.Banner, unit);
            if (pi == null) return;
            // Passes -1 as the aid and uses the three-argument base overload, unlike the
            // two-argument showBanner below.
            showBanner(-1, true, pi);
        }
    }

    @Override
    protected void showBanner(int aid, PushItem item) {
        super.showBanner(aid, item);

        View view = BannerManager.getBannerView(item.mUnitId);
        if (view == null) {
            return;
        }
        // Adds the view only when it has no parent, since Android throws when a view that already
        // has a parent is added again; repeated calls leave an attached banner as it is.
        if (view.getParent() == null) {
            BannerManager.addBannerToScreen(view);
        }
    }

    @Override
    protected void doInitNativeLogic() {
        super.doInitNativeLogic();
        List<String> params = getAdParams(PushType.Native);
        for (int i = 0; i < params.size(); i++) {
            final String unit = params.get(i);

            waitForInitializeResult(new _Callback() {
                @Override
                public void OnResult(Object obj) {
                    createNativeItem(unit);
                }
            });

        }
    }

    private void createNativeItem(final String unit) {
        NativeAdParams.Builder builder = new NativeAdParams.Builder(unit);

        VivoNativeAd mVivoNativeAd = new VivoNativeAd(getActivity(), builder.build(), new NativeAdListener() {

            @Override
            public void onNoAD(AdError adError) {
                onAdPlayError(PushType.Native, unit, "onNoAD: " + adError.toString());
            }

            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // A null or empty list is reported as an error with the message "empty list".
                if (list == null || list.size() <= 0) {
                    onAdPlayError(PushType.Native, unit, "empty list");
                } else {
                    // Only the first response is cached; any further responses in the list are
                    // dropped.
                    NativeResponse adItem = list.get(0);
                    setAdView(PushType.Native, unit, adItem);
                    onAdLoaded(PushType.Native, unit);
                }
            }
        });
        mVivoNativeAd.loadAd();
    }

    @Override
    public void showNative(int posX, int posY, int height, int position, int bgColor, final PushItem item) {
        super.showNative(posX, posY, height, position, bgColor, item);

        final NativeResponse response = (NativeResponse) getAdView(PushType.Native, item.mUnitId);
        if (response == null) {
            onCacheError(PushType.Native, item);
            return;
        }

        // The dialog callback passes null when it is dismissed, which counts as completion; a
        // non-null value is the clicked view, passed to the SDK with the touch coordinates the
        // dialog recorded.
        page = new NativeAdDialog(getActivity(), response.getImgUrl(), new _Callback() {

            @Override
            public void OnResult(Object obj) {
                if (obj == null) {
                    onAdCompletion(PushType.Native, item.mUnitId);
                } else {
                    response.onClicked((View) obj, page.mRawX, page.mRawY);
                }
            }
        });

        // The exposure is reported on the dialog's root view before it is shown, and the display
        // event follows once show() has been called.
        response.onExposured(page.getRoot());
        page.show();
        onAdDisplay(PushType.Native, item.mUnitId);
    }

    /**
     * Rebuilds one unit of the given type; Open is not handled because splash ads are never
     * cached.
     */
    @Override
    public void reloadAd(PushType type, String posId) {
        switch (type) {

            case Native:
                createNativeItem(posId);
                break;

            case AD:
                createAdItem(posId);
                break;

            case Video:
                // No reload while a video bridge is held, meaning between showVideo and
                // onVideoClose, so the loader feeding the current playback is not replaced.
                if (mActivityBridge != null) return;
                createVideoItem(posId);
                break;

            case Banner:
                createBannerItem(posId);
                break;
        }
    }

    /**
     * Resolves the launcher label through its resource id; when the label is not a resource,
     * labelRes is 0 and getString throws, so null is returned.
     */
    public String getAppName() {
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getActivity().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean doPlayOpenScreenAd(final Activity activity, final PushItem data) {
        super.doPlayOpenScreenAd(activity, data);

        try {

            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            SplashAdParams.Builder builder = new SplashAdParams.Builder(data.mUnitId);
            // Orientation is chosen from the screen's shape: 1920 by 1080 pixels passes 2, and
            // 1080 by 1920 passes 1.
            builder.setSplashOrientation(dm.widthPixels > dm.heightPixels ? 2 : 1);
            builder.setFetchTimeout(3000);
            builder.setAppTitle(getAppName());
            builder.setAppDesc("娱乐休闲首选游戏");

            // The splash is built and loaded here on each call, with no caching, which is why
            // isReady always accepts Open.
            VivoSplashAd mSplashAd = new VivoSplashAd(activity, new SplashAdListener() {

                @Override
                public void onADDismissed() {
                    onAdCompletion(PushType.Open, data.mUnitId);
                }

                @Override
                public void onNoAD(AdError adError) {
                    onAdPlayError(PushType.Open, data.mUnitId, adError.getErrorMsg());
                }

                @Override
                public void onADPresent() {
                    onAdDisplay(PushType.Open, data.mUnitId);
                }

                @Override
                public void onADClicked() {
                    printLog(PushType.Open, "onADClicked");
                }
            }, builder.build());
            mSplashAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            onAdPlayError(PushType.Open, data.mUnitId, e.getMessage());
        }

        // Returns true on every path, including after a caught exception, so failures reach the
        // caller only through onAdPlayError.
        return true;
    }
}
