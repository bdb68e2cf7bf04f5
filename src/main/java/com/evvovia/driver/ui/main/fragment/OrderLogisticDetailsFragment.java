/*
 * Shows one logistics order to a driver: a map with the planned route, stop markers and a truck
 * location icon, under a draggable bottom sheet that holds the addresses, fees, order number and
 * an action button that depends on the order status. initEventAndData reads the order id and asks
 * the presenter for the order detail and the planned trace. The presenter answers through the
 * *_done methods, and logisticsDetail_done redraws the sheet, stores the bean that the click
 * handlers act on, and for most statuses queues another detail request 10 seconds later. Each
 * button action (accept, ship, loading complete, complete) ends by requesting the detail again, so
 * the page follows the status the server reports. Photos go through a permission check, camera
 * capture to a fixed file, Luban compression and an upload whose tag selects which of the two
 * image fields receives the returned URL.
 */
package com.evvovia.driver.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.App;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.component.ImageLoader;
import com.evvovia.driver.contract.LogisticDetailsContract;
import com.evvovia.driver.event.EventLocation;
import com.evvovia.driver.event.EventStartLocationOnce;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.model.bean.LogisticLoadingCompleteBean;
import com.evvovia.driver.model.bean.PlanTraceBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.presenter.main.LogisticDetailsPresenter;
import com.evvovia.driver.ui.home.event.FetchEvent;
import com.evvovia.driver.ui.main.event.RefreshPaidEvent;
import com.evvovia.driver.util.Animator;
import com.evvovia.driver.util.CallPhoneUtil;
import com.evvovia.driver.util.DialogUtil;
import com.evvovia.driver.util.LogUtil;
import com.evvovia.driver.util.SystemUtil;
import com.evvovia.driver.util.ToastUtil;
import com.evvovia.driver.util.Utils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 物流订单详情
 */
public class OrderLogisticDetailsFragment extends BaseFragment<LogisticDetailsPresenter> implements LogisticDetailsContract.View, AMap.InfoWindowAdapter {

    /**
     * The fragment forwards its onCreate/onResume/onPause/onDestroyView calls to this view, which
     * the map view needs in order to render and to release its resources.
     */
    @BindView(R.id.map_view)
    TextureMapView map_view;

    /**
     * Set in onActivityCreated from map_view. onLocationChanged and setMyLocationTruck return
     * early while it is null.
     */
    private AMap aMap;

    /**
     * With iv_customer_service2, the second back/service pair shown while the sheet is expanded:
     * initEventAndData makes them fully transparent, and onSlide gives them alpha slideOffset
     * while the first pair gets 1 - slideOffset, so the two pairs cross-fade.
     */
    @BindView(R.id.iv_back2)
    ImageView iv_back2;
    @BindView(R.id.iv_customer_service2)
    ImageView iv_customer_service2;

    /**
     * Both background halves and tv_title take the sheet's slideOffset as alpha, so they are
     * invisible while collapsed and opaque when fully expanded.
     */
    @BindView(R.id.v_background_top_half)
    View v_background_top_half;
    @BindView(R.id.v_background_bottom_half)
    View v_background_bottom_half;
    @BindView(R.id.tl_title)
    View tl_title;
    @BindView(R.id.iv_customer_service)
    ImageView iv_customer_service;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bottom_status)
    TextView tv_bottom_status;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_first_item)
    LinearLayout ll_first_item;
    @BindView(R.id.tv_title_left)
    TextView tv_title_left;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_prompt_line1)
    TextView tv_prompt_line1;
    @BindView(R.id.tv_prompt_line2)
    TextView tv_prompt_line2;
    @BindView(R.id.tv_route_start_address_name)
    TextView tv_route_start_address_name;
    @BindView(R.id.tv_route_midway_address_name)
    TextView tv_route_midway_address_name;
    @BindView(R.id.tv_route_end_address_name)
    TextView tv_route_end_address_name;
    @BindView(R.id.ll_route_midway_address_name)
    View ll_route_midway_address_name;
    @BindView(R.id.tv_address_contact_info)
    TextView tv_address_contact_info;
    @BindView(R.id.tv_contact_tips)
    TextView tv_contact_tips;
    @BindView(R.id.ll_timeout_parent)
    View ll_timeout_parent;
    @BindView(R.id.tv_timeout)
    TextView tv_timeout;
    @BindView(R.id.tv_truck_name)
    TextView tv_truck_name;
    @BindView(R.id.tv_truck_require)
    TextView tv_truck_require;
    @BindView(R.id.tv_estimated_income)
    TextView tv_estimated_income;
    @BindView(R.id.tv_using_time)
    TextView tv_using_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    /**
     * Header for status "2" only. logisticsDetail_done shows this one or ll_after, never both.
     */
    @BindView(R.id.rl_before)
    View rl_before;
    @BindView(R.id.ll_after)
    View ll_after;
    @BindView(R.id.rl_address_contact_info)
    View rl_address_contact_info;
    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;
    /**
     * Hidden whenever the sheet is slid above its collapsed position. Its bottom padding is set
     * from the first item's height, so it sits just above the peeked sheet.
     */
    @BindView(R.id.rl_110_refresh)
    View rl_110_refresh;
    /**
     * Photo upload area, visible only while the status is "11" or "12", the same statuses for
     * which the bottom button demands both photos.
     */
    @BindView(R.id.ll_photo)
    View ll_photo;
    @BindView(R.id.tv_title)
    View tv_title;
    @BindView(R.id.tv_optional_services)
    TextView tv_optional_services;
    @BindView(R.id.iv_driver_and_truck)
    ImageView iv_driver_and_truck;
    @BindView(R.id.iv_after_loading)
    ImageView iv_after_loading;
    /**
     * Read from the arguments in initEventAndData. Every refresh in this class uses it, except
     * refreshPaidOrder, which uses the id carried by its event.
     */
    private String orderID;
    /**
     * 是否可以轮询订单状态
     */
    private boolean canPolling = true;
    /**
     * Latest detail from the server, replaced on each response. It is null until the first
     * response, and each click handler that reads it checks for null first.
     */
    private LogisticBean logisticBean;
    /**
     * URLs returned by driverUpload_done for the selfie and the goods photo. Both must be
     * non-empty before loading complete is sent, and loadingComplete_done clears them so the next
     * stop needs new photos.
     */
    private String common_image, goods_image;


    public static OrderLogisticDetailsFragment newInstance(String orderID) {
        OrderLogisticDetailsFragment fragment = new OrderLogisticDetailsFragment();
        // Every detail, trace and polling request uses orderID. It goes in the arguments, so a
        // fragment the system recreates still has it.
        Bundle bundle = new Bundle();
        bundle.putString("orderID", orderID);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logistic_details;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * lastRefreshMillis limits the refresh button to one request per second; lastTimeMillis limits
     * the truck-icon restyling to one every 8 seconds. Both start at 0, so the first event of each
     * kind always passes.
     */
    private long lastRefreshMillis = 0, lastTimeMillis = 0;
    /**
     * Decoded once in initEventAndData and wrapped in a new descriptor each time
     * setMyLocationTruck runs.
     */
    private Bitmap myLocationIconTruck;

    /**
     * Registers for EventBus events, which requires the matching unregister in onDestroy. The
     * detail and trace requests run independently, so their responses may arrive in either order.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        orderID = getArguments() == null ? null : getArguments().getString("orderID");

        Animator.alpha(iv_back2, 0, 0, 0);
        Animator.alpha(iv_customer_service2, 0, 0, 0);

        myLocationIconTruck = BitmapFactory.decodeResource(getResources(), R.mipmap.src_location_truck);
        // The detail response fills the sheet and starts polling; the plan-trace response draws
        // the orange route and fits the camera.
        mPresenter.logisticsDetail_(orderID);
        mPresenter.getPlanTrace_(orderID);
    }

    /**
     * The map is created here with the saved state. The truck style is applied before the location
     * layer is turned on, and EventStartLocationOnce asks for a fix, which arrives later as an
     * EventLocation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (map_view != null) {
            map_view.onCreate(savedInstanceState);
            aMap = map_view.getMap();

            setMyLocationTruck();
            aMap.setMyLocationEnabled(true);
            EventBus.getDefault().post(new EventStartLocationOnce());

            aMap.getUiSettings().setZoomControlsEnabled(false);// 缩放按钮
            aMap.setInfoWindowAdapter(this);
            // Both branches return true, which consumes the click, so the map's default marker
            // behaviour does not run. The markers this class adds carry no title, so tapping them
            // hides rather than shows an info window.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    if (TextUtils.isEmpty(marker.getTitle())) {
                        marker.hideInfoWindow();
                        return true;
                    }
                    marker.showInfoWindow();
                    return true;
                }
            });

            // The first branch uses zoom 10 with no tilt or bearing.
            if (getCameraPosition() == null) {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(getTarget(), 10f, 0f, 0f)));
            } else
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(getCameraPosition()));
        }
    }

    /**
     * Runs on the main thread for each location event. It only re-applies the truck style, and
     * never moves the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(EventLocation locationEvent) {

        if (aMap == null) return;

        AMapLocation location = locationEvent.getLocation();

        //每隔8秒，更新一次卡车位置
        if (System.currentTimeMillis() - lastTimeMillis > 1000 * 8 && location != null) {
            lastTimeMillis = System.currentTimeMillis();
            //设置卡车的图标
            setMyLocationTruck();
        }
    }

    /**
     * The transparent stroke and fill hide the accuracy circle, so only the truck bitmap marks the
     * position.
     */
    private void setMyLocationTruck() {
        if (aMap == null) return;
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(myLocationIconTruck));// 设置定位的图标
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (map_view != null) map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map_view != null) map_view.onPause();
    }

    /**
     * The map is destroyed before super tears the view down, while map_view is still bound.
     */
    @Override
    public void onDestroyView() {
        if (map_view != null) map_view.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEventAndData. A queued poll is dropped with the page.
        EventBus.getDefault().unregister(this);
        handlerPollingOrder.removeMessages(0);
    }

    /**
     * Dispatches on the view id. Actions that need order data do nothing until the first detail
     * response has set logisticBean.
     */
    @OnClick({R.id.tv_bottom_status, R.id.iv_back, R.id.iv_customer_service, R.id.iv_refresh, R.id.tv_copy_order_number,
            R.id.iv_call_up, R.id.iv_110, R.id.ll_see_details, R.id.ll_see_details_timeout, R.id.rl_routes,
            R.id.iv_after_loading, R.id.iv_driver_and_truck, R.id.iv_back2,R.id.iv_customer_service2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                //返回
                pop();
                break;
            case R.id.iv_customer_service:
            case R.id.iv_customer_service2:
                //客服
                Dialog dialog = DialogUtil.showCenterDialog(mActivity, R.layout.dialog_customer_service);
                dialog.findViewById(R.id.bt_call).setOnClickListener(v -> {
                    dialog.dismiss();
                    CallPhoneUtil.callPhone(mActivity, "4000000000");
                });
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
                break;
            case R.id.iv_refresh:
                //刷新
                if (System.currentTimeMillis() - lastRefreshMillis > 1000) {
                    lastRefreshMillis = System.currentTimeMillis();
                    mPresenter.logisticsDetail_(orderID);
                    Animator.rotate(view, 0, 360f, 1000);
                }
                break;
            case R.id.tv_copy_order_number:
                //复制订单号
                SystemUtil.copyToClipBoard(mActivity, tv_order_number.getText().toString().trim());
                break;
            case R.id.iv_call_up:
                //呼叫当前地址的联系人
                if (logisticBean != null) {
                    if (logisticBean.getCurrent_address() != null) {
                        CallPhoneUtil.callPhone(mActivity, logisticBean.getCurrent_address().getMobile());
                    }
                }
                break;
            case R.id.iv_110:
                //报警电话110
                CallPhoneUtil.callPhone(mActivity, "110");
                break;
            case R.id.tv_bottom_status:
                //底部按钮，按订单状态执行对应操作
                if (logisticBean == null) return;

                String order_status = logisticBean.getOrder_status();
                if ("2".equals(order_status)) {
                    //确认接单
                    mPresenter.receiveLogisticsOrder_(logisticBean.getId());
                } else if ("3".equals(order_status)) {
                    //开始派送
                    mPresenter.shipmentOrder_(logisticBean.getId());
                } else if ("11".equals(order_status) || "12".equals(order_status)) {
                    //装/卸货完成，需先上传照片
                    if (!Utils.isValidString(goods_image)) {
                        ToastUtil.shortShow("请上传已装车货物照片");
                        return;
                    }
                    if (!Utils.isValidString(common_image)) {
                        ToastUtil.shortShow("请上传司机与货物自拍照片");
                        return;
                    }
                    mPresenter.loadingComplete_(logisticBean.getId(), common_image, goods_image);
                } else if ("10".equals(order_status)) {
                    //是否为最后一程 0:中间程 1:最后一程
                    String is_final = logisticBean.getIs_final();
                    if ("0".equals(is_final)) {
                        mPresenter.shipmentOrder_(logisticBean.getId());
                    } else if ("1".equals(is_final)) {
                        mPresenter.completeLogisticsOrder_(logisticBean.getId());
                    }
                }
                break;
            case R.id.iv_after_loading:
                // The request codes travel through the camera intent, onActivityResult and
                // compressPhoto as the upload tag, so the uploaded URL lands in the matching
                // field.
                checkPermission(REQUEST_CODE_GOODS_PHOTO);
                break;
            case R.id.iv_driver_and_truck:
                checkPermission(REQUEST_CODE_SELFIE_PHOTO);
                break;

            // Both detail pages open only when their sub-object is present in the bean.
            case R.id.ll_see_details:
                //查看预估收入明细
                if (logisticBean != null) {
                    if (logisticBean.getIncome() != null) {
                        start(OrderLogisticEstimatedIncomeFragment.newInstance(logisticBean));
                    }
                }
                break;
            case R.id.ll_see_details_timeout:
                //查看超时费用明细
                if (logisticBean != null) {
                    if (logisticBean.getWaiting_detail() != null) {
                        start(OrderLogisticTimePriceFragment.newInstance(logisticBean));
                    }
                }
                break;
            case R.id.rl_routes:
                if (logisticBean != null) {
                    showRouteDetailDialog(logisticBean.getAddress());
                }
                break;
        }
    }

    /**
     * Builds one row per address in a bottom dialog whose list is capped at 300 dp. With 3
     * addresses, row 0 gets the red dot, row 1 the hollow blue dot and row 2 the solid blue dot
     * with a white background. A single address gets only the red dot. An empty or null list opens
     * no dialog.
     */
    private void showRouteDetailDialog(List<LogisticBean.Address> routeList) {
        if (routeList == null || routeList.isEmpty()) return;

        final Dialog dialog = DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_logistics_order_details_route);
        dialog.findViewById(R.id.rl_close_dialog).setOnClickListener(v -> dialog.dismiss());

        View ll_routes_parent = dialog.findViewById(R.id.ll_routes_parent);
        DialogUtil.limitMaxHeight(ll_routes_parent, (int) (300 * App.DENSITY));

        LinearLayout ll_routes = dialog.findViewById(R.id.ll_routes);
        int size = routeList.size();
        for (int i = 0; i < size; i++) {

            // Inflated without a parent and then added, so each row gets the list's default layout
            // params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_logistics_order_details_route_item, null);
            ll_routes.addView(view);
            ImageView iv_point = view.findViewById(R.id.iv_point);
            TextView tv_address_name = view.findViewById(R.id.tv_address_name);
            TextView tv_address_detail = view.findViewById(R.id.tv_address_detail);
            TextView tv_contact_info = view.findViewById(R.id.tv_contact_info);
            View ll_address_info = view.findViewById(R.id.ll_address_info);
            View ll_see_details_route = view.findViewById(R.id.ll_see_details_route);
            if (i == 0) {
                iv_point.setImageResource(R.mipmap.src_circle_red);
            } else if (i == size - 1) {
                iv_point.setImageResource(R.mipmap.src_circle_blue);
                ll_address_info.setBackgroundColor(Color.WHITE);
            } else {
                iv_point.setImageResource(R.mipmap.src_circle_blue_hollow);
            }

            LogisticBean.Address address = routeList.get(i);
            tv_address_name.setText(Utils.getNotNull(address.getAddress_name()));
            tv_address_detail.setText(Utils.getNotNull(address.getAddress_detail()));
            tv_contact_info.setText(Utils.getNotNull(address.getContact()) + "  " + Utils.getNotNull(address.getMobile()));

            //是否有线路明细
            if (("1").equals(address.getHas_detail())) {
                setVisibility(ll_see_details_route, View.VISIBLE);
                ll_see_details_route.setOnClickListener(v -> {
                    dialog.dismiss();
                    start(OrderLogisticRouteDetailFragment.newInstance(address));
                });
            } else {
                setVisibility(ll_see_details_route, View.GONE);
            }
        }
    }

    /**
     * Removing any queued message first keeps at most one poll pending, so repeated detail
     * responses do not stack polls. The next request goes out 10 seconds after the latest
     * response.
     */
    private void polling() {
        canPolling = true;
        handlerPollingOrder.removeMessages(0);
        handlerPollingOrder.sendEmptyMessageDelayed(0, 10 * 1000);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Each message sends one detail request. Its response reaches
     * logisticsDetail_done, which decides whether to queue the next message, so polling is a chain
     * rather than a fixed timer.
     */
    private Handler handlerPollingOrder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (canPolling) {
                mPresenter.logisticsDetail_(orderID);
            }
        }
    };

    /**
     * Runs for every detail response: the first load, refresh, polls and the follow-ups to
     * actions. logisticBean is replaced first, so the bottom button acts on the newest status.
     */
    @Override
    public void logisticsDetail_done(LogisticBean bean) {

        logisticBean = bean;
        // getNotNull turns a missing status into a string, and the status comparisons below then
        // match none of the listed values.
        String order_status = Utils.getNotNull(bean.getOrder_status());

        //底部按钮状态
        if (Utils.isValidString(bean.getButton())) {
            setVisibility(tv_bottom_status, View.VISIBLE);
            tv_bottom_status.setText(bean.getButton());
        } else {
            setVisibility(tv_bottom_status, View.GONE);
        }

        //上部标题
        if ("2".equals(order_status)) {
            //待接单，状态。2:待接单
            setVisibility(rl_before, View.VISIBLE);
            setVisibility(ll_after, View.GONE);

            // The title must hold exactly two strings. For any other size the header keeps its
            // previous text.
            if (bean.getTitle() != null && bean.getTitle().size() == 2) {
                String titleLeft = Utils.getNotNull(bean.getTitle().get(0));
                String titleRight = Utils.getNotNull(bean.getTitle().get(1));

                tv_title_left.setText(titleLeft);
                if (Utils.isValidString(titleRight)) {
                    setVisibility(tv_title_right, View.VISIBLE);
                    tv_title_right.setText(titleRight);
                }
            }
        } else {
            setVisibility(rl_before, View.GONE);
            setVisibility(ll_after, View.VISIBLE);

            if (bean.getTitle() != null && bean.getTitle().size() == 2) {
                String promptLine1 = Utils.getNotNull(bean.getTitle().get(0));
                String promptLine2 = Utils.getNotNull(bean.getTitle().get(1));
                tv_prompt_line1.setText(promptLine1);
                tv_prompt_line2.setText(promptLine2);
            }
        }

        //地址
        List<String> addressList = bean.getAddress_show();
        // Needs at least two entries. Only index 1 fills the midway label: with 4 entries, start
        // is [0], midway [1] and end [3], and [2] is not shown. With 1 entry, or none, the labels
        // keep their old text.
        if (addressList != null && addressList.size() > 1) {
            int size = addressList.size();
            tv_route_start_address_name.setText(Utils.getNotNull(addressList.get(0)));
            tv_route_end_address_name.setText(Utils.getNotNull(addressList.get(size - 1)));

            //是否有中间地址，有的话会显示中间的地址
            if (size > 2) {
                setVisibility(ll_route_midway_address_name, View.VISIBLE);
                tv_route_midway_address_name.setText(Utils.getNotNull(addressList.get(1)));
            } else {
                setVisibility(ll_route_midway_address_name, View.GONE);
            }
        }

        //当前装/卸货地址与联系人
        LogisticBean.CurrentAddress currentAddress = bean.getCurrent_address();
        // The contact name goes on a second line only when it is non-empty. Otherwise the field
        // shows the address name alone.
        if (currentAddress != null) {
            setVisibility(rl_address_contact_info, View.VISIBLE);
            tv_address_contact_info.setText(Utils.getNotNull(currentAddress.getAddress_name()));

            if (Utils.isValidString(currentAddress.getContact())) {
                tv_address_contact_info.setText(Utils.getNotNull(currentAddress.getAddress_name()) + "\n" + currentAddress.getContact());
            }
            tv_contact_tips.setText(Utils.getNotNull(currentAddress.getTips()));
        } else {
            setVisibility(rl_address_contact_info, View.GONE);
        }

        //等候时长
        LogisticBean.WaitingDetail waitingDetail = bean.getWaiting_detail();
        // The second of the two total strings is the one displayed. A list of any other size
        // leaves the previous text.
        if (waitingDetail != null) {
            setVisibility(ll_timeout_parent, View.VISIBLE);
            List<String> total = waitingDetail.getTotal();
            if (total.size() == 2) {
                tv_timeout.setText(Utils.getNotNull(total.get(1)));
            }
        } else {
            setVisibility(ll_timeout_parent, View.GONE);
        }

        //显示照片上传区域
        if ("11".equals(order_status) || "12".equals(order_status)) {
            setVisibility(ll_photo, View.VISIBLE);
        } else {
            setVisibility(ll_photo, View.GONE);
        }

        //车型
        tv_truck_name.setText(Utils.getNotNull(bean.getCar_type()));
        tv_truck_require.setText(Utils.getNotNull(bean.getVehicle_require()));

        //可选服务
        if (bean.getOption_service() != null) {
            tv_optional_services.setText(Utils.getNotNull(bean.getOption_service().getTitle()));
        }

        //预估收入
        if (bean.getIncome() != null) {
            tv_estimated_income.setText(Utils.getNotNull(bean.getIncome().getTotal_fee()));
        }

        //约用时
        tv_using_time.setText(Utils.getNotNull(bean.getUsing_time()));

        //订单号
        tv_order_number.setText(Utils.getNotNull(bean.getOrder_sn()));

        //画线
        if (bean.getTrace() != null && !bean.getTrace().isEmpty()) {
            List<String> planTrace = bean.getTrace();
            List<LatLng> pointList = new ArrayList<>();
            int size = planTrace.size();
            for (int i = 0; i < size; i++) {
                String[] split = planTrace.get(i).split(",");
                if (split.length == 2) {
                    pointList.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                }
            }

            aMap.setMapTextZIndex(2);
            aMap.addPolyline(new PolylineOptions().
                    addAll(pointList).
                    width(20).
                    setDottedLine(false).geodesic(true)
                    .color(Color.argb(255, 201, 206, 214)));
        }

        //画中间点的图标
        if (logisticBean != null) {
            List<LogisticBean.Address> address = logisticBean.getAddress();
            // Markers go only on the stops between start and end: with 4 addresses, indices 1 and
            // 2. A detail without an address list has none.
            if (address != null && address.size() > 2) {
                int lastMidway = address.size() - 2;//不包括最开头Start 和 最末尾End
                for (int i = 1; i <= lastMidway; i++) {
                    LogisticBean.Address midwayPoint = address.get(i);
                    aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Utils.toDouble(midwayPoint.getLat()), Utils.toDouble(midwayPoint.getLng())))
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.src_logistics_midway)));
                }
            }
        }

        //计算地图和内容
        setPeekHeight();

        //开始轮询订单
        if ("2".equals(order_status) || "3".equals(order_status) || "40".equals(order_status) || "41".equals(order_status)) {
            //以下状态不做轮询
            handlerPollingOrder.removeMessages(0);
        } else {
            polling();
        }

    }

    /**
     * Sizes the sheet after layout. Example: map 1600 px, content 900 px and top 150 px give a
     * bottom padding of 1600 - 900 - 150 = 550 px, which lets short content still reach the top.
     * The peek height is the first item's height plus 10 dp plus the top height.
     * setBottomSheetCallback replaces any callback set by an earlier response.
     */
    private void setPeekHeight() {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(nsv_content);
        map_view.post(() -> {
            int map_view_height = map_view.getHeight();
            int content_height = ll_content.getHeight();
            int titleExtraPx = (int) (20 * App.DENSITY);
            int top_height = tl_title.getHeight() + titleExtraPx;

            if (content_height < map_view_height) {
                nsv_content.setPadding(0, top_height, 0, map_view_height - content_height - top_height);
            } else {
                nsv_content.setPadding(0, top_height, 0, 0);
            }

            int bottom_height = (int) (ll_first_item.getHeight() + 10 * App.DENSITY);
            behavior.setPeekHeight(bottom_height + top_height);

            rl_110_refresh.setPadding(rl_110_refresh.getPaddingLeft(),
                    0,
                    rl_110_refresh.getPaddingRight(),
                    (int) (ll_first_item.getHeight() + 16 * App.DENSITY));
        });

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Keeps the last reported state. While the finger is dragging, the fades are skipped,
            // and they are applied during the settling slide that follows.
            int newState;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                this.newState = newState;
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A positive offset means the sheet is above its collapsed position. At 0 or
                // below, the police and refresh buttons show.
                if (slideOffset > 0) {
                    setVisibility(rl_110_refresh, View.GONE);
                } else {
                    setVisibility(rl_110_refresh, View.VISIBLE);
                }

                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    tv_title.setAlpha(slideOffset);
                    //最上面的背景
                    v_background_top_half.setAlpha(slideOffset);
                    //最底下的背景
                    v_background_bottom_half.setAlpha(slideOffset);

                    //切换返回按钮
                    Animator.alpha(iv_back, 1f - slideOffset, 1f - slideOffset, 0);
                    Animator.alpha(iv_back2, 0f + slideOffset, 0f + slideOffset, 0);

                    //切换客服按钮
                    Animator.alpha(iv_customer_service, 1f - slideOffset, 1f - slideOffset, 0);
                    Animator.alpha(iv_customer_service2, 0f + slideOffset, 0f + slideOffset, 0);
                }
            }
        });
    }

    /**
     * The planned route uses the same "longitude,latitude" parsing as the trace.
     * drawPolylineAndMarker then fits the camera and draws an orange line with start and end
     * markers. A null bean or an empty list draws nothing.
     */
    @Override
    public void getPlanTrace_done(PlanTraceBean bean) {
        if (bean != null) {
            if (bean.getPlan_trace() != null && !bean.getPlan_trace().isEmpty()) {
                List<LatLng> pointList = new ArrayList<>();
                List<String> planTrace = bean.getPlan_trace();
                int size = planTrace.size();
                for (int i = 0; i < size; i++) {
                    String[] split = planTrace.get(i).split(",");
                    if (split.length == 2) {
                        pointList.add(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
                    }
                }
                drawPolylineAndMarker(pointList, "");
            }
        }
    }

    /**
     * The tag says which photo was uploaded, and a tag matching neither code is ignored. The
     * placeholder bitmap is cleared and the scale type is switched to FIT_XY before the remote
     * image loads into the same view.
     */
    @Override
    public void driverUpload_done(UploadFileBean bean, String tag) {
        if (bean == null) return;

        if (("" + REQUEST_CODE_GOODS_PHOTO).equals(tag)) {
            goods_image = bean.getUrl();
            iv_after_loading.setImageBitmap(null);
            iv_after_loading.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(this, bean.getUrl(), iv_after_loading);
        }
        if (("" + REQUEST_CODE_SELFIE_PHOTO).equals(tag)) {
            common_image = bean.getUrl();
            iv_driver_and_truck.setImageBitmap(null);
            iv_driver_and_truck.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.load(this, bean.getUrl(), iv_driver_and_truck);
        }
    }

    @Override
    public void receiveLogisticsOrder_done() {
        //确认接单，接单后刷新页面，以显示最新状态
        mPresenter.logisticsDetail_(orderID);
    }

    @Override
    public void shipmentOrder_done() {
        //开始送货后刷新页面
        mPresenter.logisticsDetail_(orderID);
    }

    /**
     * Resets both photos to their placeholders and clears the URLs before refreshing, so the next
     * stop starts with no photos. The summary dialog shows only when waiting_info holds exactly
     * two strings: the route name, then the time used.
     */
    @Override
    public void loadingComplete_done(LogisticLoadingCompleteBean bean) {

        goods_image = null;
        common_image = null;
        setVisibility(ll_photo, View.GONE);
        iv_after_loading.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv_after_loading.setImageResource(R.mipmap.src_after_loading);
        iv_driver_and_truck.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv_driver_and_truck.setImageResource(R.mipmap.src_driver_truck);

        //刷新页面
        mPresenter.logisticsDetail_(orderID);

        //装/卸货完成
        if (bean == null || bean.getWaiting_info() == null || bean.getWaiting_info().size() != 2)
            return;
        Dialog dialog = DialogUtil.showCenterDialog(mActivity, R.layout.dialog_loading_complete);
        TextView tv_route_name = dialog.findViewById(R.id.tv_route_name);
        TextView tv_used_time = dialog.findViewById(R.id.tv_used_time);

        dialog.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
        List<String> waiting_info = bean.getWaiting_info();
        tv_route_name.setText(Utils.getNotNull(waiting_info.get(0)));
        tv_used_time.setText(Utils.getNotNull(waiting_info.get(1)));
    }

    /**
     * FetchEvent lets other EventBus subscribers refetch their data once the order is complete.
     */
    @Override
    public void completeLogisticsOrder_done() {
        //完成订单
        mPresenter.logisticsDetail_(orderID);
        EventBus.getDefault().post(new FetchEvent());
    }

    @Override
    public void cancelOrder_done() {
        //取消订单
        mPresenter.logisticsDetail_(orderID);
    }

    /**
     * Inflates the window with the application's base context and puts the marker title into the
     * single text view. Because this method returns a view, getInfoContents is not used for the
     * frame.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = LayoutInflater.from(App.getInstance().getBaseContext()).inflate(R.layout.map_info_window, null);
        TextView textView = infoWindow.findViewById(R.id.tv_map_distance);
        textView.setText(marker.getTitle());
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Every point widens the camera bounds, which are animated in with 200 px padding. The first
     * point gets the start marker and the last point the end marker.
     */
    private void drawPolylineAndMarker(List<LatLng> pointList, String distance) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < pointList.size(); i++) {
            builder.include(pointList.get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));

        //前后区分，画线
        aMap.setMapTextZIndex(2);
        aMap.addPolyline(new PolylineOptions().
                addAll(pointList).
                width(20).
                setDottedLine(false).geodesic(true)
                .color(Color.argb(255, 0xFF, 0x50, 0x1B)));

        //画货物起点标记
        aMap.addMarker(new MarkerOptions()
                .position(pointList.get(0))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.src_logistics_start)));
        //画货物终点标记
        aMap.addMarker(new MarkerOptions().position(pointList.get(pointList.size() - 1))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.src_logistics_end)));

    }

    /**
     * Uses the order id from the event rather than orderID, so it can reload a different order
     * after payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPaidOrder(RefreshPaidEvent event) {
        //支付后刷新订单
        mPresenter.logisticsDetail_(event.getOrderId());
    }

    /**
     * The loaded-goods photo and the driver-and-truck selfie. These values double as upload tags.
     */
    private int REQUEST_CODE_GOODS_PHOTO = 111;
    private int REQUEST_CODE_SELFIE_PHOTO = 222;

    @Override
    public boolean onBackPressedSupport() {
        // Sends result code HOME_DETAIL_BACK to the fragment that started this one before the
        // normal back handling.
        setFragmentResult(Constants.ResultCode.HOME_DETAIL_BACK, null);
        return super.onBackPressedSupport();
    }

    /**
     * 获取拍照权限
     */
    @SuppressLint("CheckResult")
    public void checkPermission(final int requestCode) {
        // RxPermissions emits a single boolean for the combined request: true only when both
        // storage and camera are granted. Only then does the camera open.
        new RxPermissions(mActivity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        photo(requestCode);
                    } else {
                        ToastUtils.showShort("获取权限失败");
                    }
                });
    }

    /**
     * Kept as fields because the camera result arrives later in onActivityResult, and
     * compressPhoto needs the same file. Every capture writes to the same path and overwrites the
     * previous photo.
     */
    private Uri uri;
    private File cameraSavePath;

    /**
     * On Android N and later the camera gets a FileProvider content URI with read permission;
     * older versions get a file URI. The request code comes back unchanged in onActivityResult.
     */
    private void photo(int requestCode) {
        // 创建File对象，用于存储拍照后的图片
        cameraSavePath = new File(Constants.ORDER_DELIVERY_PATH);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, Constants.FILE_PROVIDER_AUTHORITY, cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with one of the two codes starts compression. A cancelled
        // camera leaves the photo fields as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_GOODS_PHOTO
                    || requestCode == REQUEST_CODE_SELFIE_PHOTO) {
                compressPhoto("" + requestCode);
            }
        }
    }

    /**
     * The path choice mirrors photo(): on N and later the saved File path is used directly, since
     * the content URI's path is not a file path, and on older versions the file URI's path is
     * used. ignoreBy(1024) sets the size in KB at or below which Luban returns the file
     * uncompressed.
     */
    private void compressPhoto(String tag) {

        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = String.valueOf(cameraSavePath);
        } else {
            path = uri.getEncodedPath();
        }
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
                        if (!file.exists())
                            return;

                        // Sends the compressed file as the multipart field "file". The tag goes
                        // with the request, so driverUpload_done can route the returned URL.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                        mPresenter.driverUpload_(filePart, tag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("Luban", e.getMessage());
                        ToastUtil.shortShow("图片压缩失败");
                    }
                }).launch();
    }

    private CameraPosition getCameraPosition() {
        return null;
    }

    private LatLng getTarget() {
        return null;
    }

}
