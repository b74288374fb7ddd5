/*
 * Example walk-through of a game's use of the SDK under Robolectric. It registers a printing
 * result callback, starts an activity so the channel loads its units, and then triggers each ad
 * type in turn. The order is interstitial, unknown unit, video, banner hide and show, native close
 * and splash. Last it opens the exit dialog and cancels it. The printed lines show the events each
 * call produces.
 */
package com.daldelia.sdk.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.daldelia.sdk.base.BaseChannel;
import com.daldelia.sdk.base.ChannelType;
import com.daldelia.sdk.base.PushItem;
import com.daldelia.sdk.base.PushPoolManager;
import com.daldelia.sdk.base.PushType;
import com.daldelia.sdk.ch.ad.VivoModule;
import com.daldelia.sdk.ch.plat.ChannelVIVO;
import com.daldelia.sdk.ch.ui.NativeAdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The game's part: its activity runs under Robolectric (the SDK's Application has started with
 * it), it calls the vivo channel and prints what it gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Gives null for any unit id that game_config does not list for vivo and that type.
     */
    private static PushItem unit(PushType type, String id) {
        return PushPoolManager.findPushItem(ChannelType.vivo, type, id);
    }

    @Test
    public void play() {
        // Set before the activity starts so that load events from initAdTypes are printed too.
        BaseChannel.setResultCallback(result -> System.out.println("game got: " + result));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Lets the loads posted during start finish before the units are used.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        BaseChannel channel = VivoModule.getInstance();
        System.out.println("interstitial ready: " + channel.isReady(unit(PushType.AD, "interstitial_1")));

        channel.showAd(1, unit(PushType.AD, "interstitial_1"));
        // A unit missing from the config, which prints an onCacheError line.
        channel.showAd(2, new PushItem(PushType.AD, "unknown"));
        channel.showVideo(3, unit(PushType.Video, "video_1"));
        // Fifteen seconds of a resumed activity let the video play to its end and print its
        // completion and close.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // Hiding first takes the banner that start put on screen off it; the show after it puts
        // the banner back.
        channel.showBanner(4, false, unit(PushType.Banner, "banner_1"));
        channel.showBanner(4, true, unit(PushType.Banner, "banner_1"));
        channel.showNative(0, 0, 0, 0, 0, unit(PushType.Native, "native_1"));
        ViewGroup nativeAd = (ViewGroup) ((NativeAdDialog) ShadowDialog.getLatestDialog()).getRoot();
        // Child 1 of the dialog's root is the close control; clicking it closes the native ad.
        nativeAd.getChildAt(1).performClick();
        channel.doPlayOpenScreenAd(activity, unit(PushType.Open, "splash_1"));

        System.out.println("exit handled by the channel: " + ChannelVIVO.getInstance().exitGame());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel keeps the game running, so the printed showing state is false and the test ends
        // normally.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("exit dialog after cancel, showing: " + exit.isShowing());
    }
}
