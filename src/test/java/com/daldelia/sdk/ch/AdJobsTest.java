/*
 * Robolectric tests of the ad flow through the vivo channel. Each test builds and resumes a game
 * activity, which starts the channel through PluginApplication, lets the initial loads finish and
 * starts with an empty event list. The tests then call the channel's show methods and compare the
 * "event,type,unit,aid[,message]" strings that BaseChannel sends to the result callback. They also
 * check unit readiness and the views on screen. The tests depend on game_config listing the units
 * they name.
 */
package com.daldelia.sdk.ch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daldelia.sdk.base.BannerManager;
import com.daldelia.sdk.base.BaseChannel;
import com.daldelia.sdk.base.ChannelType;
import com.daldelia.sdk.base.PushItem;
import com.daldelia.sdk.base.PushPoolManager;
import com.daldelia.sdk.base.PushType;
import com.daldelia.sdk.ch.ad.VivoModule;
import com.daldelia.sdk.ch.ui.NativeAdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private final List<String> events = new ArrayList<>();
    private ActivityController<Activity> game;
    private BaseChannel channel;

    @Before
    public void startGame() {
        // Registered before the activity is built so that load events during start are captured,
        // then cleared so that each test compares only its own events.
        BaseChannel.setResultCallback(result -> events.add((String) result));
        // setup() creates, starts and resumes the activity, and the creation runs
        // onActivityCreated, which calls initAdTypes.
        game = Robolectric.buildActivity(Activity.class).setup();
        channel = VivoModule.getInstance();
        // Advances the main looper three seconds so that work posted with a delay during start
        // runs; every test expects its units loaded after this.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        events.clear();
    }

    private static PushItem item(PushType type, String unit) {
        // Returns null unless game_config lists the unit for vivo and that type.
        return PushPoolManager.findPushItem(ChannelType.vivo, type, unit);
    }

    @Test
    public void channelStartLoadsEachConfiguredUnit() {
        assertTrue(channel.isReady(item(PushType.AD, "interstitial_1")));
        assertTrue(channel.isReady(item(PushType.Video, "video_1")));
        assertTrue(channel.isReady(item(PushType.Banner, "banner_1")));
        assertTrue(channel.isReady(item(PushType.Native, "native_1")));
    }

    @Test
    public void interstitialReportsShowCloseCompletionAndLoadsAgain() {
        channel.showAd(7, item(PushType.AD, "interstitial_1"));
        // The aid 7 stays on all four events because aids keeps the last show's aid for type and
        // unit. onAdLoaded comes last because onAdCompletion reloads every type except Video.
        assertEquals(Arrays.asList("onAdDisplay,AD,interstitial_1,7", "onAdClose,AD,interstitial_1,7",
                "onAdCompletion,AD,interstitial_1,7", "onAdLoaded,AD,interstitial_1,7"), events);
        assertTrue(channel.isReady(item(PushType.AD, "interstitial_1")));
    }

    @Test
    public void unknownUnitGivesCacheError() {
        // The item is built directly, not from the config. showAd records aid 8 before failing, so
        // the error carries it together with onCacheError's fixed message.
        channel.showAd(8, new PushItem(PushType.AD, "unknown"));
        assertEquals(Arrays.asList("onCacheError,AD,unknown,8,no ad loaded"), events);
    }

    @Test
    public void videoPausesWithGameRewardsAndReloadsAfterAMinute() {
        PushItem video = item(PushType.Video, "video_1");
        channel.showVideo(3, video);
        assertEquals(Arrays.asList("onAdDisplay,Video,video_1,3"), events);
        // onAdDisplay marks a non-banner unit as used, so the video is no longer ready.
        assertFalse(channel.isReady(video));

        // The test expects the video's play time to stand still while the game is paused, so 30
        // paused seconds add no event.
        game.pause();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, events.size());
        game.resume();
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // No onAdLoaded follows, because onAdCompletion skips reloadAd for Video; the reload is
        // expected only after the minute below.
        assertEquals(Arrays.asList("onAdDisplay,Video,video_1,3", "onAdCompletion,Video,video_1,3",
                "onAdClose,Video,video_1,3"), events);

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(channel.isReady(video));
    }

    @Test
    public void bannerIsPutOnScreenOnceAndCanBeHiddenAndShownAgain() {
        PushItem banner = item(PushType.Banner, "banner_1");
        ViewGroup content = game.get().findViewById(android.R.id.content);
        View view = BannerManager.getBannerView("banner_1");
        // The banner is already on the content view after start, before any show call.
        assertEquals(content, view.getParent());

        channel.showBanner(5, true, banner);
        // Showing it again does not add a second child.
        assertEquals(1, content.getChildCount());
        channel.showBanner(5, false, banner);
        // Hiding takes the view off the screen but keeps it registered, so the next show can put
        // it back.
        assertNull(view.getParent());
        channel.showBanner(5, true, banner);
        assertEquals(content, view.getParent());
        // The test expects a single onAdDisplay, even though the banner was shown twice and hidden
        // once.
        assertEquals(Arrays.asList("onAdDisplay,Banner,banner_1,5"), events);
    }

    @Test
    public void nativeDialogShowsImageHandsTapOnAndReportsCompletionOnClose() throws Exception {
        // The base showNative stores no aid, so every Native event below carries -1.
        channel.showNative(0, 0, 0, 0, 0, item(PushType.Native, "native_1"));
        NativeAdDialog dialog = (NativeAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) dialog.getRoot();
        ImageView image = (ImageView) root.getChildAt(0);
        // The image loads on a background thread and is set through a post to the main looper. The
        // loop polls up to 200 × 10 ms, about 2 seconds, and runs the looper each time.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());

        long now = SystemClock.uptimeMillis();
        // The down and up events let the touch listener record 12,34 and then fire the click. The
        // expected log shows the tap handed on with those coordinates.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12, 34, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 12, 34, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("VivoNativeAd").stream()
                .anyMatch(log -> log.msg.startsWith("click at 12,34 on android.widget.ImageView")));

        // Child 1 is the close control, which dismisses the dialog and hands null to the callback.
        root.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onAdDisplay,Native,native_1,-1", "onAdCompletion,Native,native_1,-1",
                "onAdLoaded,Native,native_1,-1"), events);
    }

    @Test
    public void splashReportsPresentAndDismissedOrItsFailure() {
        channel.doPlayOpenScreenAd(game.get(), item(PushType.Open, "splash_1"));
        // With an empty unit id, the expected error event has an empty unit field and the aid -1,
        // since the splash call passes no aid.
        channel.doPlayOpenScreenAd(game.get(), new PushItem(PushType.Open, ""));
        assertEquals(Arrays.asList("onAdDisplay,Open,splash_1,-1", "onAdCompletion,Open,splash_1,-1",
                "onAdPlayError,Open,,-1,empty position id"), events);
    }
}
