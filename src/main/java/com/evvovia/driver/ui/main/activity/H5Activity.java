/*
 * Shows one of two fixed web pages inside an X5WebView, chosen by an integer "type" extra that
 * startInstance puts on the launching Intent and initEventAndData reads back. The annotated view
 * fields are filled through H5Activity_ViewBinding, so they are usable only once binding has run.
 */
package com.evvovia.driver.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleActivity;
import com.evvovia.driver.widget.X5WebView;

public class H5Activity extends SimpleActivity {


    @BindView(R.id.x5)
    X5WebView x5WebView;
    @BindView(R.id.tv_title)
    TextView title;


    @BindView(R.id.cl_title)
    ConstraintLayout cl;

    /**
     * Type 0 opens the user agreement page and type 1 the privacy policy page; any other value
     * opens the screen with no title text and no page loaded.
     */
    public static void startInstance(Context context, int type) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initEventAndData() {
        // Falls back to -1 when the extra is missing, and -1 matches no case in the switch below.
        int type = getIntent().getIntExtra("type", -1);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white).keyboardEnable(false).init();

        switch (type) {
            case 0:
                title.setText("用户协议");
                x5WebView.loadUrl("http://app.driver-service.example/driver/h5/yhxy");
                break;
            case 1:
                title.setText("隐私政策");
                x5WebView.loadUrl("https://member.driver-service.example/yscl.html");
                break;
        }

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        onBackPressed();
        finish();
    }
}
