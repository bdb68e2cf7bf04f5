package com.evvovia.driver.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's linear container in detail screens; styled from the layout like any LinearLayout.
 */
public class DesignLinearLayout extends LinearLayout {

    public DesignLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
