/*
 * Shows a passed verification record with a back button: the name, ID card number and agent name,
 * read from SPUtils preferences under the Constants.SpKey keys. The values are read once in
 * initEventAndData and are not refreshed afterwards.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.SimpleFragment;

/**
 * 认证通过信息
 */
public class PassedFragment extends SimpleFragment{
    @BindView(R.id.fragment_passed_user)  //名字
    TextView user;
    @BindView(R.id.fragment_passed_card) //身份证
    TextView card;
    @BindView(R.id.fragment_passed_name) //经纪商
    TextView agentName;

    public static PassedFragment newInstance() {
        return new PassedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passed;
    }

    @Override
    protected void initEventAndData() {
        user.setText(SPUtils.getInstance().getString(Constants.SpKey.IDCARDNAME));//姓名
        card.setText(SPUtils.getInstance().getString(Constants.SpKey.IDCARD));//身份证
        agentName.setText(SPUtils.getInstance().getString(Constants.SpKey.AGENT));//经纪商
    }

    @Override
    public boolean isImmersionBarEnabled() {
        // Unlike the other two fragments shown, this screen enables the immersion bar.
        return true;
    }

    @OnClick(R.id.fragment_setting_retu)
    public void onclick(View view){
        switch (view.getId()){
            // Only the back view is bound to this method, so the default branch is not reached
            // through the binding shown.
            case R.id.fragment_setting_retu:
                mActivity.onBackPressed();
                break;
            default:break;
        }
    }
}
