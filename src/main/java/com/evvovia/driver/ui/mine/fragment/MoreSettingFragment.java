/*
 * Shows the settings screen: a title bar plus three entries for changing the password, about, and
 * logout. Clicks on the three entries reach one onClick, which switches on the view id. The title
 * bar's left button goes back.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.base.SimpleFragment;
import com.evvovia.driver.util.TokenUtil;
import com.evvovia.driver.widget.TitlebarView;

/**
 * 更多设置
 */
public class MoreSettingFragment extends SimpleFragment implements TitlebarView.OnViewClick {
    @BindView(R.id.setting_title)
    TitlebarView title;

    public static MoreSettingFragment newInstance() {
        return new MoreSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_more_setting;
    }

    @Override
    protected void initEventAndData() {
        title.setOnViewClick(this);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @OnClick({R.id.setting_modify_password, R.id.setting_about, R.id.setting_logout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_modify_password:
                // Opens the change-password screen on top of this one.
                start(ModifyPwFragment.newInstance());
                break;
            case R.id.setting_about:
                // The about entry only shows a toast.
                ToastUtils.showShort("关于我们");
                break;
            case R.id.setting_logout:
                // Logout is handed entirely to TokenUtil.loginToNewToken; this screen clears
                // nothing itself.
                TokenUtil.loginToNewToken();
                break;
            default:
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void rightClick() {

    }
}
