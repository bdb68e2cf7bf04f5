package com.evvovia.driver.util;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Property animations on a view; a duration of 0 or less sets the end value at once.
 */
public class Animator {

    public static void alpha(View view, float from, float to, long duration) {
        animate(view, "alpha", from, to, duration);
    }

    public static void rotate(View view, float from, float to, long duration) {
        animate(view, "rotation", from, to, duration);
    }

    private static void animate(View view, String property, float from, float to, long duration) {
        if (view == null) {
            return;
        }
        if (duration <= 0) {
            if ("alpha".equals(property)) {
                view.setAlpha(to);
            } else {
                view.setRotation(to);
            }
            return;
        }
        ObjectAnimator.ofFloat(view, property, from, to).setDuration(duration).start();
    }
}
