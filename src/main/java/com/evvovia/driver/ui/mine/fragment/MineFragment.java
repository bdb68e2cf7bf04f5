/*
 * Shows the driver's own page: name and head icon from saved preferences, the finished-order count
 * from MinePresenter, and links to auth info, customer service and more settings. Changing the
 * head icon takes four steps in order: pick an image with the system picker, copy it into the
 * cache, compress it with Luban, and upload it as a multipart part. The presenter then calls back
 * into getOrderNumSuccess or sendHeadIconSuccess. headIconFile carries the compressed file from
 * the upload step to the success callback.
 */
package com.evvovia.driver.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.contract.MineContract;
import com.evvovia.driver.model.bean.MineBean;
import com.evvovia.driver.presenter.mine.MinePresenter;
import com.evvovia.driver.ui.login.activity.LoginActivity;
import com.evvovia.driver.util.CallPhoneUtil;
import com.evvovia.driver.util.DialogUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.ToastUtil;
import com.evvovia.driver.util.TokenUtil;

import java.io.File;
import java.io.FileNotFoundException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人中心: name and head icon from the stored session, the finished-order count from the server,
 * head icon upload, and the way to auth info, customer service and more settings.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {
    /**
     * Ties the picker's result to onActivityResult; results with any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE_PICK_HEAD = 1003;

    @BindView(R.id.mine_img_head_icon)
    ImageView headIcon;
    @BindView(R.id.mine_tv_name)
    TextView tvName;
    @BindView(R.id.mine_to_login)
    TextView tvToLogin;
    @BindView(R.id.mine_tv_order_num)
    TextView tvOrderNum;

    /**
     * The compressed picture last sent, shown once the server has taken it.
     */
    private File headIconFile;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        // The head icon is loaded from the saved preference whether or not the driver is logged
        // in.
        ImageLoader.loadCircle(this, SPUtils.getInstance().getString(Constants.SpKey.HEADICON), headIcon);
        // Logged out, the name gives way to the login entry and no server call is made.
        if (TokenUtil.isLogin()) {
            tvName.setText(SPUtils.getInstance().getString(Constants.SpKey.NAME));
            tvName.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            // The count arrives later in getOrderNumSuccess; until then tvOrderNum keeps its
            // layout text.
            mPresenter.getOrderNum();
        } else {
            tvName.setVisibility(View.GONE);
            tvToLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.mine_img_head_icon, R.id.mine_to_login, R.id.mine_tv_user_auth, R.id.mine_tv_contact_service, R.id.mine_tv_more_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_img_head_icon:
                // Logged out, a tap on the head icon does nothing, so no upload can start without
                // a session.
                if (TokenUtil.isLogin()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // The chosen image comes back as a content Uri in onActivityResult under
                    // REQUEST_CODE_PICK_HEAD.
                    startActivityForResult(intent, REQUEST_CODE_PICK_HEAD);
                }
                break;
            case R.id.mine_to_login:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;
            case R.id.mine_tv_user_auth:
                start(PassedFragment.newInstance());
                break;
            case R.id.mine_tv_contact_service:
                Dialog dialog = DialogUtil.showCenterDialog(mActivity, R.layout.dialog_customer_service);
                dialog.findViewById(R.id.bt_call).setOnClickListener(v -> {
                    dialog.dismiss();
                    CallPhoneUtil.callPhone(mActivity, "4000000000");
                });
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                break;
            case R.id.mine_tv_more_setting:
                start(MoreSettingFragment.newInstance());
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is dropped with no message.
        if (requestCode == REQUEST_CODE_PICK_HEAD && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            // The picked content is copied into the cache first, since Luban reads a file path.
            File picked = new File(mActivity.getCacheDir(), "head_icon_" + System.currentTimeMillis() + ".jpg");
            // openInputStream throws FileNotFoundException when the Uri cannot be opened, and
            // writeFileFromIS returns false when the copy fails. Both cases end at the failure
            // toast below.
            try {
                if (FileIOUtils.writeFileFromIS(picked, mActivity.getContentResolver().openInputStream(data.getData()))) {
                    compressHeadIcon(picked.getAbsolutePath());
                    // Returning here is the only way past the failure toast, so the toast shows
                    // only when the copy did not complete.
                    return;
                }
            } catch (FileNotFoundException e) {
                LogUtil.d("MineFragment", e.getMessage());
            }
            ToastUtils.showShort("读取图片失败");
        }
    }

    private void compressHeadIcon(String path) {
        // Luban runs the compression and reports back through the listener; with ignoreBy(1024),
        // pictures of 1024 KB or less are not shrunk.
        Luban.with(mActivity)
                .load(path)
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.d("Luban", "onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // If no output file exists, nothing is uploaded and the driver gets no
                        // message.
                        if (!file.exists())
                            return;
                        // Kept so sendHeadIconSuccess can show the exact file sent. A second pick
                        // made before the reply arrives replaces it.
                        headIconFile = file;
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // MainApis.upload takes the part as is; the server reads the field "file".
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        // On success the presenter calls sendHeadIconSuccess; failures go to the
                        // presenter's subscriber and not to this class.
                        mPresenter.sendHeadIcon(filePart);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("Luban", e.getMessage());
                        // Compression failure ends the flow; the cached copy is left in place.
                        ToastUtil.shortShow("图片压缩失败");
                    }
                }).launch();
    }

    @Override
    public void getOrderNumSuccess(MineBean mineBean) {
        // The server's order_total string is shown as given, without any parsing or formatting.
        tvOrderNum.setText(mineBean.getOrder_total());
    }

    @Override
    public void sendHeadIconSuccess() {
        ToastUtils.showShort("头像上传成功");
        // The new icon is drawn from the local compressed file instead of being fetched again from
        // the server.
        ImageLoader.loadCircle(this, headIconFile.getAbsolutePath(), headIcon);
        // Reloads the finished-order count after a successful upload.
        mPresenter.getOrderNum();
    }
}
