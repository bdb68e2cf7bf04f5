/*
 * Shows a change-password form with old, new and repeated new password fields, and passes the
 * trimmed values to ModifyPwPresenter on submit. initEventAndData disables the submit button
 * first. One shared TextWatcher on all three fields then enables it once every field has text. A
 * submit click runs checkInput, which shows a toast for the first empty field, before it calls the
 * presenter. The presenter answers through modifyPwSuccess, which leaves the screen, and the title
 * bar's left button leaves it too.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.contract.ModifyPwContract;
import com.evvovia.driver.presenter.mine.ModifyPwPresenter;
import com.evvovia.driver.util.ToastUtil;
import com.evvovia.driver.widget.TitlebarView;

/**
 * 修改密码
 */
public class ModifyPwFragment extends BaseFragment<ModifyPwPresenter> implements ModifyPwContract.View, TitlebarView.OnViewClick {
    @BindView(R.id.modify_pw_et_old)
    EditText etOld;
    @BindView(R.id.modify_pw_et_new)
    EditText etNew;
    @BindView(R.id.modify_pw_et_new_check)
    EditText etNewCheck;
    @BindView(R.id.modify_pw_title)
    TitlebarView titlebarView;
    @BindView(R.id.modify_pw_submit)
    TextView tvSubmit;

    public static ModifyPwFragment newInstance() {
        return new ModifyPwFragment();
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; onClick relies on it being set.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_modify_pw;
    }

    @Override
    protected void initEventAndData() {
        // Starts disabled because no field has text yet; the watcher is the only code here that
        // enables it again.
        tvSubmit.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests raw length rather than trimmed text, so a field holding only spaces still
                // enables the button and checkInput catches it later. For example, old "a", new
                // "b" and an empty check field keep the button disabled at alpha 0.3.
                if (etOld.getText().length() > 0 && etNew.getText().length() > 0 && etNewCheck.getText().length() > 0) {
                    tvSubmit.setAlpha(1.0f);
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setAlpha(0.3f);
                    tvSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The same watcher goes on all three fields, so an edit to any one of them re-evaluates
        // all three.
        etNew.addTextChangedListener(textWatcher);
        etOld.addTextChangedListener(textWatcher);
        etNewCheck.addTextChangedListener(textWatcher);
        titlebarView.setOnViewClick(this);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @OnClick(R.id.modify_pw_submit)
    public void onClick(View v) {
        if (checkInput()) {
            // The values are trimmed the same way checkInput trimmed them before testing for
            // emptiness.
            mPresenter.toModifyPw(etOld.getText().toString().trim(), etNew.getText().toString().trim(), etNewCheck.getText().toString().trim());
        }
    }

    /**
     * 检测输入
     *
     * @return 输入是否正确
     */
    private boolean checkInput() {
        // Fields are checked in form order and only the first empty one is reported; with both old
        // and new blank, only the old-password toast appears.
        if (TextUtils.isEmpty(etOld.getText().toString().trim())) {
            ToastUtils.showShort("请输入旧密码");
            return false;
        } else if (TextUtils.isEmpty(etNew.getText().toString().trim())) {
            ToastUtils.showShort("请输入新密码");
            return false;
        } else if (TextUtils.isEmpty(etNewCheck.getText().toString().trim())) {
            ToastUtils.showShort("请再次输入新密码");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void modifyPwSuccess() {
        // Returns to the previous screen first, then shows the success toast.
        mActivity.onBackPressed();
        ToastUtil.shortShow("修改成功");
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void rightClick() {

    }
}
