package com.evvovia.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvovia.driver.R;

/**
 * Title bar: a back button on the left, the title in the middle and an optional text button on
 * the right. The texts come from the layout (app:tb_title, app:tb_right_text) or from setTitle
 * and setRightText; the right button shows only when it has a text.
 */
public class TitlebarView extends FrameLayout {

    private final TextView mTitle;
    private final TextView mRight;
    private OnViewClick mOnViewClick;

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this, true);
        mTitle = findViewById(R.id.titlebar_title);
        mRight = findViewById(R.id.titlebar_right);
        findViewById(R.id.titlebar_left).setOnClickListener(v -> {
            if (mOnViewClick != null) {
                mOnViewClick.leftClick();
            }
        });
        mRight.setOnClickListener(v -> {
            if (mOnViewClick != null) {
                mOnViewClick.rightClick();
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
        setTitle(a.getString(R.styleable.TitlebarView_tb_title));
        setRightText(a.getString(R.styleable.TitlebarView_tb_right_text));
        a.recycle();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRight.setText(text);
        mRight.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.mOnViewClick = onViewClick;
    }

    public interface OnViewClick {
        void leftClick();

        void rightClick();
    }
}
