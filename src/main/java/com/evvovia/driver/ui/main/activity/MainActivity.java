/*
 * Hosts the main screen: a drawer with the driver's phone, avatar, work switch and auth status,
 * and OrderHomeFragment in fl_container. At start it registers on EventBus, starts
 * LocationService, fills the drawer from SharedPreferences, and asks LocationPresenter for the
 * auth config and any system-assigned order. EventLocation fixes are uploaded, and order-detail
 * and insurance events are shown. Presenter callbacks write the server's values back to
 * SharedPreferences and refresh the drawer. commuteStatus carries the switch tap to
 * sendCommuteSuccess.
 */
package com.evvovia.driver.ui.main.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseActivity;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.contract.LocationContract;
import com.evvovia.driver.event.EventLocation;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.SystemOrderBean;
import com.evvovia.driver.presenter.main.LocationPresenter;
import com.evvovia.driver.service.LocationService;
import com.evvovia.driver.ui.commondialog.event.InsuranceEvent;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;
import com.evvovia.driver.ui.home.event.FetchEvent;
import com.evvovia.driver.ui.main.fragment.OrderHomeFragment;
import com.evvovia.driver.ui.mine.fragment.MineFragment;
import com.evvovia.driver.ui.mine.fragment.MoreSettingFragment;
import com.evvovia.driver.ui.mine.fragment.PassedFragment;
import com.evvovia.driver.util.Utils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：侧滑菜单 + 订单列表
 */
public class MainActivity extends BaseActivity<LocationPresenter> implements LocationContract.View {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.main_cl_left)
    ConstraintLayout cl;
    @BindView(R.id.main_switch)
    SwitchButton mainSwitch;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    @BindView(R.id.main_wei)
    TextView mainAuthStatus;
    @BindView(R.id.main_img)
    ImageView headIcon;
    @BindView(R.id.main_test)
    TextView tvTest;

    /**
     * changeOrderStatus type that accepts a system-assigned order.
     */
    private static final String CONFIRM_SYSTEM_ORDER = "1";

    /**
     * Work status sent with the last switch change, kept once the server has it.
     */
    private String commuteStatus;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Pairs with the unregister in onDestroy; without it none of the @Subscribe methods below
        // would run.
        EventBus.getDefault().register(this);
        // When the activity is recreated, the fragment can already be restored, so it is added
        // only when none exists. This avoids a second copy.
        if (findFragment(OrderHomeFragment.class) == null) {
            loadRootFragment(R.id.fl_container, OrderHomeFragment.newInstance());
        }
        startService(new Intent(this, LocationService.class));

        mainPhone.setText(SPUtils.getInstance().getString(Constants.SpKey.MOBILE));
        ImageLoader.loadCircle(this, SPUtils.getInstance().getString(Constants.SpKey.HEADICON), headIcon);
        // The stored value "1" means at work; any other value, including null, leaves the switch
        // off.
        mainSwitch.setCheckedImmediately("1".equals(SPUtils.getInstance().getString(Constants.SpKey.ISWORK)));

        // false refreshes the stored auth info without opening PassedFragment; see
        // sendAuthStatusSuccess.
        mPresenter.sendAuthStatus(false);
        mPresenter.fetchGetSystemOrderInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void openDrawer() {
        mDrawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drawer. Only when the drawer is closed does it leave the
        // screen.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressedSupport();
    }

    @OnClick({R.id.main_switch, R.id.main_test, R.id.main_mine_center, R.id.main_my_wallet, R.id.main_warranty,
            R.id.logistics_identity, R.id.main_platform, R.id.main_history_order, R.id.main_setting, R.id.main_identity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_switch:
                // The switch has already toggled: send the new status.
                commuteStatus = mainSwitch.isChecked() ? "1" : "0";
                // return skips the drawer close at the end, so the drawer stays open while the
                // status is sent.
                mPresenter.sendCommute(commuteStatus);
                return;
            case R.id.main_mine_center:
                start(MineFragment.newInstance());
                break;
            case R.id.main_setting:
                start(MoreSettingFragment.newInstance());
                break;
            case R.id.main_identity:
                // Refreshes the stored auth info, then opens it (sendAuthStatusSuccess).
                mPresenter.sendAuthStatus(true);
                break;
            case R.id.main_warranty:
                InsuranceActivity.start(this);
                break;
            case R.id.main_history_order:
                // Finished orders are shown in the existing home fragment rather than on a new
                // screen. Nothing happens if the fragment is not found.
                OrderHomeFragment home = findFragment(OrderHomeFragment.class);
                if (home != null) {
                    home.showFinishedOrders();
                }
                break;
            default:
                // Wallet, logistics identity, platform and test have no screen: show the label.
                ToastUtils.showShort(((TextView) v).getText());
                break;
        }
        // Reached by every case except the switch, which returned earlier.
        mDrawer.closeDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(EventLocation event) {
        AMapLocation location = event.getLocation();
        // Events without a location are ignored. Longitude goes first, then latitude, both as
        // decimal strings from String.valueOf.
        if (location != null) {
            mPresenter.sendLocation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetail(OrderDetailEvent event) {
        // The detail is opened by the home fragment; if it is not found, the event is dropped.
        OrderHomeFragment home = findFragment(OrderHomeFragment.class);
        if (home != null) {
            home.openDetail(event.getOrderId(), event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInsurance(InsuranceEvent event) {
        // The confirm dialog has no confirm action; it only shows the server's insurance text.
        new XPopup.Builder(this).asConfirm("温馨提示", event.getMessage(), null).show();
    }

    @Override
    public void sendLocationSuccess() {
        // Each fix is uploaded on its own; nothing to show.
    }

    @Override
    public void sendCommuteSuccess() {
        // Saved only here, after success, so the stored status follows the server rather than the
        // switch.
        SPUtils.getInstance().put(Constants.SpKey.ISWORK, commuteStatus);
    }

    @Override
    public void sendAuthStatusSuccess(ConfigInfoBean bean, boolean isTransition) {
        // A null config does nothing, and no screen opens even when isTransition is true.
        if (bean == null) {
            return;
        }
        showAuthInfo(bean);
        if (isTransition) {
            start(PassedFragment.newInstance());
            mDrawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void fetchDriverAuthSuccess(ConfigInfoBean configInfoBean) {
        if (configInfoBean != null) {
            showAuthInfo(configInfoBean);
        }
    }

    /**
     * Fills the drawer header from the server's config and keeps the values other screens read.
     */
    private void showAuthInfo(ConfigInfoBean bean) {
        SPUtils sp = SPUtils.getInstance();
        // Auth fields are written every time. Mobile, avatar and work status below are written
        // only when the server sent a non-empty value, so an empty field keeps the last known one.
        sp.put(Constants.SpKey.AUTH_STATUS, Utils.getNotNull(bean.getAuth_status()));
        sp.put(Constants.SpKey.IDCARDNAME, Utils.getNotNull(bean.getIdcard_name()));
        sp.put(Constants.SpKey.IDCARD, Utils.getNotNull(bean.getIdcard()));
        sp.put(Constants.SpKey.AGENT, Utils.getNotNull(bean.getAgent()));
        // Auth status "1" shows as certified; any other value, null included, shows as not
        // certified.
        mainAuthStatus.setText("1".equals(bean.getAuth_status()) ? "已认证" : "未认证");
        if (!TextUtils.isEmpty(bean.getMobile())) {
            sp.put(Constants.SpKey.MOBILE, bean.getMobile());
            mainPhone.setText(bean.getMobile());
        }
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            sp.put(Constants.SpKey.HEADICON, bean.getAvatar());
            ImageLoader.loadCircle(this, bean.getAvatar(), headIcon);
        }
        if (!TextUtils.isEmpty(bean.getIsWork())) {
            sp.put(Constants.SpKey.ISWORK, bean.getIsWork());
            // Changes the switch without notifying its checked-change listener, so syncing from
            // the server is not treated as a change by the driver.
            mainSwitch.setCheckedImmediatelyNoEvent("1".equals(bean.getIsWork()));
        }
    }

    @Override
    public void fetchGetSystemOrderInfoSuccess(SystemOrderBean bean) {
        // Without an order id there is no assigned order, so no dialog appears.
        if (bean == null || TextUtils.isEmpty(bean.getOrder_id())) {
            return;
        }
        String content = TextUtils.isEmpty(bean.getContent()) ? "系统为您派了一个订单，是否确认接单？" : bean.getContent();
        // dismissOnTouchOutside(false) makes the driver answer with a button. Confirming sends
        // type CONFIRM_SYSTEM_ORDER with the order id; cancelling sends nothing.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asConfirm("系统派单", content, () -> mPresenter.fetchConfirmSystemOrder(CONFIRM_SYSTEM_ORDER, bean.getOrder_id()))
                .show();
    }

    @Override
    public void fetchConfirmSystemOrderSuccess() {
        ToastUtils.showShort("已确认接单");
        // Posting FetchEvent lets the order list reload after the acceptance.
        EventBus.getDefault().post(new FetchEvent());
    }
}
