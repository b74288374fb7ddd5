package com.vivo.ad.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a loaded native ad. Its image is a plain placeholder written to the app's cache, so it loads
 * without a network; exposure and clicks are logged.
 */
public class NativeResponse {
    private static final String TAG = "VivoNativeAd";
    private final String imgUrl;

    public NativeResponse(Context context) {
        File file = new File(context.getCacheDir(), "vivo_native_ad.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 152, 0));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write the ad image: " + e);
        }
        imgUrl = file.toURI().toString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void onExposured(View view) {
        Log.i(TAG, "exposure on " + view);
    }

    public void onClicked(View view, int x, int y) {
        Log.i(TAG, "click at " + x + "," + y + " on " + view);
    }
}
