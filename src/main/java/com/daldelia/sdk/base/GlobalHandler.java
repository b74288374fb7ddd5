/*
 * Runs a callback on the main thread after a delay, through one process-wide handler created on
 * the first getInstance call.
 */
package com.daldelia.sdk.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs callbacks later on the main thread.
 */
public class GlobalHandler {
    private static GlobalHandler _instance = null;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static GlobalHandler getInstance() {
        if (_instance == null) {
            _instance = new GlobalHandler();
        }
        return _instance;
    }

    public void waitForSeconds(int seconds, final _Callback callback) {
        // The 1000L makes the product a long, so a large seconds value cannot overflow int; for
        // example, 3 gives 3000 ms.
        handler.postDelayed(() -> callback.OnResult(null), seconds * 1000L);
    }
}
