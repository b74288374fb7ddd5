package com.vivo.ad.video;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: hands the host activity's resume and pause to the playing video, whose time stands still
 * while paused.
 */
public class ActivityBridge {
    boolean paused = false;

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }
}
