package com.daldelia.sdk.ch.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daldelia.sdk.base._Callback;
import com.daldelia.sdk.base.log.Logger;
import com.daldelia.sdk.ch.ad.sample.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A native ad on a dialog: the ad's image, loaded off the main thread, and a close control. A tap
 * on the image records its raw position in mRawX and mRawY and hands the image view to the
 * callback; the close control dismisses the dialog and hands null.
 */
public class NativeAdDialog extends Dialog {
    public int mRawX;
    public int mRawY;
    private final FrameLayout root;

    public NativeAdDialog(Activity activity, final String imgUrl, final _Callback callback) {
        super(activity);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new FrameLayout(activity);
        final ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        // Returning false lets the click listener still fire; this only records where the tap
        // landed, in screen coordinates.
        image.setOnTouchListener((view, event) -> {
            mRawX = (int) event.getRawX();
            mRawY = (int) event.getRawY();
            return false;
        });
        // The dialog stays open after a tap on the image.
        image.setOnClickListener(view -> callback.OnResult(view));
        root.addView(image);

        ImageView close = new ImageView(activity);
        close.setImageResource(R.drawable.yzk_close);
        close.setOnClickListener(view -> {
            // Dismissed before null reaches the callback.
            dismiss();
            callback.OnResult(null);
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The read runs off the main thread, since Android forbids network access there. The
        // result is posted back, because views are touched only on their UI thread.
        new Thread(() -> {
            try (InputStream in = new URL(imgUrl).openStream()) {
                // decodeStream gives null for data it cannot decode; the image then stays empty.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                root.post(() -> image.setImageBitmap(bitmap));
            } catch (IOException e) {
                // On failure the dialog keeps an empty image, and the callback is not told.
                Logger.e("cannot load the native ad image " + imgUrl + ": " + e);
            }
        }).start();
    }

    public View getRoot() {
        return root;
    }
}
