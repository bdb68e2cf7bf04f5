package com.evvovia.driver.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view in detail screens; styled from the layout like any TextView.
 */
public class DesignTextView extends AppCompatTextView {

    public DesignTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
