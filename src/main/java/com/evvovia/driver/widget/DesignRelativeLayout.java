package com.evvovia.driver.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's relative container in detail screens; styled from the layout like any RelativeLayout.
 */
public class DesignRelativeLayout extends RelativeLayout {

    public DesignRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
