package com.evvovia.driver.ui.guide.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.SimpleActivity;
import com.evvovia.driver.ui.login.activity.LoginActivity;

/**
 * 引导页: shown on the first launch. Its button marks the guide as seen in the "is_first"
 * preference file that WelcomeActivity reads, then opens the login screen.
 */
public class GuideSplashActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_guide_splash;
    }

    @Override
    protected void initEventAndData() {
    }

    @OnClick(R.id.guide_start)
    public void onClick() {
        SPUtils.getInstance(Constants.SpKey.ISFIRST).put(Constants.SpKey.ISFIRST, false);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
