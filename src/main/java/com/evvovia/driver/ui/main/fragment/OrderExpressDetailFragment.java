/*
 * Shows one express order and steps the driver through accepting, weighing and quoting, checking
 * payment, entering or printing the waybill, and viewing the waybill image. The presenter passes
 * each load to fetchMainSuccess, which fills the text, parses order_status into orderStatus, and
 * redraws the timeline, buttons and map. The click handlers then choose the next request from that
 * same orderStatus. A quote takes two dialogs: the weight goes to fetchGetWeightPrice, and its
 * reply opens a price dialog whose value is sent with the saved weight, either as a new offer or,
 * when isCorrecting is set, as a correction. Each successful change calls reload.
 */
package com.evvovia.driver.ui.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.GsonUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.contract.MainDetailContract;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.model.bean.WeightPriceBean;
import com.evvovia.driver.presenter.main.MainDetailPresenter;
import com.evvovia.driver.ui.home.event.FetchEvent;
import com.evvovia.driver.ui.print.PrintExpressActivity;
import com.evvovia.driver.util.CallPhoneUtil;
import com.evvovia.driver.util.DateUtil;
import com.evvovia.driver.util.DialogUtil;
import com.evvovia.driver.util.SystemUtil;
import com.evvovia.driver.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 快递订单详情. order_status drives the two buttons: 0 accept, 1 quote by weight, 2 check payment
 * (main_detail_hint corrects the quote), 3 enter the waybill number or print the e-waybill,
 * 4 view the waybill image.
 */
public class OrderExpressDetailFragment extends BaseFragment<MainDetailPresenter> implements MainDetailContract.View {

    /**
     * Colour for timeline steps and arrows already reached; COLOR_TODO is used for the rest.
     */
    private static final int COLOR_DONE = Color.parseColor("#FD4C17");
    private static final int COLOR_TODO = Color.parseColor("#BBBBBB");

    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.ll_item)
    LinearLayout llDetail;
    @BindView(R.id.main_detail_btn_left)
    TextView tvLeftBtn;
    @BindView(R.id.main_detail_btn_right)
    TextView tvRightBtn;
    @BindView(R.id.home_detail_have_order)
    TextView haveOrderTv;
    @BindView(R.id.home_detail_offered)
    TextView offeredTv;
    @BindView(R.id.home_detail_user_pay)
    TextView paidTv;
    @BindView(R.id.home_detail_entry)
    TextView entryTv;
    @BindView(R.id.home_detail_completed)
    TextView completedTv;
    @BindView(R.id.tv_deliver)
    TextView deliverName;
    @BindView(R.id.tv_deliver_phone)
    TextView deliverPhone;
    @BindView(R.id.tv_deliver_address_value)
    TextView deliverAddress;
    @BindView(R.id.home_detail_receiver_address)
    TextView receiverAddress;
    @BindView(R.id.home_detail_receiver_value)
    TextView receiverName;
    @BindView(R.id.home_detail_weight)
    TextView weightTv;
    @BindView(R.id.home_detail_goods_type)
    TextView goodsType;
    @BindView(R.id.home_detail_express)
    TextView express;
    @BindView(R.id.place_order_time_value)
    TextView orderTime;
    @BindView(R.id.get_time_value)
    TextView pickTime;
    @BindView(R.id.order_num_value)
    TextView orderNumber;
    @BindView(R.id.order_remark_value)
    TextView remarkTv;
    @BindView(R.id.order_pick_code_value)
    TextView pickCodeTv;
    @BindView(R.id.order_is_pack_value)
    TextView isPackTv;
    @BindView(R.id.home_detail_arrow_one)
    ImageView arrowOne;
    @BindView(R.id.home_detail_arrow_two)
    ImageView arrowTwo;
    @BindView(R.id.home_detail_arrow_three)
    ImageView arrowThree;
    @BindView(R.id.home_detail_arrow_four)
    ImageView arrowFour;
    @BindView(R.id.main_detail_hint)
    TextView orderHint;
    @BindView(R.id.main_detail_price)
    TextView orderPrice;
    @BindView(R.id.pick_code_group)
    Group pickCodeGroup;

    private AMap aMap;
    private String orderId;
    private MainDetailBean detailBean;
    /**
     * -1 means unknown or unloaded; showButtons then hides every action and onClick matches no
     * case.
     */
    private int orderStatus = -1;
    /**
     * Weight typed for the quote in progress; it goes out with the price the driver confirms.
     */
    private String mWeight;
    /**
     * True while the quote in progress corrects an existing one (status 2).
     */
    private boolean isCorrecting;

    public static OrderExpressDetailFragment newInstance(String orderId) {
        OrderExpressDetailFragment fragment = new OrderExpressDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_express_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // orderId comes from the arguments bundle that newInstance fills; it is null if there are
        // no arguments.
        orderId = getArguments() == null ? null : getArguments().getString("orderId");
        // The map is started with no saved state; the lifecycle methods below forward resume,
        // pause and destroy to it.
        textureMapView.onCreate(null);
        aMap = textureMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Details stay hidden until the first successful load makes them visible.
        llDetail.setVisibility(View.GONE);
        // Hides all buttons until the status is known; showButtons returns before it reads
        // detailBean.
        showButtons(-1);
        mPresenter.fetchMainDetail(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (textureMapView != null) textureMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textureMapView != null) textureMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed before the fragment's own view teardown runs.
        if (textureMapView != null) textureMapView.onDestroy();
        super.onDestroyView();
    }

    @OnClick({R.id.main_detail_btn_left, R.id.main_detail_btn_right, R.id.order_num_value, R.id.main_detail_hint,
            R.id.iv_deliver_phone, R.id.iv_navigation, R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                pop();
                break;
            case R.id.order_num_value:
                SystemUtil.copyToClipBoard(mActivity, orderNumber.getText().toString().trim());
                break;
            case R.id.iv_deliver_phone:
                if (detailBean != null) CallPhoneUtil.callPhone(mActivity, detailBean.getDeliver_mobile());
                break;
            case R.id.iv_navigation:
                if (detailBean != null) navigate();
                break;
            case R.id.main_detail_hint:
                //修改报价
                if (orderStatus == 2) {
                    isCorrecting = true;
                    showWeightDialog();
                }
                break;
            case R.id.main_detail_btn_left:
                //录入快递单号
                if (orderStatus == 3) {
                    showInputDialog("录入快递单号", "请输入快递单号", "", InputType.TYPE_CLASS_TEXT,
                            number -> mPresenter.fetchEntryExpress(orderId, number));
                }
                break;
            case R.id.main_detail_btn_right:
                // Each status maps to one action: 0 accept, 1 weigh and quote, 2 check payment, 3
                // open the print preview, 4 fetch the waybill image.
                switch (orderStatus) {
                    case 0:
                        mPresenter.fetchReceiveOrder(orderId);
                        break;
                    case 1:
                        // Cleared so the later price dialog sends a first offer rather than a
                        // correction.
                        isCorrecting = false;
                        showWeightDialog();
                        break;
                    case 2:
                        mPresenter.fetchPayStatus(orderId);
                        break;
                    case 3:
                        mPresenter.fetchPreviewExpress(orderId);
                        break;
                    case 4:
                        mPresenter.fetchPrintExpress(orderId);
                        break;
                }
                break;
        }
    }

    @OnLongClick({R.id.tv_deliver_phone, R.id.tv_deliver_address_value, R.id.order_detail_cl_receiver})
    public boolean onLongClick(View view) {
        String text;
        switch (view.getId()) {
            case R.id.tv_deliver_phone:
                text = deliverPhone.getText().toString();
                break;
            case R.id.tv_deliver_address_value:
                text = deliverAddress.getText().toString();
                break;
            default:
                // Any other long-pressed view, here only the receiver block, copies the receiver
                // name, phone and address text as shown.
                text = receiverName.getText() + " " + receiverAddress.getText();
                break;
        }
        SystemUtil.copyToClipBoard(mActivity, text.trim());
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    @Override
    public void fetchMainSuccess(MainDetailBean bean) {
        detailBean = bean;
        llDetail.setVisibility(View.VISIBLE);
        deliverName.setText(bean.getDeliver_name());
        deliverPhone.setText(bean.getDeliver_mobile());
        deliverAddress.setText(bean.getDeliver_address());
        // Name and phone are joined with two spaces into one line, and the receiver long press
        // copies that line.
        receiverName.setText(bean.getReceiver_name() + "  " + bean.getReceiver_mobile());
        receiverAddress.setText(bean.getReceiver_address());
        weightTv.setText(bean.getGoods_weight());
        goodsType.setText(bean.getGoods_type());
        express.setText(bean.getExpress_company());
        orderTime.setText(DateUtil.formatDate(bean.getOrder_time(), "yyyy-MM-dd HH:mm"));
        pickTime.setText(bean.getPick_time());
        orderNumber.setText(bean.getOrder_sn());
        // An empty remark shows a placeholder instead of a blank.
        remarkTv.setText(TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());
        pickCodeTv.setText(bean.getPick_code());
        // The whole pick-code group hides when the order has no pick code.
        pickCodeGroup.setVisibility(TextUtils.isEmpty(bean.getPick_code()) ? View.GONE : View.VISIBLE);
        isPackTv.setText("1".equals(bean.getIs_pack()) ? "需要打包" : "无需打包");

        try {
            // For example "3" gives 3, while null, "" or "abc" throw NumberFormatException and
            // give -1, which hides every action.
            orderStatus = Integer.parseInt(bean.getOrder_status());
        } catch (NumberFormatException e) {
            orderStatus = -1;
        }
        // Steps, buttons and markers are all redrawn from the same parsed status, after detailBean
        // is set, because showButtons reads prices from it.
        showSteps(orderStatus);
        showButtons(orderStatus);
        showMarkers(bean);
    }

    @Override
    public void fetchMainFailed() {
        // The order's state is unknown, so no action is offered on it.
        showButtons(-1);
    }

    @Override
    public void fetchReceiveOrderSuccess() {
        ToastUtil.shortShow("接单成功");
        reload();
    }

    @Override
    public void fetchOfferPriceSuccess() {
        ToastUtil.shortShow("报价成功，等待用户支付");
        reload();
    }

    @Override
    public void fetchEntryExpressSuccess() {
        ToastUtil.shortShow("快递单号录入成功");
        reload();
    }

    @Override
    public void fetchPrintExpressSuccess(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtil.shortShow("暂无面单图片");
            return;
        }
        Dialog dialog = DialogUtil.showCenterDialog(mActivity, R.layout.dialog_express_image);
        ImageView imageView = dialog.findViewById(R.id.iv_express_image);
        // The image's content description is set to its URL.
        imageView.setContentDescription(imgUrl);
        ImageLoader.load(this, imgUrl, imageView);
        dialog.findViewById(R.id.tv_express_image_close).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public void fetchPreviewExpressSuccess(ExpressPreviewBean previewBean) {
        Intent intent = new Intent(mActivity, PrintExpressActivity.class);
        intent.putExtra("previewUrl", previewBean.getHtml());
        intent.putExtra("previewInfo", GsonUtils.toJson(previewBean.getOrder()));
        intent.putExtra("orderInfo", GsonUtils.toJson(detailBean));
        // The request code lets onActivityResult reload the order when printing returns RESULT_OK.
        startActivityForResult(intent, Constants.RequestCode.PRINT_BACK);
    }

    @Override
    public void fetchGetWeightPriceSuccess(WeightPriceBean weightPriceBean) {
        // The price field starts with the server's suggested price for the weight, and the driver
        // may change it before confirming.
        showInputDialog(isCorrecting ? "修改报价(元)" : "确认报价(元)", "请输入价格", weightPriceBean.getPrice(),
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, price -> {
                    // Both calls go out as (order_id, price, weight).
                    if (isCorrecting) {
                        // isCorrecting is read when the driver confirms, so it follows the last
                        // button that opened the weight dialog.
                        mPresenter.fetchCheckPrice(orderId, price, mWeight);
                    } else {
                        mPresenter.fetchOfferPrice(orderId, price, mWeight);
                    }
                });
    }

    @Override
    public void fetchCheckPriceSuccess() {
        ToastUtil.shortShow("报价已修改");
        reload();
    }

    @Override
    public void fetchPayStatusSuccess() {
        ToastUtil.shortShow("用户已支付");
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed print leaves the screen as it is; only RESULT_OK reloads.
        if (requestCode == Constants.RequestCode.PRINT_BACK && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    /**
     * Reloads this order after a change and tells the order list to fetch again.
     */
    private void reload() {
        // Loads the order again so buttons and steps move to the new status, then posts FetchEvent
        // so listening lists reload too.
        mPresenter.fetchMainDetail(orderId);
        EventBus.getDefault().post(new FetchEvent());
    }

    private void showWeightDialog() {
        // Decimal input is allowed so weights such as 1.5 can be entered.
        showInputDialog("请输入物品重量(kg)", "请输入重量", "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                weight -> {
                    // The weight is kept here because the price reply does not carry it, and the
                    // confirmed price must be sent together with it.
                    mWeight = weight;
                    mPresenter.fetchGetWeightPrice(orderId, weight);
                });
    }

    private void showInputDialog(String title, String hint, String text, int inputType, OnInputListener listener) {
        // One dialog layout serves waybill, weight and price input; only the title, hint, input
        // type, starting text and listener differ.
        Dialog dialog = DialogUtil.showCenterDialog(mActivity, R.layout.dialog_express_input);
        TextView titleTv = dialog.findViewById(R.id.tv_input_title);
        EditText input = dialog.findViewById(R.id.et_input);
        titleTv.setText(title);
        input.setHint(hint);
        input.setInputType(inputType);
        input.setText(text);
        dialog.findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_input_confirm).setOnClickListener(v -> {
            String value = input.getText().toString().trim();
            // Empty or all-space input shows the hint as a toast and leaves the dialog open for
            // another try.
            if (TextUtils.isEmpty(value)) {
                ToastUtil.shortShow(hint);
                return;
            }
            // The dialog closes before the listener runs, so a listener that opens another dialog
            // shows it on its own.
            dialog.dismiss();
            listener.onInput(value);
        });
    }

    /**
     * Steps light up as the status passes them: accepted 1, quoted 2, paid 3, entered and done 4.
     */
    private void showSteps(int status) {
        // With status 2, steps 0 and 1 and arrow 0 are lit; status 4 lights everything, and status
        // 0 or -1 lights nothing.
        TextView[] steps = {haveOrderTv, offeredTv, paidTv, entryTv, completedTv};
        ImageView[] arrows = {arrowOne, arrowTwo, arrowThree, arrowFour};
        for (int i = 0; i < steps.length; i++) {
            // Thresholds per step are 1, 2, 3, 4, 4, so the last two steps light together at
            // status 4.
            steps[i].setTextColor(status >= Math.min(i + 1, 4) ? COLOR_DONE : COLOR_TODO);
        }
        for (int i = 0; i < arrows.length; i++) {
            // Arrow thresholds are 2, 3, 4, 4, so an arrow lights only when the step after it is
            // reached.
            arrows[i].setColorFilter(status >= Math.min(i + 2, 4) ? COLOR_DONE : COLOR_TODO);
        }
    }

    private void showButtons(int status) {
        tvLeftBtn.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        // Statuses above 4 keep the hint and price visible but show no action button.
        tvRightBtn.setVisibility(status >= 0 && status <= 4 ? View.VISIBLE : View.GONE);
        orderHint.setVisibility(status >= 0 ? View.VISIBLE : View.GONE);
        // Returns before detailBean is read, which may still be null while status is -1.
        if (status < 0) return;
        switch (status) {
            case 0:
                tvRightBtn.setText("立即接单");
                break;
            case 1:
                tvRightBtn.setText("称重报价");
                break;
            case 2:
                tvRightBtn.setText("查看支付");
                break;
            case 3:
                tvLeftBtn.setText("录入单号");
                tvRightBtn.setText("打印面单");
                break;
            case 4:
                tvRightBtn.setText("查看面单");
                break;
        }
        // Statuses 0 and 1 show the estimated preshared_price; from status 2 the total_price is
        // shown. Status 2 also labels the hint as a tap-to-correct prompt.
        if (status < 2) {
            orderHint.setText("预估价格");
            orderPrice.setText("¥" + detailBean.getPreshared_price());
        } else {
            orderHint.setText(status == 2 ? "报价有误？点击修改" : "订单价格");
            orderPrice.setText("¥" + detailBean.getTotal_price());
        }
    }

    private void showMarkers(MainDetailBean bean) {
        // Old markers are removed on each load so only this order's two points remain.
        aMap.clear();
        LatLng deliver = toLatLng(bean.getDeliver_lat(), bean.getDeliver_lng());
        LatLng receiver = toLatLng(bean.getReceiver_lat(), bean.getReceiver_lng());
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (deliver != null) {
            aMap.addMarker(new MarkerOptions().position(deliver).title("寄件:" + bean.getDeliver_address()));
            builder.include(deliver);
        }
        if (receiver != null) {
            aMap.addMarker(new MarkerOptions().position(receiver).title("收件:" + bean.getReceiver_address()));
            builder.include(receiver);
        }
        // The camera moves only when at least one point exists, so bounds are never built empty.
        if (deliver != null || receiver != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * Opens a map app at the pickup (sender) address.
     */
    private void navigate() {
        LatLng deliver = toLatLng(detailBean.getDeliver_lat(), detailBean.getDeliver_lng());
        // A missing or unparsable location falls back to "0,0", and the encoded address query is
        // still sent.
        String point = deliver == null ? "0,0" : deliver.latitude + "," + deliver.longitude;
        Uri uri = Uri.parse("geo:" + point + "?q=" + Uri.encode(detailBean.getDeliver_address()));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortShow("未找到可用的地图应用");
        }
    }

    private static LatLng toLatLng(String lat, String lng) {
        try {
            // Both invalid text (NumberFormatException) and a null value (NullPointerException)
            // give null, which callers treat as no location.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Receives the trimmed, non-empty value from showInputDialog after its dialog has closed.
     */
    private interface OnInputListener {
        void onInput(String value);
    }
}
