/*
 * Writes info and error lines to the Android log, all under the GameSDK tag.
 */
package com.daldelia.sdk.base.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GameSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
