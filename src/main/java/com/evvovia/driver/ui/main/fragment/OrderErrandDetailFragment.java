/*
 * Shows one errand order to the driver and moves it through arriving at the store, picking up with
 * photos, and confirming delivery. The presenter hands each loaded order to
 * fetchRunOrderDetailSuccess, which keeps it in detailBean and sets every visible part from
 * order_status, is_arrived_store and isFreeBuy: addresses, goods, timeline, photo area, buttons
 * and map markers. The main button sends the next step to the presenter, and each success callback
 * loads the order again, so the screen always redraws from server data. Photos follow a fixed
 * chain: permission check, camera capture into cameraSavePath, Luban compression, and an upload
 * tagged with the request code. The returned URLs are then held for the pick-up request.
 */
package com.evvovia.driver.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.contract.ErrandDetailContract;
import com.evvovia.driver.model.bean.RunOrderDetailBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.presenter.main.ErrandDetailPresenter;
import com.evvovia.driver.ui.commondialog.event.InsuranceEvent;
import com.evvovia.driver.ui.home.event.FetchEvent;
import com.evvovia.driver.ui.main.adapter.ProductInfoAdapter;
import com.evvovia.driver.util.CallPhoneUtil;
import com.evvovia.driver.util.DateUtil;
import com.evvovia.driver.util.DialogUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SystemUtil;
import com.evvovia.driver.util.ToastUtil;
import com.evvovia.driver.util.Utils;
import com.evvovia.driver.widget.DesignLinearLayout;
import com.evvovia.driver.widget.DesignRelativeLayout;
import com.evvovia.driver.widget.DesignTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 跑腿订单详情
 * order_status 0 未接单, 1 已接单 (到店 when is_arrived_store is "1"), 2 已取货, 3 已完成.
 */
public class OrderErrandDetailFragment extends BaseFragment<ErrandDetailPresenter> implements ErrandDetailContract.View {

    @BindView(R.id.map)
    TextureMapView textureMapView;
    @BindView(R.id.order_encoding_value)
    TextView order_encoding_value;
    @BindView(R.id.tv_deliver_name_key)
    TextView tv_deliver_name_key;
    @BindView(R.id.tv_deliver_address)
    TextView tv_deliver_address;
    @BindView(R.id.cl_photo)
    ConstraintLayout cl_photo;
    @BindView(R.id.home_detail_receiver_value)
    TextView home_detail_receiver_value;
    @BindView(R.id.home_detail_receiver_address)
    TextView home_detail_receiver_address;
    @BindView(R.id.ll93)
    LinearLayout llDeliverContact;
    @BindView(R.id.ll175)
    LinearLayout llReceiverContact;
    @BindView(R.id.tv_receiver_mobile)
    TextView tv_receiver_mobile;
    @BindView(R.id.tv_deliver_mobile)
    TextView tv_deliver_mobile;
    @BindView(R.id.dll_free_buy)
    DesignLinearLayout dll_free_buy;
    @BindView(R.id.tv_product_des)
    TextView tv_product_des;
    @BindView(R.id.ll_product_pic_price)
    LinearLayout ll_product_pic_price;
    @BindView(R.id.iv_product_package)
    ImageView iv_product_package;
    @BindView(R.id.iv_product_price_vote)
    ImageView iv_product_price_vote;
    @BindView(R.id.ll_product_price_note)
    LinearLayout ll_product_price_note;
    @BindView(R.id.et_product_price)
    EditText et_product_price;
    @BindView(R.id.home_detail_weight)
    DesignTextView home_detail_weight;
    @BindView(R.id.home_detail_goods_type)
    DesignTextView home_detail_goods_type;
    @BindView(R.id.order_mileage_key)
    TextView orderMileageKey;
    @BindView(R.id.order_mileage_value)
    TextView orderMileageValue;
    @BindView(R.id.place_order_time_key)
    TextView placeOrderTimeKey;
    @BindView(R.id.place_order_time_value)
    TextView placeOrderTimeValue;
    @BindView(R.id.get_time_key)
    TextView getTimeKey;
    @BindView(R.id.get_time_value)
    TextView getTimeValue;
    @BindView(R.id.delivery_time_key)
    TextView deliveryTimeKey;
    @BindView(R.id.delivery_time_value)
    TextView deliveryTimeValue;
    @BindView(R.id.order_num_key)
    TextView orderNumKey;
    @BindView(R.id.order_num_value)
    TextView orderNumValue;
    @BindView(R.id.order_remark_key)
    TextView order_remark_key;
    @BindView(R.id.order_remark_value)
    TextView order_remark_value;
    @BindView(R.id.home_detail_have_order)
    TextView homeDetailHaveOrder;
    @BindView(R.id.home_detail_arrow_one)
    ImageView homeDetailArrowOne;
    @BindView(R.id.home_detail_arrow_two)
    ImageView homeDetailArrowTwo;
    @BindView(R.id.home_detail_arrow_three)
    ImageView homeDetailArrowThree;
    @BindView(R.id.home_detail_arrow_four)
    ImageView homeDetailArrowFour;
    @BindView(R.id.pick_up_photo)
    ImageView pickUpPhoto;
    @BindView(R.id.delivery_photo)
    ImageView receiptPhoto;
    @BindView(R.id.ll_item)
    NestedScrollView ll_item;
    @BindView(R.id.tv_release_order)
    DesignTextView tv_release_order;
    @BindView(R.id.main_detail_btn)
    TextView main_detail_btn;
    @BindView(R.id.tv_photo_pick_up)
    TextView tv_photo_pick_up;
    @BindView(R.id.tv_picked_up)
    TextView tvPickedUp;
    @BindView(R.id.tv_photo_arrived)
    TextView tvPhotoArrived;
    @BindView(R.id.tv_arrived)
    TextView tvArrived;
    @BindView(R.id.tv_errand_price)
    TextView tv_errand_price;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.divider_line)
    TextView dividerLine;
    @BindView(R.id.rv_product_info)
    RecyclerView rv_product_info;
    @BindView(R.id.iv_extend)
    ImageView ivExtend;
    @BindView(R.id.cl_product_info)
    ConstraintLayout cl_product_info;
    @BindView(R.id.tv_oeder_completed)
    TextView tv_oeder_completed;
    @BindView(R.id.cl_image)
    ConstraintLayout cl_image;
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;
    @BindView(R.id.ll_flow_path)
    LinearLayout ll_flow_path;
    @BindView(R.id.ll_root)
    View ll_root;
    @BindView(R.id.rl_product_price_float)
    DesignRelativeLayout rl_product_price_float;
    @BindView(R.id.v_mask)
    View v_mask;

    /**
     * The goods photo goes to goods_img and the receipt photo to invoice_img. These values double
     * as upload tags.
     */
    private static final int REQUEST_CODE_PICK_UP_PHOTO = 333;
    /**
     * Sent as a string, for example "444", the request code travels through compressPhoto and
     * driverUpload and comes back as the tag that driverUploadSuccess matches.
     */
    private static final int REQUEST_CODE_RECEIPT_PHOTO = 444;

    /**
     * Text colour for timeline nodes already reached; COLOR_TODO is used for the nodes after them.
     */
    private static final int COLOR_DONE = 0xFFFD4C17;
    private static final int COLOR_TODO = 0xFF999999;

    /**
     * Set only in newInstance and passed to every presenter call on this screen.
     */
    private String orderId;
    /**
     * Latest order from the server; it stays null until the first load succeeds, which is why
     * handlers that read it return early.
     */
    private RunOrderDetailBean detailBean;
    private ProductInfoAdapter productInfoAdapter;
    private AMap aMap;
    /**
     * Upload URLs for the current pick-up. Both must be set before pick-up can be confirmed, and
     * errandPickGoodsSuccess clears them afterwards.
     */
    private String goodsImg, invoiceImg;
    /**
     * One file path shared by both photo kinds; photo sets it before the camera starts and
     * compressPhoto reads it when the result comes back.
     */
    private File cameraSavePath;

    public static OrderErrandDetailFragment newInstance(String orderId) {
        OrderErrandDetailFragment fragment = new OrderErrandDetailFragment();
        fragment.orderId = orderId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_errand_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The adapter starts with an empty list; each load replaces its data with goods_list.
        productInfoAdapter = new ProductInfoAdapter(R.layout.item_product_info, new ArrayList<>());
        rv_product_info.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        rv_product_info.setNestedScrollingEnabled(false);
        rv_product_info.setAdapter(productInfoAdapter);
        // First load; everything shown on screen is filled in by fetchRunOrderDetailSuccess when
        // the reply arrives.
        mPresenter.fetchRunOrderDetail(orderId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view must receive onCreate before getMap is used; the saved state is passed on
        // to it.
        textureMapView.onCreate(savedInstanceState);
        aMap = textureMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void fetchRunOrderDetailSuccess(RunOrderDetailBean bean) {
        // Stored so that clicks, long clicks and onMainButton act on the order as it was last
        // loaded.
        detailBean = bean;
        String status = Utils.getNotNull(bean.getOrder_status());
        // Only the exact string "1" counts as arrived; null or any other value means the driver
        // has not reached the store.
        boolean arrivedStore = "1".equals(bean.getIs_arrived_store());
        boolean freeBuy = isFreeBuy(bean);

        tv_errand_price.setText("¥" + Utils.formatPrice(bean.getPrice(), 2));
        order_encoding_value.setText(Utils.getNotNull(bean.getPick_code()));

        //取货地址，就近购买不显示
        if (freeBuy) {
            // For a nearby purchase there is no fixed shop, so a label replaces the deliver name
            // and the address line is hidden.
            tv_deliver_name_key.setText("就近购买");
            setVisibility(tv_deliver_address, View.GONE);
        } else {
            tv_deliver_name_key.setText(Utils.getNotNull(bean.getDeliver_name()));
            tv_deliver_address.setText(Utils.getNotNull(bean.getDeliver_address()));
            setVisibility(tv_deliver_address, View.VISIBLE);
        }
        tv_deliver_mobile.setText(Utils.getNotNull(bean.getDeliver_mobile()));
        home_detail_receiver_value.setText(Utils.getNotNull(bean.getReceiver_name()));
        tv_receiver_mobile.setText(Utils.getNotNull(bean.getReceiver_mobile()));
        home_detail_receiver_address.setText(Utils.getNotNull(bean.getReceiver_address()));

        //商品
        setVisibility(dll_free_buy, freeBuy ? View.VISIBLE : View.GONE);
        tv_product_des.setText(Utils.getNotNull(bean.getGoods_desc()));
        home_detail_weight.setText(Utils.getNotNull(bean.getGoods_weight()));
        home_detail_goods_type.setText(Utils.getNotNull(bean.getGoods_type()));
        // A missing goods_list becomes an empty list, so a previous order's goods do not stay on
        // screen.
        productInfoAdapter.setNewData(bean.getGoods_list() == null ? new ArrayList<>() : bean.getGoods_list());

        //订单信息
        orderMileageValue.setText(Utils.getNotNull(bean.getErrand_distance()));
        placeOrderTimeValue.setText(formatTime(bean.getOrder_time()));
        getTimeValue.setText(formatTime(bean.getPick_time()));
        deliveryTimeValue.setText(formatTime(bean.getArrive_time()));
        orderNumValue.setText(Utils.getNotNull(bean.getOrder_sn()));
        order_remark_value.setText(Utils.getNotNull(bean.getRemark()));

        //流程：已接单 → 已到店 → 已取货 → 已送达 → 已完成
        int reached;
        // Maps status to the index of the last lit timeline node. For example, status "1" before
        // arrival gives 0 (accepted only), after arrival 1, "2" gives 2 (picked up), "3" gives 4
        // (all nodes). Any other status gives -1. Index 3 is only ever lit together with index 4.
        switch (status) {
            case "1":
                reached = arrivedStore ? 1 : 0;
                break;
            case "2":
                reached = 2;
                break;
            case "3":
                reached = 4;
                break;
            default:
                reached = -1;
                break;
        }
        // Five nodes with four arrows between them; arrow i links node i to node i+1.
        TextView[] nodes = {homeDetailHaveOrder, tv_photo_pick_up, tvPickedUp, tvPhotoArrived, tvArrived};
        ImageView[] arrows = {homeDetailArrowOne, homeDetailArrowTwo, homeDetailArrowThree, homeDetailArrowFour};
        for (int i = 0; i < nodes.length; i++) {
            // With reached 2, nodes 0 to 2 use COLOR_DONE and nodes 3 and 4 use COLOR_TODO.
            nodes[i].setTextColor(i <= reached ? COLOR_DONE : COLOR_TODO);
        }
        for (int i = 0; i < arrows.length; i++) {
            // Arrows use a strict comparison, so an arrow is only solid once the node after it is
            // reached. With reached 2, arrows 0 and 1 are solid and arrows 2 and 3 are faded.
            arrows[i].setAlpha(i < reached ? 1f : 0.3f);
        }
        // The completed badge shows only for status "3".
        setVisibility(tv_oeder_completed, "3".equals(status) ? View.VISIBLE : View.GONE);

        //到店后拍照取货
        boolean picking = "1".equals(status) && arrivedStore;
        // The photo area shows only while the driver stands at the store awaiting pick-up, which
        // is status "1" after arrival.
        setVisibility(cl_photo, picking ? View.VISIBLE : View.GONE);
        // The goods price field is needed only when a nearby purchase is being picked up, because
        // onMainButton then sends the typed price.
        setVisibility(ll_product_price_note, picking && freeBuy ? View.VISIBLE : View.GONE);

        //取货后显示取货照片
        boolean pickedUp = "2".equals(status) || "3".equals(status);
        // After pick-up, the stored photos show if at least one URL is valid; both image views are
        // loaded even if one URL is empty.
        if (pickedUp && (Utils.isValidString(bean.getGoods_img()) || Utils.isValidString(bean.getInvoice_img()))) {
            setVisibility(ll_product_pic_price, View.VISIBLE);
            ImageLoader.load(this, bean.getGoods_img(), iv_product_package);
            ImageLoader.load(this, bean.getInvoice_img(), iv_product_price_vote);
        } else {
            setVisibility(ll_product_pic_price, View.GONE);
        }

        //底部按钮
        setVisibility(tv_release_order, "1".equals(status) ? View.VISIBLE : View.GONE);
        // Status "1" offers arriving first and then confirming pick-up, status "2" offers
        // confirming delivery, and any other status hides the button.
        if ("1".equals(status)) {
            main_detail_btn.setText(arrivedStore ? "确认取货" : "到达商家");
            setVisibility(main_detail_btn, View.VISIBLE);
        } else if ("2".equals(status)) {
            main_detail_btn.setText("确认送达");
            setVisibility(main_detail_btn, View.VISIBLE);
        } else {
            setVisibility(main_detail_btn, View.GONE);
        }

        // Markers are redrawn on every load, so they follow any change in either address.
        showMarkers(bean);
    }

    @OnClick({R.id.order_num_value, R.id.pick_up_photo, R.id.delivery_photo, R.id.tv_release_order, R.id.main_detail_btn,
            R.id.iv_extend, R.id.iv_navigation, R.id.iv_receiver_navigation, R.id.iv_deliver_phone, R.id.iv_receiver_phone,
            R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                pop();
                break;
            case R.id.order_num_value:
                copy(orderNumValue.getText().toString().trim());
                break;
            case R.id.iv_extend:
                //收起/展开商品列表
                boolean fold = rv_product_info.getVisibility() == View.VISIBLE;
                // The list's current visibility decides the toggle. A visible list is folded with
                // a down arrow; a hidden one is opened with an up arrow.
                setVisibility(rv_product_info, fold ? View.GONE : View.VISIBLE);
                setVisibility(dividerLine, fold ? View.GONE : View.VISIBLE);
                ivExtend.setImageResource(fold ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
                break;
            case R.id.pick_up_photo:
                checkPermission(REQUEST_CODE_PICK_UP_PHOTO);
                break;
            case R.id.delivery_photo:
                checkPermission(REQUEST_CODE_RECEIPT_PHOTO);
                break;
            case R.id.tv_release_order:
                // Releasing needs only orderId, so it does not wait for detailBean. The presenter
                // is called only after the right button is confirmed.
                Dialog dialog = DialogUtil.showTwoButtonDialog(mActivity, "释放订单", "确定释放该订单吗？", "取消", "确定");
                dialog.findViewById(R.id.bt_left).setOnClickListener(v -> dialog.dismiss());
                dialog.findViewById(R.id.bt_right).setOnClickListener(v -> {
                    dialog.dismiss();
                    mPresenter.releaseOrder(orderId);
                });
                break;
            case R.id.main_detail_btn:
                onMainButton();
                break;
            default:
                // Phone and navigation actions read numbers and coordinates from the loaded order,
                // so they do nothing until the first load succeeds.
                if (detailBean == null) return;
                switch (view.getId()) {
                    case R.id.iv_deliver_phone:
                        CallPhoneUtil.callPhone(mActivity, detailBean.getDeliver_mobile());
                        break;
                    case R.id.iv_receiver_phone:
                        CallPhoneUtil.callPhone(mActivity, detailBean.getReceiver_mobile());
                        break;
                    case R.id.iv_navigation:
                        navigate(detailBean.getDeliver_lat(), detailBean.getDeliver_lng(), detailBean.getDeliver_address());
                        break;
                    case R.id.iv_receiver_navigation:
                        navigate(detailBean.getReceiver_lat(), detailBean.getReceiver_lng(), detailBean.getReceiver_address());
                        break;
                }
                break;
        }
    }

    @OnLongClick({R.id.order_detail_cl_deliver_info, R.id.order_detail_cl_receiver})
    public boolean onLongClick(View view) {
        // Returns true even before loading, so the long press is consumed and no click follows.
        if (detailBean == null) return true;
        switch (view.getId()) {
            case R.id.order_detail_cl_deliver_info:
                // Name, phone and address are joined with single spaces into one copied string.
                copy(Utils.getNotNull(detailBean.getDeliver_name()) + " " + Utils.getNotNull(detailBean.getDeliver_mobile())
                        + " " + Utils.getNotNull(detailBean.getDeliver_address()));
                break;
            case R.id.order_detail_cl_receiver:
                copy(Utils.getNotNull(detailBean.getReceiver_name()) + " " + Utils.getNotNull(detailBean.getReceiver_mobile())
                        + " " + Utils.getNotNull(detailBean.getReceiver_address()));
                break;
        }
        return true;
    }

    /**
     * 1 accepted: arrive at the store first, then pick up with both photos (and the goods price
     * for a nearby purchase); 2 picked up: arrive.
     */
    private void onMainButton() {
        if (detailBean == null) return;
        String status = Utils.getNotNull(detailBean.getOrder_status());
        boolean freeBuy = isFreeBuy(detailBean);
        // Flag sent with both pick-up and arrival: "1" for a nearby purchase, otherwise "0".
        String isSyg = freeBuy ? "1" : "0";
        if ("1".equals(status)) {
            // The first press in status "1" only reports arrival at the store. Pick-up is checked
            // only after a reload shows is_arrived_store as "1".
            if (!"1".equals(detailBean.getIs_arrived_store())) {
                mPresenter.errandArrivedStore(orderId);
                return;
            }
            // Checked in order goods photo, receipt photo, then price, and the first missing item
            // stops the request with its own message.
            if (!Utils.isValidString(goodsImg)) {
                ToastUtil.shortShow("请上传商品照片");
                return;
            }
            if (!Utils.isValidString(invoiceImg)) {
                ToastUtil.shortShow("请上传小票照片");
                return;
            }
            // Stays empty for normal errands; only a nearby purchase sends a typed price.
            String goodsPrice = "";
            if (freeBuy) {
                goodsPrice = et_product_price.getText().toString().trim();
                if (!Utils.isValidString(goodsPrice)) {
                    ToastUtil.shortShow("请输入商品价格");
                    return;
                }
            }
            mPresenter.errandPickGoods(orderId, goodsImg, invoiceImg, goodsPrice, isSyg);
        } else if ("2".equals(status)) {
            // Arrival sends the order's pick_code together with the nearby-purchase flag.
            mPresenter.errandArrived(orderId, detailBean.getPick_code(), isSyg);
        }
    }

    @Override
    public void errandArrivedStoreSuccess(String insurance) {
        // Posts InsuranceEvent only when the server returns a non-empty value; the order is loaded
        // again in every case.
        if (Utils.isValidString(insurance)) {
            EventBus.getDefault().post(new InsuranceEvent(insurance));
        }
        mPresenter.fetchRunOrderDetail(orderId);
    }

    @Override
    public void driverUploadSuccess(UploadFileBean bean, String tag) {
        if (bean == null) return;
        ImageView target;
        // The tag is the request code as a string, so "333" fills goodsImg and "444" fills
        // invoiceImg. Any other tag is ignored.
        if (("" + REQUEST_CODE_PICK_UP_PHOTO).equals(tag)) {
            goodsImg = bean.getUrl();
            target = pickUpPhoto;
        } else if (("" + REQUEST_CODE_RECEIPT_PHOTO).equals(tag)) {
            invoiceImg = bean.getUrl();
            target = receiptPhoto;
        } else {
            return;
        }
        // Clears the camera icon and switches to CENTER_CROP so the uploaded photo fills the frame
        // instead of being centred like the icon.
        target.setImageBitmap(null);
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(this, bean.getUrl(), target);
    }

    @Override
    public void errandPickGoodsSuccess() {
        // The photos belong to this pick-up only.
        goodsImg = null;
        invoiceImg = null;
        // Restores the camera icon with CENTER scaling so the next pick-up starts with empty photo
        // slots.
        pickUpPhoto.setScaleType(ImageView.ScaleType.CENTER);
        pickUpPhoto.setImageResource(android.R.drawable.ic_menu_camera);
        receiptPhoto.setScaleType(ImageView.ScaleType.CENTER);
        receiptPhoto.setImageResource(android.R.drawable.ic_menu_camera);
        mPresenter.fetchRunOrderDetail(orderId);
        // FetchEvent lets other screens that listen for it reload their orders.
        EventBus.getDefault().post(new FetchEvent());
    }

    @Override
    public void errandArrivedSuccess() {
        mPresenter.fetchRunOrderDetail(orderId);
        EventBus.getDefault().post(new FetchEvent());
    }

    @Override
    public void releaseOrderSuccess() {
        ToastUtil.shortShow("订单已释放");
        EventBus.getDefault().post(new FetchEvent());
        pop();
    }

    /**
     * 就近购买: errand_source "6" with buy_type "1", as the new-order popup tells it.
     */
    private boolean isFreeBuy(RunOrderDetailBean bean) {
        return "6".equals(Utils.getNotNull(bean.getErrand_source())) && "1".equals(bean.getBuy_type());
    }

    private String formatTime(String time) {
        // Invalid or empty times show as an empty string rather than being passed to DateUtil.
        return Utils.isValidString(time) ? DateUtil.formatDate(time, "yyyy/MM/dd HH:mm") : "";
    }

    private void copy(String text) {
        // Every copy ends with the same confirmation toast.
        SystemUtil.copyToClipBoard(mActivity, text);
        ToastUtil.shortShow("已复制");
    }

    private void navigate(String lat, String lng, String address) {
        // Without both coordinates no map app is opened; the driver sees a toast instead.
        if (!Utils.isValidString(lat) || !Utils.isValidString(lng)) {
            ToastUtil.shortShow("暂无位置信息");
            return;
        }
        // The label is encoded, so for lat "30.1", lng "120.2" and address "A B" the URI is
        // geo:30.1,120.2?q=30.1,120.2(A%20B).
        Uri geo = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(Utils.getNotNull(address)) + ")");
        try {
            // If no installed app handles geo URIs, startActivity throws
            // ActivityNotFoundException, and that becomes a toast.
            startActivity(new Intent(Intent.ACTION_VIEW, geo));
        } catch (ActivityNotFoundException e) {
            ToastUtil.shortShow("未找到可导航的地图应用");
        }
    }

    private void showMarkers(RunOrderDetailBean bean) {
        // Skipped if the map has not been set up in onActivityCreated yet.
        if (aMap == null) return;
        // Removes the previous load's markers so only the current two points remain.
        aMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = addMarker(builder, bean.getDeliver_lat(), bean.getDeliver_lng(), bean.getDeliver_address(),
                R.mipmap.src_logistics_start);
        // The OR keeps hasPoint true if either point was added, so one valid address still moves
        // the camera.
        hasPoint |= addMarker(builder, bean.getReceiver_lat(), bean.getReceiver_lng(), bean.getReceiver_address(),
                R.mipmap.src_logistics_end);
        if (hasPoint) {
            // Fits the camera to all added points with 100 of padding at the edges. Building
            // bounds with no points is avoided by the hasPoint check.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    private boolean addMarker(LatLngBounds.Builder builder, String lat, String lng, String address, int icon) {
        // A point with a missing coordinate adds no marker and is left out of the bounds.
        if (!Utils.isValidString(lat) || !Utils.isValidString(lng)) return false;
        LatLng point = new LatLng(Utils.toDouble(lat), Utils.toDouble(lng));
        aMap.addMarker(new MarkerOptions().position(point).title(Utils.getNotNull(address))
                .icon(BitmapDescriptorFactory.fromResource(icon)));
        builder.include(point);
        return true;
    }

    /**
     * 获取拍照权限
     */
    @SuppressLint("CheckResult")
    private void checkPermission(final int requestCode) {
        // RxPermissions emits true only when both storage and camera are granted. One refusal
        // leads to the failure toast.
        new RxPermissions(mActivity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        photo(requestCode);
                    } else {
                        ToastUtil.shortShow("获取权限失败");
                    }
                });
    }

    private void photo(int requestCode) {
        // Every capture writes to the same path from Constants.ORDER_DELIVERY_PATH, so each new
        // photo replaces the previous file.
        cameraSavePath = new File(Constants.ORDER_DELIVERY_PATH);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, Constants.FILE_PROVIDER_AUTHORITY, cameraSavePath);
            // The camera app needs write access to store the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The request code tells onActivityResult, and later the upload tag, which photo this is.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and unrelated results are ignored; only the two photo codes lead to
        // an upload.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == REQUEST_CODE_PICK_UP_PHOTO || requestCode == REQUEST_CODE_RECEIPT_PHOTO)) {
            // The code is turned into a string here and becomes the upload tag.
            compressPhoto("" + requestCode);
        }
    }

    private void compressPhoto(String tag) {
        Luban.with(mActivity)
                .load(cameraSavePath.getAbsolutePath())
                .ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.d("Luban", "onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Nothing is uploaded if Luban reports a file that does not exist.
                        if (!file.exists())
                            return;
                        // The file is sent under the form field name "file", with the file's own
                        // name.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        mPresenter.driverUpload(filePart, tag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression only logs the error and shows a toast. No upload is
                        // tried, so the photo slot stays as it was.
                        LogUtil.d("Luban", e.getMessage());
                        ToastUtil.shortShow("图片压缩失败");
                    }
                }).launch();
    }
}
