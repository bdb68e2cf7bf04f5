/*
 * Splash screen that decides where a driver lands after launch. On the first install it shows a
 * privacy-policy dialog with tappable agreement links, and only after the user agrees does it
 * request runtime permissions. Whatever the permission outcome, jumpTo waits two seconds,
 * reconciles stored preferences with the app version, then routes to the guide, login or main
 * screen. The FIRST_INSTALL preference flag ties the two phases together: it stays true until the
 * user agrees, so the dialog reappears on each launch until then.
 */
package com.evvovia.driver.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.BuildConfig;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.app.sdk.im.IMManager;
import com.evvovia.driver.app.sdk.im.ResultCallback;
import com.evvovia.driver.base.BaseActivity;
import com.evvovia.driver.contract.WelcomeContract;
import com.evvovia.driver.presenter.main.WelcomePresenter;
import com.evvovia.driver.ui.guide.activity.GuideSplashActivity;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.util.DialogUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.TokenUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    /**
     * Holds the two-second navigation timer so onDestroy can cancel it.
     */
    private Disposable disposable;
    private RxPermissions rxPermissions;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // A missing key reads as true, so a fresh install shows the dialog before any permission
        // prompt.
        if (SPUtils.getInstance().getBoolean(Constants.SpKey.FIRST_INSTALL, true)) {
            showDialog_privacy_policy();
        } else {
            checkPermission();
        }
    }

    /**
     * 隐私政策对话框
     */
    private void showDialog_privacy_policy() {
        Dialog dialog = DialogUtil.showCenterDialog(this, R.layout.dialog_privacy_policy);
        // Tapping outside does nothing, which forces the user to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btLeft = dialog.findViewById(R.id.bt_left);
        TextView btRight = dialog.findViewById(R.id.bt_right);

        String content = "\n欢迎来到顺路直递骑手端！为了更好地保护您的权益，在您使用我们的产品前，请务必审慎阅读《用户协议》" +
                "和《隐私政策》内的所有条款。" +
                "\n\n为保障APP稳定的运行或为您提供更好的服务体验，顺路直递骑手端APP需要申请必要的手机权限（例如：定位、相机、话筒等权限）。" +
                "当您开启权限后，顺路直递骑手端APP才会收集必要的信息。" +
                "\n\n如您对以上协议有任何疑问，可与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。" +
                "如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务!\n";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);

        // The text contains exactly two 《 marks, so indexOf finds the user-agreement title and
        // lastIndexOf below finds the privacy-policy title. The span length of 6 covers the four
        // title characters plus both brackets. For example, 《用户协议》 is 6 chars, and the same holds
        // for 《隐私政策》.
        int start_yonghuxieyi = content.indexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.startInstance(WelcomeActivity.this, 0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, start_yonghuxieyi, start_yonghuxieyi + 6, 0);

        // The H5Activity argument selects the page: 0 for the user agreement above, 1 for the
        // privacy policy here.
        int start_yinsizhengce = content.lastIndexOf("《");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5Activity.startInstance(WelcomeActivity.this, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, start_yinsizhengce, start_yinsizhengce + 6, 0);

        // Without LinkMovementMethod the ClickableSpans would draw in red but never receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);

        // Declining does not exit at once. A second dialog offers to quit (finish) or to reopen
        // the policy dialog, which builds a fresh instance each time.
        btLeft.setOnClickListener(v -> {
            dialog.dismiss();
            Dialog confirmDialog = DialogUtil.showTwoButtonDialog(this,
                    "温馨提示",
                    "我们非常重视对您个人信息的保护，承诺严格按照顺路直递隐私权政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法为您提供服务。",
                    "退出应用",
                    "再次查看");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.findViewById(R.id.bt_left).setOnClickListener(v1 -> {
                confirmDialog.dismiss();
                finish();
            });
            confirmDialog.findViewById(R.id.bt_right).setOnClickListener(v1 -> {
                confirmDialog.dismiss();
                showDialog_privacy_policy();
            });
        });
        btRight.setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is saved before the permission request, so later launches skip the dialog.
            SPUtils.getInstance().put(Constants.SpKey.FIRST_INSTALL, false);
            checkPermission();
        });
    }

    private void jumpTo() {
        // Navigation starts activities, so the result is observed on the main thread. The delay
        // keeps the splash visible for two seconds.
        disposable = Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> {
                    // Android version codes are positive, so a missing VERSION_CODE key (read as
                    // -1) counts as a mismatch and also clears the default preferences.
                    try {
                        // stored preferences from another app version are discarded
                        if (SPUtils.getInstance().getInt(Constants.SpKey.VERSION_CODE, -1) != BuildConfig.VERSION_CODE) {
                            SPUtils.getInstance().clear();
                        }
                    } catch (Exception e) {
                        // A read failure, such as the key being stored under another type, is
                        // treated like a version mismatch.
                        SPUtils.getInstance().clear();
                    } finally {
                        // ISFIRST lives in its own named preference file, so the clear() of the
                        // default file above leaves it intact.
                        boolean isFirst = SPUtils.getInstance(Constants.SpKey.ISFIRST).getBoolean(Constants.SpKey.ISFIRST, true);
                        if (!isFirst) {
                            if (!TokenUtil.isLogin()) {
                                jumpToLogin();
                            } else {
                                jumpToMain();
                            }
                        } else {
                            SPUtils.getInstance(Constants.SpKey.ISFIRST).put(Constants.SpKey.ISFIRST, true);
                            jumpToGuide();
                        }
                        // This restores FIRST_INSTALL after a clear() may have wiped it, so the
                        // privacy dialog does not come back after an upgrade.
                        SPUtils.getInstance().put(Constants.SpKey.FIRST_INSTALL, false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        // Created lazily on the first call and reused on later calls.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // RxPermissions emits a single boolean here, true only when every listed permission is
        // granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    // Navigation proceeds either way. A denial only adds a toast, and features
                    // needing the permission are left to fail later.
                    if (granted) {
                        jumpTo();
                    } else {
                        jumpTo();
                        ToastUtils.showShort("获取权限失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer from navigating if the activity is destroyed during the
        // two-second wait.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void jumpToMain() {
        // The IM connection starts only when a token is stored. Its callbacks only log, and
        // navigation below does not wait for the result.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SpKey.RONGTOKEN, ""))){
            IMManager.getInstance().connect(SPUtils.getInstance().getString(Constants.SpKey.RONGTOKEN, ""), new ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.d("RongIM","success:"+s);
                }

                @Override
                public void onFail(int errorCode) {
                    LogUtil.d("RongIM","failed:"+errorCode);
                }

                @Override
                public void onTokenIncorrect() {
                    LogUtil.d("RongIM","token incorrect:");
                }
            });
        }

        Intent intent = new Intent();
        // The main screen receives status 0. Login and guide get no extras.
        intent.putExtra("status",0);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
        // This is called after startActivity and finish to replace the default transition with a
        // fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void jumpToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void jumpToGuide() {
        Intent intent = new Intent();
        intent.setClass(this, GuideSplashActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }
}
