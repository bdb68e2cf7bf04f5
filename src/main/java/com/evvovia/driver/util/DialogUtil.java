package com.evvovia.driver.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evvovia.driver.R;

/**
 * Shows a layout as a dialog; callers look its views up with dialog.findViewById.
 */
public class DialogUtil {

    /**
     * A dialog in the middle of the screen, 80% of its width.
     */
    public static Dialog showCenterDialog(Context context, int layoutRes) {
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return show(context, layoutRes, Gravity.CENTER, width);
    }

    /**
     * A dialog along the bottom edge, as wide as the screen.
     */
    public static Dialog showBottomDialog(Context context, int layoutRes) {
        return show(context, layoutRes, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A centre dialog with a title, a message and two buttons (R.id.bt_left, R.id.bt_right) that
     * the caller gives their click handlers.
     */
    public static Dialog showTwoButtonDialog(Context context, String title, String content, String left, String right) {
        Dialog dialog = showCenterDialog(context, R.layout.dialog_two_button);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        ((TextView) dialog.findViewById(R.id.bt_left)).setText(left);
        ((TextView) dialog.findViewById(R.id.bt_right)).setText(right);
        return dialog;
    }

    /**
     * Keeps the view at most maxHeight pixels tall, however much content it gets later.
     */
    public static void limitMaxHeight(View view, int maxHeight) {
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom - top > maxHeight) {
                v.post(() -> {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.height = maxHeight;
                    v.setLayoutParams(params);
                });
            }
        });
    }

    private static Dialog show(Context context, int layoutRes, int gravity, int width) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
