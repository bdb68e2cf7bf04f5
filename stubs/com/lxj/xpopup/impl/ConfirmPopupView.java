// Stand-in for XPopup (com.lxj.xpopup): the confirm popup, a title, a message and the buttons
// "取消" (closes) and "确定" (calls the listener, then closes), built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final TextView mTitle;
    private final TextView mContent;
    private final TextView mCancel;
    private final TextView mConfirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            final OnConfirmListener confirmListener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setMinimumWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.75f));
        box.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);

        mTitle = text(context, title, 18, Color.BLACK);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(mTitle);

        mContent = text(context, content, 15, 0xFF666666);
        mContent.setPadding(0, dp(12), 0, dp(12));
        box.addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancel = text(context, "取消", 16, 0xFF999999);
        mConfirm = text(context, "确定", 16, 0xFF1E88E5);
        for (TextView button : new TextView[]{mCancel, mConfirm}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(12), 0, dp(12));
            buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(buttons);
        addView(box);

        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Returns 0 because the views are built in the constructor. XPopup's own ConfirmPopupView
     * returns its confirm layout resource here and finds its views in that layout.
     */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    private TextView text(Context context, CharSequence value, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
