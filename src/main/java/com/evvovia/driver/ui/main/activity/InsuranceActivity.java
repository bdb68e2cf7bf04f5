/*
 * Displays a bundled insurance image from the app assets in a zoomable SubsamplingScaleImageView,
 * with a back button that closes the screen. The status bar is styled in onViewCreated, and
 * initEventAndData loads the image into the bound view.
 */
package com.evvovia.driver.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleActivity;

public class InsuranceActivity extends SimpleActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, InsuranceActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.insurance)
    SubsamplingScaleImageView imageView;

    @Override
    protected int getLayout() {
        return R.layout.activity_insurance;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).keyboardEnable(false).init();
    }

    @Override
    protected void initEventAndData() {

        // ImageSource.asset reads the file from the assets folder, and SubsamplingScaleImageView
        // decodes it in tiles, so a large image can be zoomed without being loaded whole.
        imageView.setImage(ImageSource.asset("insurance.jpeg"));
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
        finish();
    }
}
