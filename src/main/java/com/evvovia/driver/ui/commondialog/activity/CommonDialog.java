/*
 * Shows an incoming express order as a dialog-styled activity and lets the driver accept it. The
 * launcher passes a JSON push message in the "extra" string. getIntentData parses it at creation
 * and again in onNewIntent, and fills the bound TextViews when the code is the express-order type.
 * Accepting goes through the injected presenter, whose fetchReceiveOrderSuccess callback closes
 * the screen and posts an OrderDetailEvent with the stored orderId. Tapping the order card posts
 * the same event without accepting.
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
import com.evvovia.driver.contract.DialogContract;
import com.evvovia.driver.model.bean.NewOrderBean;
import com.evvovia.driver.presenter.commondialog.DialogPresenter;
import com.evvovia.driver.ui.commondialog.event.OrderDetailEvent;
import com.evvovia.driver.util.DateUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SpeechUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDialog extends BaseActivity<DialogPresenter> implements DialogContract.View{

    @BindView(R.id.running_ing_add)
    TextView expressCompany;
    @BindView(R.id.order_countdown)
    TextView countDownTv;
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

    @BindView(R.id.home_year)
    TextView orderingDayTv;
    @BindView(R.id.home_time)
    TextView orderingHourTv;

    @BindView(R.id.home_expected)
    TextView getDayTv;
    @BindView(R.id.home_estimated_time)
    TextView getHourTv;

    @BindView(R.id.home_article)
    TextView weightTv;
    @BindView(R.id.home_file)
    TextView typeTv;

    private String orderId;
    /**
     * Day and time taken from estimated_time, shown in getDayTv and getHourTv.
     */
    private String[] estimatedTimeParts;
    /**
     * Text of the spoken announcement for this order; onClick uses it to find that announcement in
     * App's speech queue.
     */
    private String readMsgExpress;

    /**
     * Uses request code 1002, so the caller's onActivityResult sees this screen's result under
     * that code.
     */
    public static void start(Activity mActivity, String extra) {
        Intent intent = new Intent(mActivity, CommonDialog.class);
        intent.putExtra("extra", extra);
        mActivity.startActivityForResult(intent, 1002);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component; this must happen before onClick calls
        // the presenter.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_new_order;
    }

    @Override
    protected void initEventAndData() {
        LogUtil.d("Dialog","onCreate");
        getIntentData();
    }

    private void getIntentData(){
        String extra = getIntent().getStringExtra("extra");
        // A missing or empty extra shows a toast and finishes without touching any view.
        if (TextUtils.isEmpty(extra)){
            ToastUtils.showShort("获取新订单失败");
            finish();
        }else {
            checkCode(extra);
        }
    }

    public void checkCode(String extra) {
        JSONObject jsonObject;
        int code;
        try {
            // Expects {"code": int, "data": {..., "id": ...}}. Malformed JSON, or a missing code,
            // data or id, throws JSONException, and the catch finishes the activity.
            jsonObject = new JSONObject(extra);
            code = jsonObject.getInt("code");
            JSONObject data = jsonObject.getJSONObject("data");
            // Only the express-order code fills the views. Any other code leaves the screen
            // unfilled and orderId unchanged.
            switch (code) {
                // 新快递订单
                case Constants.PushType.EXPRESS_ORDER:
                    NewOrderBean newOrderBean = GsonUtils.fromJson(data.toString(), NewOrderBean.class);
                    // The id is read from the raw JSON, not from the bean, and kept for the accept
                    // request and the detail event.
                    orderId = data.getString("id");
                    setNewOrderData(newOrderBean);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    private void setNewOrderData(NewOrderBean newOrderBean){
        // Must equal the queued announcement string exactly, because onClick removes it from the
        // queue by equality.
        readMsgExpress = "您有一个快递订单,揽件地址:"+newOrderBean.getDeliver_address()+",请及时接单";
        expressCompany.setText(newOrderBean.getExpress_company()+"(¥"+newOrderBean.getPreshared_price()+")");
        deliverAddressTv.setText(newOrderBean.getDeliver_address());
        deliverNameTv.setText(newOrderBean.getDeliver_name());
        receiverNameTv.setText(newOrderBean.getReceiver_name());
        receiverAddressTv.setText(newOrderBean.getReceiver_address());
        distanceTv.setText(newOrderBean.getDistance());

        // The same order_time is shown twice: as a date "yyyy/MM/dd" and as a time "HH:mm".
        orderingDayTv.setText(DateUtil.formatDate(newOrderBean.getOrder_time(),"yyyy/MM/dd"));
        orderingHourTv.setText(DateUtil.formatDate(newOrderBean.getOrder_time(),"HH:mm"));
        if (!TextUtils.isEmpty(newOrderBean.getEstimated_time())){
            // Expects a day and a time separated by whitespace; "today 18:00" gives ["today",
            // "18:00"]. Index 1 below requires at least two parts.
            estimatedTimeParts = newOrderBean.getEstimated_time().split("\\s+");
        }else {
            estimatedTimeParts = new String[]{"",""};
        }
        getDayTv.setText(estimatedTimeParts[0]);
        getHourTv.setText(estimatedTimeParts[1]);

        weightTv.setText(newOrderBean.getGoods_weight());
        typeTv.setText(newOrderBean.getGoods_type());

        // The countdown is hidden for every express order.
        countDownTv.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntentData read the new extras. Without it, getIntent would still
        // return the first launch intent.
        setIntent(intent);
        getIntentData();
        LogUtil.d("Dialog","onNewIntent");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("Dialog","onDestroy");
    }

    @OnClick({R.id.cl_order, R.id.get_order_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is closed first; the posted event then lets a subscriber open the order
            // detail.
            case R.id.cl_order:// view order detail
                onBackPressed();
                EventBus.getDefault().post(new OrderDetailEvent(orderId, Constants.OrderType.EXPRESS));
                break;
            case R.id.get_order_btn:
                // isFastClick comes from BaseActivity and drops rapid repeat taps before any
                // request is sent.
                if (!isFastClick()) {
                    // If remove returns true, the announcement was still queued and had not
                    // started. If it returns false, it may be playing now, so any current speech
                    // is stopped.
                    if (!App.getInstance().getListQueue().remove(readMsgExpress)){
                        if (SpeechUtil.isSpeaking()){
                            SpeechUtil.stopSpeaking();
                        }
                    }
                    // The outcome comes back through fetchReceiveOrderSuccess, the
                    // DialogContract.View callback.
                    mPresenter.fetchReceiveOrder(orderId);
                }
                break;
        }
    }

    @Override
    public void fetchReceiveOrderSuccess(String msg) {
        // Shows a fixed toast first, then the server's msg after the screen has closed.
        ToastUtils.showShort("抢到了");
        onBackPressed();
        EventBus.getDefault().post(new OrderDetailEvent(orderId, Constants.OrderType.EXPRESS));
        ToastUtils.showShort(msg);
    }
}
