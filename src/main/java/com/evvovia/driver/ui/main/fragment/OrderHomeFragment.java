/*
 * Shows the driver's home order list, filtered by a receipt-status tab (waiting, received or
 * finished), an order type and a sort column, and lets the driver grab orders from it. Each filter
 * change updates the shared fields receiptStatus, orderType, sortId and sortDesc, redraws the
 * highlighting through showTabs, and then calls loadList(1). loadList asks the presenter for
 * either the logistics list or the combined express and errand list. The presenter's callbacks
 * fill one of two adapters that take turns in the same RecyclerView, and page only advances on
 * success. Grabbing takes two steps: grab shows a loading popup and requests the auth status, then
 * fetchAuthStatusSuccess sends the receive call for that type using the remembered grabOrderId.
 */
package com.evvovia.driver.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evvovia.driver.R;
import com.evvovia.driver.app.Constants;
import com.evvovia.driver.base.BaseFragment;
import com.evvovia.driver.contract.MainHomeContract;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.LogisticsListBean;
import com.evvovia.driver.model.bean.MainHomeBean;
import com.evvovia.driver.model.bean.MainHomeListBean;
import com.evvovia.driver.presenter.main.MainHomePresenter;
import com.evvovia.driver.ui.commondialog.event.InsuranceEvent;
import com.evvovia.driver.ui.home.event.FetchEvent;
import com.evvovia.driver.ui.main.activity.MainActivity;
import com.evvovia.driver.ui.main.adapter.LogisticsAdapter;
import com.evvovia.driver.ui.main.adapter.MainHomeAdapter;
import com.evvovia.driver.util.Animator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页订单列表
 */
public class OrderHomeFragment extends BaseFragment<MainHomePresenter> implements MainHomeContract.View {

    @BindView(R.id.main_iv_route)
    ImageView ivRefresh;
    @BindView(R.id.main_cl_refresh)
    ConstraintLayout clRefresh;
    @BindView(R.id.main_tv_wait_order)
    TextView main_tv_wait_order;
    @BindView(R.id.main_tv_received_order)
    TextView orderReceived;
    @BindView(R.id.main_tv_finish_order)
    TextView orderFinish;
    @BindView(R.id.view_main)
    RecyclerView view_main;
    @BindView(R.id.main_sr)
    SmartRefreshLayout sr;
    @BindView(R.id.main_type_time)
    TextView tabTime;
    @BindView(R.id.main_type_distance)
    TextView tabDistance;
    @BindView(R.id.main_type_rest_time)
    TextView tabRestTime;
    @BindView(R.id.main_type_status)
    TextView tvStatus;
    @BindView(R.id.main_type_default)
    TextView tvDefault;
    @BindView(R.id.main_complete_status)
    TextView tvCompleteTimeStatus;
    @BindView(R.id.express_order)
    TextView tvExpressOrder;
    @BindView(R.id.run_order)
    TextView tvErrandOrder;
    @BindView(R.id.logistics_order)
    TextView tvLogisticsOrder;
    @BindView(R.id.main_cl_type)
    ConstraintLayout clType;
    @BindView(R.id.order_search)
    ImageView imgOrderSearch;

    /**
     * receiptStatus values of the three list tabs.
     */
    private static final String RECEIPT_WAIT = "0";
    private static final String RECEIPT_RECEIVED = "1";
    private static final String RECEIPT_FINISH = "2";
    /**
     * A reply with fewer rows than this ends paging; for example, 7 rows on page 3 turns load-more
     * off.
     */
    private static final int PAGE_SIZE = 10;
    private static final String SORT_ASC = "asc";
    private static final String SORT_DESC = "desc";
    private static final int SELECTED_COLOR = Color.parseColor("#FD4C17");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * Every list request carries this status, the logistics request included.
     */
    private String receiptStatus = RECEIPT_WAIT;
    /**
     * Empty: express and errand orders together; else one Constants.OrderType.
     */
    private String orderType = "";
    /**
     * Id of the active sort view (0 = default order) and its direction.
     */
    private int sortId;
    /**
     * Only meaningful while sortId is not 0; choosing the default sort resets it to false.
     */
    private boolean sortDesc;
    /**
     * page is the last page actually shown and loadingPage is the last one requested, so a failed
     * load-more leaves page unchanged and the next pull asks for the same page again.
     */
    private int page = 1;
    private int loadingPage = 1;

    private final List<MainHomeListBean> homeList = new ArrayList<>();
    private MainHomeAdapter homeAdapter;
    private LogisticsAdapter logisticsAdapter;
    /**
     * Non-null only while a grab is pending; hideLoading dismisses it and clears it.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Order waiting for the auth check before it is grabbed.
     */
    private String grabOrderId;

    public static OrderHomeFragment newInstance() {
        return new OrderHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Paired with the unregister in onDestroyView; onFetch depends on this registration.
        EventBus.getDefault().register(this);

        // Item taps and grab-button taps from both adapters go through the shared openDetail and
        // grab methods.
        homeAdapter = new MainHomeAdapter(mActivity, homeList);
        homeAdapter.setItemClickListener(new MainHomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int orderType) {
                openDetail(id, orderType);
            }

            @Override
            public void onGrabBtn(String id, int orderType) {
                grab(id, orderType);
            }
        });
        // Logistics rows carry no type of their own here, so both listeners pass LOGISTICS
        // explicitly.
        logisticsAdapter = new LogisticsAdapter(R.layout.item_logistics_order, new ArrayList<>());
        logisticsAdapter.setOnItemClickListener((adapter, view, position) ->
                openDetail(logisticsAdapter.getItem(position).getId(), Constants.OrderType.LOGISTICS));
        logisticsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the grab icon starts a grab; child clicks on other views are ignored.
            if (view.getId() == R.id.iv_grab_order) {
                grab(logisticsAdapter.getItem(position).getId(), Constants.OrderType.LOGISTICS);
            }
        });
        view_main.setLayoutManager(new LinearLayoutManager(mActivity));
        // The combined adapter is shown first because orderType starts empty; showType swaps
        // adapters later.
        view_main.setAdapter(homeAdapter);

        // A refresh always restarts from page 1, while load-more asks for the page after the last
        // one shown.
        sr.setOnRefreshListener(refreshLayout -> loadList(1));
        sr.setOnLoadMoreListener(refreshLayout -> loadList(page + 1));

        // Draws the starting state (waiting tab, default sort) before the first request.
        showTabs();
        loadList(1);
    }

    @Override
    public void onDestroyView() {
        // Before the views are unbound, so no FetchEvent reaches a fragment without its list.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.main_cl_refresh, R.id.main_tv_wait_order, R.id.main_tv_received_order, R.id.main_tv_finish_order,
            R.id.main_type_time, R.id.main_type_distance, R.id.main_type_rest_time, R.id.main_type_status,
            R.id.main_type_default, R.id.main_complete_status, R.id.express_order, R.id.run_order,
            R.id.logistics_order, R.id.order_search, R.id.main_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_cl_refresh:
                // Spins the icon one full turn over 1000 ms as feedback, then reloads from page 1.
                Animator.rotate(ivRefresh, 0, 360f, 1000);
                loadList(1);
                break;
            case R.id.main_tv_wait_order:
                showReceipt(RECEIPT_WAIT);
                break;
            case R.id.main_tv_received_order:
                showReceipt(RECEIPT_RECEIVED);
                break;
            case R.id.main_tv_finish_order:
                showReceipt(RECEIPT_FINISH);
                break;
            case R.id.main_type_time:
            case R.id.main_type_distance:
            case R.id.main_type_rest_time:
            case R.id.main_type_status:
            case R.id.main_complete_status:
                // A second tap on the active sort reverses it.
                sortDesc = sortId == v.getId() && !sortDesc;
                // For example, tapping time sorts ascending, tapping time again sorts descending,
                // and tapping distance next sorts distance ascending.
                sortId = v.getId();
                showTabs();
                loadList(1);
                break;
            case R.id.main_type_default:
                sortId = 0;
                sortDesc = false;
                showTabs();
                loadList(1);
                break;
            case R.id.express_order:
                showType(Constants.OrderType.EXPRESS);
                break;
            case R.id.run_order:
                showType(Constants.OrderType.ERRAND);
                break;
            case R.id.logistics_order:
                showType(Constants.OrderType.LOGISTICS);
                break;
            case R.id.order_search:
                ToastUtils.showShort("搜索");
                break;
            case R.id.main_menu:
                // The drawer opens only when the host is MainActivity; otherwise the tap does
                // nothing.
                if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).openDrawer();
                }
                break;
            default:
        }
    }

    /**
     * Shows the finished-orders tab (the drawer's history row).
     */
    public void showFinishedOrders() {
        showReceipt(RECEIPT_FINISH);
    }

    /**
     * Opens an order's detail screen by order type; the list reloads when it is closed.
     */
    public void openDetail(String orderId, int type) {
        ISupportFragment fragment;
        switch (type) {
            case Constants.OrderType.EXPRESS:
                fragment = OrderExpressDetailFragment.newInstance(orderId);
                break;
            case Constants.OrderType.ERRAND:
                fragment = OrderErrandDetailFragment.newInstance(orderId);
                break;
            case Constants.OrderType.LOGISTICS:
                fragment = OrderLogisticDetailsFragment.newInstance(orderId);
                break;
            default:
                // An unknown type opens nothing, so no result comes back and no reload happens.
                return;
        }
        // The request code lets onFragmentResult know that a detail screen was closed.
        startForResult(fragment, Constants.RequestCode.HOME_DETAIL_BACK);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Reloads on any result code, so changes made inside the detail screen show up in the
        // list.
        if (requestCode == Constants.RequestCode.HOME_DETAIL_BACK) {
            loadList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetch(FetchEvent event) {
        // Reloads page 1 of whichever list and filters are currently selected.
        loadList(1);
    }

    private void showReceipt(String status) {
        receiptStatus = status;
        // The finish-time sort exists only on the finished tab.
        if (!RECEIPT_FINISH.equals(status) && sortId == R.id.main_complete_status) {
            sortId = 0;
            sortDesc = false;
        }
        showTabs();
        loadList(1);
    }

    /**
     * A second tap on the selected type goes back to express and errand orders together.
     */
    private void showType(int type) {
        String value = String.valueOf(type);
        // For example, tapping express while orderType is empty stores its value, and tapping
        // express again stores "" to go back to the combined list.
        orderType = value.equals(orderType) ? "" : value;
        // The hidden adapter keeps its old rows until a later page-1 load of its own list replaces
        // them.
        view_main.setAdapter(isLogistics() ? logisticsAdapter : homeAdapter);
        showTabs();
        loadList(1);
    }

    private boolean isLogistics() {
        // orderType holds the string form of an int constant, so the comparison is made on that
        // string.
        return String.valueOf(Constants.OrderType.LOGISTICS).equals(orderType);
    }

    private void showTabs() {
        select(main_tv_wait_order, RECEIPT_WAIT.equals(receiptStatus));
        select(orderReceived, RECEIPT_RECEIVED.equals(receiptStatus));
        select(orderFinish, RECEIPT_FINISH.equals(receiptStatus));
        select(tvExpressOrder, String.valueOf(Constants.OrderType.EXPRESS).equals(orderType));
        select(tvErrandOrder, String.valueOf(Constants.OrderType.ERRAND).equals(orderType));
        select(tvLogisticsOrder, isLogistics());
        // The default tab is highlighted whenever no sort column is active.
        select(tvDefault, sortId == 0);
        for (TextView sort : new TextView[]{tabTime, tabDistance, tabRestTime, tvStatus, tvCompleteTimeStatus}) {
            // Old arrows are stripped first so repeated redraws never stack them; a label X↑
            // becomes X, then X↓ if the sort is descending.
            String label = sort.getText().toString().replace("↑", "").replace("↓", "");
            boolean on = sortId == sort.getId();
            sort.setText(on ? label + (sortDesc ? "↓" : "↑") : label);
            select(sort, on);
        }
        // The finish-time sort view is visible only on the finished tab.
        setVisibility(tvCompleteTimeStatus, RECEIPT_FINISH.equals(receiptStatus) ? View.VISIBLE : View.GONE);
    }

    private void select(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
    }

    private String sortValue(int id) {
        // Only the active column gets "asc" or "desc" and every other column gets ""; with
        // distance descending, only the distance parameter is "desc".
        return sortId == id ? (sortDesc ? SORT_DESC : SORT_ASC) : "";
    }

    private void loadList(int page) {
        loadingPage = page;
        if (page == 1) {
            // A new first page turns load-more back on after an earlier short page turned it off.
            sr.setNoMoreData(false);
        }
        if (isLogistics()) {
            // The logistics request sends no order type or sort parameters, so the sort tabs have
            // no effect on this list.
            mPresenter.fetchLogistic(String.valueOf(page), String.valueOf(PAGE_SIZE), receiptStatus);
        } else {
            mPresenter.getHomeList(String.valueOf(page), String.valueOf(PAGE_SIZE), receiptStatus, orderType,
                    sortValue(R.id.main_type_time), sortValue(R.id.main_type_distance),
                    sortValue(R.id.main_type_rest_time), sortValue(R.id.main_type_status),
                    sortValue(R.id.main_complete_status));
        }
    }

    /**
     * Grabbing starts with the auth check; fetchAuthStatusSuccess then takes the order.
     */
    private void grab(String orderId, int type) {
        grabOrderId = orderId;
        // A new popup is built for each grab and replaces the stored reference.
        loadingPopup = new XPopup.Builder(mActivity).asLoading("抢单中...");
        loadingPopup.show();
        // The type is passed along and returned in fetchAuthStatusSuccess, so the dispatch there
        // does not read the current tab.
        mPresenter.fetchAuthStatus(type);
    }

    @Override
    public void getHomeListSuccess(MainHomeBean mainHomeBean) {
        // A null list counts as empty, so a page-1 reply clears the adapter and turns load-more
        // off.
        List<MainHomeListBean> list = mainHomeBean.getList() == null ? new ArrayList<>() : mainHomeBean.getList();
        // page catches up to the requested page only here, on success.
        page = loadingPage;
        if (page == 1) {
            homeAdapter.setNewData(list);
        } else {
            homeAdapter.setMoreData(list);
        }
        // Exactly PAGE_SIZE rows leaves load-more on, so the following request may return an empty
        // page.
        sr.setNoMoreData(list.size() < PAGE_SIZE);
    }

    @Override
    public void fetchLogisticSuccess(LogisticsListBean bean) {
        // Copies the rows into a new list before handing them to the adapter.
        List<LogisticsListBean.LogisticsOrderBean> list = bean.getList() == null ? new ArrayList<>() : new ArrayList<>(bean.getList());
        page = loadingPage;
        if (page == 1) {
            logisticsAdapter.setNewData(list);
        } else {
            logisticsAdapter.addData(list);
        }
        sr.setNoMoreData(list.size() < PAGE_SIZE);
    }

    @Override
    public void fetchAuthStatusSuccess(ConfigInfoBean bean, int type) {
        // Taking orders needs can_take_order to be "1"; otherwise an auth_status of "1" chooses
        // the off-duty message, and any other value chooses the not-verified message.
        if (!"1".equals(bean.getCan_take_order())) {
            hideLoading();
            ToastUtils.showShort("1".equals(bean.getAuth_status()) ? "您当前处于下班状态，请先上班再接单" : "您尚未通过实名认证，暂不能接单");
            return;
        }
        // grabOrderId was set in grab before the auth request was sent.
        switch (type) {
            case Constants.OrderType.EXPRESS:
                mPresenter.fetchReceiveOrder(grabOrderId);
                break;
            case Constants.OrderType.ERRAND:
                mPresenter.fetchErrandOrder(grabOrderId);
                break;
            case Constants.OrderType.LOGISTICS:
                mPresenter.receiveLogisticsOrder_(grabOrderId);
                break;
            default:
                // An unknown type only closes the popup.
                hideLoading();
        }
    }

    @Override
    public void fetchReceiveOrderSuccess(String message, int orderStatus) {
        // The server's message takes priority over the default success text.
        ToastUtils.showShort(TextUtils.isEmpty(message) ? "抢单成功" : message);
        loadList(1);
    }

    @Override
    public void fetchInsuranceSuccess(String message) {
        ToastUtils.showShort("抢单成功");
        // The insurance note of an errand order is shown by MainActivity, as for the errand popup.
        if (!TextUtils.isEmpty(message)) {
            EventBus.getDefault().post(new InsuranceEvent(message));
        }
        loadList(1);
    }

    @Override
    public void receiveLogisticsOrder_done(String orderId) {
        ToastUtils.showShort("抢单成功");
        loadList(1);
        // After a logistics grab the list reloads and the order's detail opens; closing that
        // detail reloads the list again through onFragmentResult.
        openDetail(orderId, Constants.OrderType.LOGISTICS);
    }

    /**
     * The order was taken by another driver (the server's message is already shown): reload.
     */
    @Override
    public void showOrderStatusException(int orderStatus) {
        loadList(1);
    }

    @Override
    public void stopRefresh() {
        // Both are finished because no record is kept of which gesture started the load.
        sr.finishRefresh();
        sr.finishLoadMore();
    }

    @Override
    public void hideLoading() {
        // The null check makes repeated calls, or calls made with no grab pending, do nothing.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    public void getBadgeNumber(String errand, String express, String logistic) {
        // Each type tab shows its count after its label.
        tvExpressOrder.setText("快递订单" + badge(express));
        tvErrandOrder.setText("跑腿订单" + badge(errand));
        tvLogisticsOrder.setText("物流订单" + badge(logistic));
    }

    private String badge(String count) {
        // An empty or "0" count shows no badge; "3" becomes "(3)".
        return TextUtils.isEmpty(count) || "0".equals(count) ? "" : "(" + count + ")";
    }
}
