package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a banner. It loads when made; its view is a plain placeholder, reported shown each time it
 * is put on screen.
 */
public class VivoBannerAd {
    private TextView adView = null;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        String error = VivoAdManager.getInstance().loadError(params.posId);
        if (error != null) {
            listener.onAdFailed(new VivoAdError(error));
            return;
        }
        adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(21, 101, 192));
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(0, 40, 0, 40);
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        listener.onAdReady();
    }

    /**
     * The placeholder never changes, so a refresh has nothing new to show.
     */
    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        return adView;
    }
}
