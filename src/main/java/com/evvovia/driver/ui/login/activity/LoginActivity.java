/*
 * Runs the driver sign-in screen, which switches one layout between password login, password reset
 * and registration. changeUi shows or hides field groups and sets loginStatus. The main button and
 * the code button then dispatch on loginStatus, check the visible fields and call the matching
 * presenter request. When the presenter reports a login, registration or reset, the returned
 * LoginBean is written through SPUtils, the IM connection is started with its token, and
 * MainActivity replaces this screen. On the last open activity, Back needs a second press within
 * two seconds to exit.
 */
package com.evvovia.driver.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvovia.driver.BuildConfig;
import com.evvovia.driver.R;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.app.sdk.im.IMManager;
import com.evvovia.driver.app.sdk.im.ResultCallback;
import com.evvovia.driver.base.BaseActivity;
import com.evvovia.driver.contract.LoginContract;
import com.evvovia.driver.model.bean.LoginBean;
import com.evvovia.driver.presenter.login.LoginPresenter;
import com.evvovia.driver.push.PushUtils;
import com.evvovia.driver.ui.main.activity.H5Activity;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.util.EncryptUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SendCodeUtil;
import com.evvovia.driver.widget.CountDownTimerUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One screen with three modes (login, forgot password, register) switched by changeUi. loginStatus
 * records the mode and picks the action in login and sendVerificationCode; presenter results come
 * back through the LoginContract.View callbacks.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Window in milliseconds, measured with System.currentTimeMillis, within which a second Back
     * press exits the app.
     */
    private static final long WAIT_TIME = 2000L;

    @BindView(R.id.login_et_coed)
    EditText etCode;
    @BindView(R.id.login_login_phone)
    EditText loginPhone;
    @BindView(R.id.login_login_password)
    EditText loginPassword;
    @BindView(R.id.login_login_registered)
    LinearLayout loginRegister;
    @BindView(R.id.login_login_word)
    LinearLayout passwordLayout;
    @BindView(R.id.login_login_word_view)
    View passwordDivider;
    @BindView(R.id.login_card_coed)
    LinearLayout codeLayout;
    @BindView(R.id.login_card_coed_view)
    View codeDivider;
    @BindView(R.id.login_forget_password_coed)
    EditText etNewPassword;
    @BindView(R.id.login_password)
    LinearLayout newPasswordLayout;
    @BindView(R.id.login_password_view)
    View newPasswordDivider;
    @BindView(R.id.login_countdown)
    TextView timeButton;
    @BindView(R.id.login_login_login)
    TextView tvLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_deal)
    TextView tvDeal;

    /**
     * Screen modes accepted by changeUi, each mapped to a loginStatus value: Login 0, Forget 1,
     * Register 2.
     */
    private enum UI {
        Login, Register, Forget
    }

    /**
     * Time of the last Back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast: the current time is far past 0 plus WAIT_TIME.
     */
    private long TOUCH_TIME = 0;
    /**
     * Only changeUi writes this, and its values must match the cases in login and
     * sendVerificationCode.
     */
    private int loginStatus = 0;   //0:登录;1:忘记密码;2:注册
    /** The code button's countdown, cancelled when the screen is destroyed. */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void initInject() {
        getActivityComponent().inject(LoginActivity.this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initEventAndData() {

        // The agreement text's selected state serves as the consent flag that checkInput reads, so
        // it starts unticked.
        tvDeal.setSelected(false);
        ImmersionBar.with(this).init();

        // Starts in login mode, which also sets loginStatus to 0 and labels the main button.
        changeUi(UI.Login);

        // The two clickable ranges are fixed character offsets into the text the layout gives
        // tvDeal, with exclusive ends. Characters 4 to 9 open H5Activity with 0, and characters 11
        // to 16 open it with 1. If that text is shorter than 17 characters, setSpan throws, and
        // any edit to the text means moving these offsets.
        String text = tvDeal.getText().toString();
        SpannableString ss = new SpannableString(text);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Orange colour with no underline marks the range as a link.
                ds.setColor(Color.parseColor("#FD4C17"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                H5Activity.startInstance(LoginActivity.this, 0);
            }
        };
        ss.setSpan(agreementSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FD4C17"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

                H5Activity.startInstance(LoginActivity.this, 1);
            }
        };
        ss.setSpan(privacySpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDeal.setText(ss);
        // Without LinkMovementMethod, the ClickableSpan onClick handlers would not receive
        // touches.
        tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick({R.id.login_login_note, R.id.login_login_login, R.id.login_countdown, R.id.login_forget, R.id.iv_back, R.id.tv_deal})
    public void onClick(View view) {
        // The mode buttons only change the layout. The main button and the code button act on the
        // current loginStatus, so what they do depends on the last changeUi call.
        switch (view.getId()) {
            case R.id.iv_back:
                changeUi(UI.Login);
                break;
            case R.id.login_login_note:
                changeUi(UI.Register);
                break;
            case R.id.login_login_login:

                login(loginStatus);

                break;
            case R.id.login_countdown:

                sendVerificationCode();

                break;
            case R.id.login_forget:
                changeUi(UI.Forget);
                break;

            case R.id.tv_deal:
                // Each tap flips the consent flag, and checkInput refuses a login until it is
                // selected.
                if (tvDeal.isSelected()) {
                    tvDeal.setSelected(false);
                } else {
                    tvDeal.setSelected(true);
                }
                break;

            default:
        }
    }

    /**
     * Each case sets the visibility of the groups it needs and the main button's label. Login and
     * Forget set every toggled group, so they give the same layout whatever the previous mode.
     */
    private void changeUi(UI ui) {
        switch (ui) {
            case Login:

                loginStatus = 0;
                ivBack.setVisibility(View.GONE);
                loginRegister.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                passwordDivider.setVisibility(View.VISIBLE);
                codeLayout.setVisibility(View.GONE);
                codeDivider.setVisibility(View.GONE);
                newPasswordLayout.setVisibility(View.GONE);
                newPasswordDivider.setVisibility(View.GONE);
                tvLogin.setText("登录");

                break;
            // Register leaves passwordLayout, passwordDivider, newPasswordLayout and
            // newPasswordDivider as they are, so its layout depends on the mode it is switched from.
            case Register:
                loginStatus = 2;
                ivBack.setVisibility(View.VISIBLE);
                loginRegister.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                codeDivider.setVisibility(View.VISIBLE);
                tvLogin.setText("注册");
                break;

            case Forget:
                loginStatus = 1;
                ivBack.setVisibility(View.VISIBLE);
                loginRegister.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                passwordDivider.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                codeDivider.setVisibility(View.VISIBLE);
                newPasswordLayout.setVisibility(View.VISIBLE);
                newPasswordDivider.setVisibility(View.VISIBLE);
                tvLogin.setText("确定");
                break;
            default:
        }
    }

    /**
     * Asks the presenter to send a verification code for the phone in loginPhone. Login mode (0)
     * sends nothing. Reset sends type "3" and registration sends type "0", each only after
     * checkPhone passes. The timestamp, signature and device id come from SendCodeUtil, and the
     * signature is computed from the same timestamp that is sent.
     */
    private void sendVerificationCode() {
        switch (loginStatus) {
            case 0:
                break;
            case 1:
                if (checkPhone()) {
                    String timestamp = SendCodeUtil.getTime();//时间戳
                    String hashvalue = "";//无值
                    String signature = SendCodeUtil.getSignature(timestamp);//签名
                    String deviceId = SendCodeUtil.getDeviceId();//设备id
                    String username = loginPhone.getText().toString();
                    String types = "3";
                    mPresenter.getVerification(deviceId, timestamp, hashvalue, signature, username, types);
                    break;
                } else {
                    break;
                }
            case 2:
                if (!checkPhone()) {
                    break;
                }
                String timestamp = SendCodeUtil.getTime();//时间戳
                String hashvalue = "";//无值
                String signature = SendCodeUtil.getSignature(timestamp);//签名
                String deviceId = SendCodeUtil.getDeviceId();//设备id
                String username = loginPhone.getText().toString();
                String types = "0";
                mPresenter.getVerification(deviceId, timestamp, hashvalue, signature, username, types);
                break;
            default:

        }
    }

    /**
     * Checks the fields of the given mode and, only if they pass, calls the presenter; a failed
     * check shows a toast and sends nothing. Passwords go through EncryptUtil.encryptSHA256 before
     * they leave the screen, while the phone and the code are sent as typed.
     */
    private void login(int status) {
        switch (status) {
            case 0:

                if (checkInput()) {

                    mPresenter.getLogin(loginPhone.getText().toString(), EncryptUtil.encryptSHA256(loginPassword.getText().toString()));
                }
                break;

            case 1:

                if (checkForgetInput()) {

                    // The new password comes from etNewPassword, not from loginPassword.
                    mPresenter.getForget(loginPhone.getText().toString(), etCode.getText().toString(), EncryptUtil.encryptSHA256(etNewPassword.getText().toString()));
                }
                break;

            case 2:

                if (checkRegisterInput()) {

                    // Registration takes its password from loginPassword, the field shown in login
                    // mode, and takes the code from etCode.
                    mPresenter.getRegistered(loginPhone.getText().toString()
                            , EncryptUtil.encryptSHA256(loginPassword.getText().toString())
                            , etCode.getText().toString());
                }
                break;

            default:
        }
    }

    /**
     * Accepts 8 to 20 ASCII letters or digits that are not all digits and not all letters. For
     * example, "abc12345" passes, "12345678" and "abcdefgh" fail the look-aheads, and "abc_1234"
     * fails the character class. The pattern is compiled again on every call.
     */
    public  boolean isPassword(String input) {
        String format = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$";
        Pattern pattern = Pattern.compile(format);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Login checks run in order and stop at the first failure with a toast: phone present, phone
     * exactly 11 characters, password present, password format, then the agreement ticked. Only
     * the phone's length is checked, so any 11 characters pass.
     */
    private boolean checkInput() {

        if (TextUtils.isEmpty(loginPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }

        if (loginPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("手机号不合法");
            return false;
        }

        if (TextUtils.isEmpty(loginPassword.getText().toString())) {
            ToastUtils.showShort("密码不能为空");
            return false;
        }

        if (!isPassword(loginPassword.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }

        if (!tvDeal.isSelected()) {
            ToastUtils.showShort("请阅读并同意用户协议及隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Registration checks the phone the same way as checkInput, then that a code is present, then
     * the password in loginPassword.
     */
    private boolean checkRegisterInput() {
        if (TextUtils.isEmpty(loginPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }

        if (loginPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("手机号不合法");
            return false;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(loginPassword.getText().toString())) {
            ToastUtils.showShort("密码不能为空");
            return false;
        }
        if (!isPassword(loginPassword.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }
        return true;
    }

    /**
     * Phone-only check used before a code is requested, with the same two rules and messages as
     * the other checks.
     */
    private boolean checkPhone() {

        if (TextUtils.isEmpty(loginPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }

        if (loginPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("手机号不合法");
            return false;
        }
        return true;
    }

    /**
     * Reset checks: phone, then code, then the new password in etNewPassword.
     */
    private boolean checkForgetInput() {
        if (TextUtils.isEmpty(loginPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return false;
        }

        if (loginPhone.getText().toString().length() != 11) {
            ToastUtils.showShort("手机号不合法");
            return false;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort("验证码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(etNewPassword.getText().toString())) {
            ToastUtils.showShort("密码不能为空");
            return false;
        }

        if (!isPassword(etNewPassword.getText().toString())){
            ToastUtils.showShort("密码必须为8-20位，包含字母和数字");
            return false;
        }
        return true;
    }

    /**
     * Presenter callback after a successful login: store the session, start IM with the returned
     * token, then leave for the main screen.
     */
    @Override
    public void loginSuccess(LoginBean loginBean) {

        saveLoginInfo(loginBean);
        connectIM(loginBean.getRyToken());
        toMain();
    }

    @Override
    public void registeredSuccess(LoginBean loginBean) {

        // Same steps as loginSuccess, plus setting the push alias when the bean carries a
        // non-empty one.
        saveLoginInfo(loginBean);

        if (!TextUtils.isEmpty(loginBean.getAlias())) {
            PushUtils.setJPushAlias(this.getApplicationContext(), loginBean.getAlias());
        }
        connectIM(loginBean.getRyToken());
        toMain();
    }


    @Override
    public void verificationSuccess() {
        // Runs after the presenter reports that the code was requested. The timer is kept in a
        // field so that onDestroy can cancel it.
        countDownTimerUtils = new CountDownTimerUtils(timeButton, 60000, 1000);
        countDownTimerUtils.start();
    }

    @Override
    public void forgetSuccess(LoginBean loginBean) {
        // Stores the returned session, connects IM and opens the main screen, the same as after a
        // login.
        saveLoginInfo(loginBean);
        connectIM(loginBean.getRyToken());
        toMain();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from updating timeButton after the activity is gone. The
        // field is null if no code was ever requested.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * Connects the IM client with the token from the LoginBean. Every outcome is only logged, so a
     * failure does not affect navigation to the main screen.
     */
    private void connectIM(String token) {

        IMManager.getInstance().connect(token, new ResultCallback<String>() {
            @Override
            public void onSuccess(String info) {
                LogUtil.d("RongIM", "success:" + info);
            }

            @Override
            public void onFail(int errorCode) {
                LogUtil.d("RongIM", "failed:" + errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                LogUtil.d("RongIM", "token incorrect:");
            }
        });
    }

    @Override
    public void toMain() {
        // Opens MainActivity with extra "status" set to 0 and finishes this screen so that Back
        // does not return to it. The fade transition is applied after finish.
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, MainActivity.class);
        intent.putExtra("status" ,0);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressedSupport() {

        // When other activities are open, Back behaves normally; the double-press rule applies
        // only on the last one. Example: a press at time t shows the toast, a press at t+1500 ms
        // exits, and a press at t+2500 ms only restarts the window.
        if (App.getInstance().getActivitySize() > 1) {
            super.onBackPressedSupport();
            return;
        }

        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            App.getInstance().exitApp();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showShort("再按一次退出");
        }
    }

    /**
     * Writes the LoginBean fields to the default SPUtils store under Constants.SpKey keys. It also
     * stores the whole bean as JSON under USER and the build's version code, and sets the push
     * alias when the bean has a non-empty one.
     */
    private void saveLoginInfo(LoginBean loginBean) {
        SPUtils.getInstance().put(Constants.SpKey.TOKEN, loginBean.getToken());
        // The numeric driver id is stored as a string.
        SPUtils.getInstance().put(Constants.SpKey.DRIVERID, String.valueOf(loginBean.getDriverid()));
        SPUtils.getInstance().put(Constants.SpKey.USER, GsonUtils.toJson(loginBean));
        SPUtils.getInstance().put(Constants.SpKey.RONGTOKEN, loginBean.getRyToken());
        SPUtils.getInstance().put(Constants.SpKey.HEADICON, loginBean.getAvatar());
        SPUtils.getInstance().put(Constants.SpKey.NAME, loginBean.getName());
        SPUtils.getInstance().put(Constants.SpKey.IDCARD, loginBean.getIdcard());
        SPUtils.getInstance().put(Constants.SpKey.MOBILE, loginBean.getMobile());
        SPUtils.getInstance().put(Constants.SpKey.SEX, loginBean.getSex());
        SPUtils.getInstance().put(Constants.SpKey.AGE, loginBean.getAge());
        SPUtils.getInstance().put(Constants.SpKey.ISWORK, loginBean.getIsWork());
        SPUtils.getInstance().put(Constants.SpKey.ALIAS, loginBean.getAlias());
        SPUtils.getInstance().put(Constants.SpKey.CONTACT_MOBILE, loginBean.getContact_mobile());
        SPUtils.getInstance().put(Constants.SpKey.CONTACT_NAME, loginBean.getContact_name());
        SPUtils.getInstance().put(Constants.SpKey.AUTH_STATUS, loginBean.getAuth_status());
        SPUtils.getInstance().put(Constants.SpKey.ERRAND_STATUS, loginBean.getAuth_status());
        SPUtils.getInstance().put(Constants.SpKey.DELIVERYMAN_STATUS, loginBean.getAuth_status());
        SPUtils.getInstance().put(Constants.SpKey.HAS_PAY_PASSWORD, loginBean.isHaveDealPassword());
        if (!TextUtils.isEmpty(loginBean.getAlias())) {
            PushUtils.setJPushAlias(this.getApplicationContext(), loginBean.getAlias());
        }

        // Stores BuildConfig.VERSION_CODE alongside the session values.
        SPUtils.getInstance().put(Constants.SpKey.VERSION_CODE, BuildConfig.VERSION_CODE);

    }
}
