package com.vivo.ad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a loaded rewarded video. It plays once, for 15 seconds of resumed host activity, and reports
 * what a viewer who watches it to the end and closes it causes.
 */
public class VideoAdResponse {
    private static final int VIDEO_SECONDS = 15;
    private final VideoAdListener listener;
    private final ActivityBridge bridge;
    private boolean played = false;

    public VideoAdResponse(VideoAdListener listener, ActivityBridge bridge) {
        this.listener = listener;
        this.bridge = bridge;
    }

    public void playVideoAD(Activity activity) {
        if (played) {
            listener.onVideoError("video already played");
            return;
        }
        played = true;
        listener.onVideoStart();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int seconds = 0;

            @Override
            public void run() {
                if (!bridge.paused) {
                    seconds++;
                }
                if (seconds < VIDEO_SECONDS) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
                listener.onVideoClose(seconds);
            }
        }, 1000);
    }
}
