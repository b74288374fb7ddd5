package com.daldelia.sdk.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the banner views by unit id and puts them at the bottom of the current activity.
 */
public class BannerManager {
    /**
     * One view per unit id; a second view for the same unit replaces the first in this map.
     */
    private static final Map<String, View> views = new HashMap<>();

    public static void setBannerView(String unit, View view) {
        views.put(unit, view);
    }

    public static View getBannerView(String unit) {
        return views.get(unit);
    }

    /**
     * Needs AppConfig's activity. Android's addView throws for a view that already has a parent.
     */
    public static void addBannerToScreen(View view) {
        ViewGroup content = AppConfig.getActivity().findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Takes every banner off the screen; they stay registered and can be shown again.
     */
    public static void HideBanner() {
        for (View view : views.values()) {
            // Banners that are not on screen are skipped.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
