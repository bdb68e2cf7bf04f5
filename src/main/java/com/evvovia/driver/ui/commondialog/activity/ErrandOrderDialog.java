/*
 * Shows a newly pushed same-city errand order as a dialog-styled activity and lets the driver take
 * it. The JSON "extra" is parsed at creation and in onNewIntent. Only the errand-order code fills
 * the bound views, from a MainHomeListBean. Accepting calls the injected presenter. Its
 * fetchErrandOrderSuccess callback may post an InsuranceEvent, then closes the screen and posts an
 * OrderDetailEvent for the stored orderId. Tapping the order card posts that same event without
 * accepting.
 */
package com.evvovia.driver.ui.commondialog.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseActivity;
import com.evvovia.driver.contract.ErrandDialogContract;
import com.evvovia.driver.model.bean.MainHomeListBean;
import com.evvovia.driver.presenter.commondialog.ErrandDialogPresenter;
import com.evvovia.driver.ui.commondialog.event.InsuranceEvent;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;
import com.evvovia.driver.util.DateUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SpeechUtil;
import com.evvovia.driver.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrandOrderDialog extends BaseActivity<ErrandDialogPresenter> implements ErrandDialogContract.View {

    @BindView(R.id.running_ing_add)
    TextView sourcePrice;
    @BindView(R.id.order_countdown)
    TextView countdownTv;
    @BindView(R.id.home_address)
    TextView deliverAddressTv;
    @BindView(R.id.running_leg_add)
    TextView deliverNameTv;
    @BindView(R.id.home_receipt)
    TextView receiverNameTv;
    @BindView(R.id.home_home_receipt)
    TextView receiverAddressTv;
    @BindView(R.id.mode_distance)
    TextView distanceTv;
    @BindView(R.id.errand_distance_value)
    TextView errandDistanceTv;

    @BindView(R.id.errand_order_time_year)
    TextView errandOrderYearTv;
    @BindView(R.id.errand_order_time_value)
    TextView errandOrderTimeTv;

    @BindView(R.id.errand_get_time_year)
    TextView errandGetYearTv;
    @BindView(R.id.errand_get_time_value)
    TextView errandGetTimeTv;

    @BindView(R.id.errand_arrive_time_year)
    TextView errandArriveYearTv;
    @BindView(R.id.errand_arrive_time_value)
    TextView errandArriveTimeTv;


    private String orderId;
    /**
     * Spoken announcement built from both addresses; used at accept time to find and cancel that
     * announcement.
     */
    private String readMsgErrand;
    private String[] estimatedTimeParts;

    /**
     * Uses request code 1002, the same code CommonDialog uses, so the caller's onActivityResult
     * cannot tell the two apart by code.
     */
    public static void start(Activity mActivity, Boolean isPlay, String extra) {
        Intent intent = new Intent(mActivity, ErrandOrderDialog.class);
        intent.putExtra("isPlayed", isPlay);
        intent.putExtra("extra", extra);
        mActivity.startActivityForResult(intent, 1002);
    }

    @Override
    protected void initInject() {
        // Injects mPresenter, which onClick needs before the get-order button is pressed.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.errand_dialog;
    }

    @Override
    protected void initEventAndData() {
        getIntentData();
    }

    private void getIntentData(){
        String extra = getIntent().getStringExtra("extra");
        // A missing or empty extra shows a toast and finishes without filling any view.
        if (TextUtils.isEmpty(extra)){
            ToastUtils.showShort("获取新订单失败");
            finish();
        }else {
            checkCode(extra);
        }
    }

    private void checkCode(String extra) {
        JSONObject jsonObject;
        int code;
        try {
            // Malformed JSON, or a missing code, data or id, throws JSONException, and the catch
            // closes the activity.
            jsonObject = new JSONObject(extra);
            code = jsonObject.getInt("code");
            JSONObject data = jsonObject.getJSONObject("data");
            // Only the errand-order code fills the views; any other code leaves them untouched.
            switch (code) {
                // 新同城订单
                case Constants.PushType.ERRAND_ORDER:
                    MainHomeListBean bean = GsonUtils.fromJson(data.toString(),MainHomeListBean.class);
                    // The order id comes from the raw JSON and is used by both the accept request
                    // and the detail event.
                    orderId = data.getString("id");
                    setNewOrderData(bean);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void setNewOrderData(MainHomeListBean errandOrderBean){
        // Must match the queued speech text exactly, since onClick removes it from the queue by
        // equality.
        readMsgErrand = "您有一个同城订单,从"+errandOrderBean.getDeliver_address()+"配送到"+
                errandOrderBean.getReceiver_address()+",请及时接单";
        // Expects a day and a time separated by whitespace, e.g. "tomorrow 14:30" gives
        // ["tomorrow", "14:30"]. Empty input gives two empty strings; a single part leaves the
        // time view empty.
        if (!TextUtils.isEmpty(errandOrderBean.getEstimated_time())){
            estimatedTimeParts = errandOrderBean.getEstimated_time().split("\\s+");
        }else{
            estimatedTimeParts = new String[]{"",""};
        }
        // Errand source "6" with buy type "1" is the nearby-purchase case: the pickup name shows a
        // fixed label and the pickup address is hidden. "1".equals also handles a null buy type.
        if ("6".equals(Utils.getNotNull(errandOrderBean.getErrand_source())) && "1".equals(errandOrderBean.getBuy_type())) {
            //就近购买,不显示取件地址
            deliverNameTv.setText("就近购买");
            deliverAddressTv.setVisibility(View.GONE);
        } else {
            deliverNameTv.setText(Utils.getNotNull(errandOrderBean.getDeliver_name()));
            deliverAddressTv.setText(Utils.getNotNull(errandOrderBean.getDeliver_address()));
            // Visibility is set back explicitly, because onNewIntent can reuse this view after a
            // nearby-purchase order hid it.
            deliverAddressTv.setVisibility(View.VISIBLE);
        }
        receiverNameTv.setText(errandOrderBean.getReceiver_name());
        receiverAddressTv.setText(errandOrderBean.getReceiver_address());
        distanceTv.setText(errandOrderBean.getDistance());
        errandDistanceTv.setText(errandOrderBean.getErrand_distance());

        // order_time is shown twice: as a date "yyyy/MM/dd" and as a time "HH:mm".
        errandOrderYearTv.setText(DateUtil.formatDate(errandOrderBean.getOrder_time(),"yyyy/MM/dd"));
        errandOrderTimeTv.setText(DateUtil.formatDate(errandOrderBean.getOrder_time(),"HH:mm"));

        errandGetYearTv.setText(estimatedTimeParts[0]);
        // The length check keeps a one-part value such as "today" from indexing past the array;
        // the time view is then left empty.
        errandGetTimeTv.setText(estimatedTimeParts.length > 1 ? estimatedTimeParts[1] : "");

        // arrive_time gets the same date and time split as order_time.
        errandArriveYearTv.setText(DateUtil.formatDate(errandOrderBean.getArrive_time(),"yyyy/MM/dd"));
        errandArriveTimeTv.setText(DateUtil.formatDate(errandOrderBean.getArrive_time(),"HH:mm"));
    }

    @OnClick({R.id.cl_order, R.id.get_order_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_order:// view order detail
                onBackPressed();
                EventBus.getDefault().post(new OrderDetailEvent(orderId, Constants.OrderType.ERRAND));
                break;
            case R.id.get_order_btn:
                if (!isFastClick()) {
                    // A true result means the announcement was still queued and is now dropped. A
                    // false result means it may be playing, so current speech is stopped.
                    if (!App.getInstance().getListQueue().remove(readMsgErrand)){
                        if (SpeechUtil.isSpeaking()){
                            SpeechUtil.stopSpeaking();
                        }
                    }
                    // The result returns through fetchErrandOrderSuccess.
                    mPresenter.fetchErrandOrder(orderId);
                }
                break;
        }
    }

    @Override
    public void fetchErrandOrderSuccess(String insurance) {
        // A null or empty insurance value skips the InsuranceEvent. When it is sent, it goes out
        // before the screen closes.
        if (!TextUtils.isEmpty(insurance)) {
            EventBus.getDefault().post(new InsuranceEvent(insurance));
        }
        onBackPressed();
        EventBus.getDefault().post(new OrderDetailEvent(orderId, Constants.OrderType.ERRAND));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes getIntentData parse the new push instead of the original one.
        setIntent(intent);
        getIntentData();
        LogUtil.d("Dialog","onNewIntent");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("Dialog","onDestroy");
    }
}
