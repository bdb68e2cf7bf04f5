// Stand-in for the lib_zxing scanner library's ZXingLibrary: keeps the display figures that a
// scanner screen would size its preview with.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ZXingLibrary {

    private static float density;
    private static int screenWidth;
    private static int screenHeight;

    private ZXingLibrary() {
    }

    /** Stores the density and the screen size in pixels of the given context's display. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
