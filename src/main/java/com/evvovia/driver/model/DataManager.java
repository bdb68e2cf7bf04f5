package com.evvovia.driver.model;

import com.google.gson.JsonElement;
import com.evvovia.driver.model.bean.AccountBean;
import com.evvovia.driver.model.bean.AccountFlowBean;
import com.evvovia.driver.model.bean.AlipayAuthorizationDataBean;
import com.evvovia.driver.model.bean.AlipayBean;
import com.evvovia.driver.model.bean.AvatarBean;
import com.evvovia.driver.model.bean.ConfigInfoBean;
import com.evvovia.driver.model.bean.ExpressPreviewBean;
import com.evvovia.driver.model.bean.HistoryBean;
import com.evvovia.driver.model.bean.HomeBean;
import com.evvovia.driver.model.bean.InsuranceBean;
import com.evvovia.driver.model.bean.LoginBean;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.model.bean.LogisticLoadingCompleteBean;
import com.evvovia.driver.model.bean.LogisticsListBean;
import com.evvovia.driver.model.bean.MainDetailBean;
import com.evvovia.driver.model.bean.MainHomeBean;
import com.evvovia.driver.model.bean.MineBean;
import com.evvovia.driver.model.bean.OperatorBean;
import com.evvovia.driver.model.bean.OrderDetailBean;
import com.evvovia.driver.model.bean.OrderListBean;
import com.evvovia.driver.model.bean.PlanTraceBean;
import com.evvovia.driver.model.bean.PrintBean;
import com.evvovia.driver.model.bean.RechargeOrderInfoBean;
import com.evvovia.driver.model.bean.RunOrderDetailBean;
import com.evvovia.driver.model.bean.SystemOrderBean;
import com.evvovia.driver.model.bean.TruckBean;
import com.evvovia.driver.model.bean.UploadFileBean;
import com.evvovia.driver.model.bean.VerifiedBean;
import com.evvovia.driver.model.bean.WarrantyBean;
import com.evvovia.driver.model.bean.WeightPriceBean;
import com.evvovia.driver.model.bean.WithdrawBean;
import com.evvovia.driver.model.http.HttpHelper;
import com.evvovia.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The single data source the presenters use. Every call is handed on unchanged to the HTTP
 * helper (RetrofitHelper).
 */
public class DataManager implements HttpHelper {

    private final HttpHelper mHttpHelper;

    public DataManager(HttpHelper httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String mima) {
        return mHttpHelper.fetchLoginInfo(mobile, mima);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String mobile, String mobile_code, String mima) {
        return mHttpHelper.fetchRegiteredInfo(mobile, mobile_code, mima);
    }

    @Override
    public Flowable<BaseResponse> fetchGetCode(String mobile, String type, String area_code, String secret_key, String org_type, String mobile_code) {
        return mHttpHelper.fetchGetCode(mobile, type, area_code, secret_key, org_type, mobile_code);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String pic, String user_name, String worker_card_pic) {
        return mHttpHelper.fetchpersonalInfo(pic, user_name, worker_card_pic);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String wallpaper_pic, String truck_no) {
        return mHttpHelper.fetchVerifiedInfo(wallpaper_pic, truck_no);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String mobile, String password, String mobile_code) {
        return mHttpHelper.fetchforget(mobile, password, mobile_code);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String status, String limit, String page, String latitude) {
        return mHttpHelper.fetchHomeListInfo(status, limit, page, latitude);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String order_id) {
        return mHttpHelper.fetchOrderDetailInfo(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String lng, String lat) {
        return mHttpHelper.fetchLocationInfo(lng, lat);
    }

    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String stauts, String limit, String page, String see) {
        return mHttpHelper.fetchOrderListInfo(stauts, limit, page, see);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String order_id, String status, String order_qrcode, String remark_pic) {
        return mHttpHelper.fetchOrderStatus(order_id, status, order_qrcode, remark_pic);
    }

    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetwallet() {
        return mHttpHelper.fetwallet();
    }

    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return mHttpHelper.fetchOrderNum();
    }

    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file) {
        return mHttpHelper.fetchUploadHead(file);
    }

    @Override
    public Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file) {
        return mHttpHelper.driverUpload(file);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String pagesize, String pageno, String append_service, String status, String source, String sort, String freight_type, String goods_type, String truck_image) {
        return mHttpHelper.fetchHomeBean(pagesize, pageno, append_service, status, source, sort, freight_type, goods_type, truck_image);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String mobile, String pageno, String pagesize, String datetime) {
        return mHttpHelper.fetchOrderSearch(mobile, pageno, pagesize, datetime);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String pagesize, String pageno, String append_service, String status, String source, String sort, String freight_type, String goods_type) {
        return mHttpHelper.fetchHistoryBean(pagesize, pageno, append_service, status, source, sort, freight_type, goods_type);
    }

    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String order_id) {
        return mHttpHelper.fetchMainDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String order_id) {
        return mHttpHelper.fetchReceiverOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String order_id, String total_freight, String remark) {
        return mHttpHelper.fetchOfferPrice(order_id, total_freight, remark);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String express_man, String order_id) {
        return mHttpHelper.fetchEntryExpress(express_man, order_id);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String order_id) {
        return mHttpHelper.fetchPrintExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String order_id) {
        return mHttpHelper.fetchPayStatus(order_id);
    }

    @Override
    public Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String status, String page) {
        return mHttpHelper.fetchWithdraw(status, page);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String tag) {
        return mHttpHelper.fetchAvatar(tag);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String type, String tag) {
        return mHttpHelper.fetchAccount(type, tag);
    }

    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code, int mobile) {
        return mHttpHelper.fetchSubmitNewPhone(code, mobile);
    }

    @Override
    public Flowable<BaseResponse> fetchPhpne(String mobile, String code) {
        return mHttpHelper.fetchPhpne(mobile, code);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute(String type) {
        return mHttpHelper.fetchCommute(type);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String order_id, String truck_img, String card_img, String signature_img, String coordinate_img) {
        return mHttpHelper.fetchCommitAuth(order_id, truck_img, card_img, signature_img, coordinate_img);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String price) {
        return mHttpHelper.fetchAliWithdraw(price);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String password) {
        return mHttpHelper.fetchCheckPayPwd(password);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return mHttpHelper.fetchLogout();
    }

    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String user_id) {
        return mHttpHelper.fetchAlipayAuth(user_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPayPassword(String password) {
        return mHttpHelper.fetchPayPassword(password);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        return mHttpHelper.fetOperator();
    }

    @Override
    public Flowable<BaseResponse> fetContact(String oldphone, String newphone) {
        return mHttpHelper.fetContact(oldphone, newphone);
    }

    @Override
    public Flowable<BaseResponse> fetchModifyPw(String password, String newpassword, String newpassword2) {
        return mHttpHelper.fetchModifyPw(password, newpassword, newpassword2);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id) {
        return mHttpHelper.fetchRunOrderDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id) {
        return mHttpHelper.fetchReceiverRunOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPickup(String order_id, String pickup_code) {
        return mHttpHelper.fetchPickup(order_id, pickup_code);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String order_id, String arrive_code) {
        return mHttpHelper.fetchArrived(order_id, arrive_code);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return mHttpHelper.fetchAlipayAuthorizationData();
    }

    @Override
    public Flowable<UploadFileBean> fetchPickFile(String order_id, MultipartBody.Part img, String type) {
        return mHttpHelper.fetchPickFile(order_id, img, type);
    }

    @Override
    public Flowable<BaseResponse<List<TruckBean>>> getTruckList(String order_id) {
        return mHttpHelper.getTruckList(order_id);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String order_id) {
        return mHttpHelper.fetchRechargeOrderInfo(order_id);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String order_id, String type, String channel, String actual_freight) {
        return mHttpHelper.fetchWarranty(order_id, type, channel, actual_freight);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String order_id, String identity_id, String phone) {
        return mHttpHelper.fetchCommitIdentityAuth(order_id, identity_id, phone);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id) {
        return mHttpHelper.fetchPreviewExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return mHttpHelper.fetchPrintCallBack(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String total_freight, String item_remark) {
        return mHttpHelper.fetchCheckPrice(order_id, total_freight, item_remark);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_weight, String driver_price) {
        return mHttpHelper.fetchGetWeightPrice(order_weight, driver_price);
    }

    @Override
    public Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String status, String limit, String page) {
        return mHttpHelper.fetchLogisticsList(status, limit, page);
    }

    @Override
    public Flowable<BaseResponse<LogisticBean>> logisticsDetail(String order_id) {
        return mHttpHelper.logisticsDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse<PlanTraceBean>> getPlanTrace(String order_id) {
        return mHttpHelper.getPlanTrace(order_id);
    }

    @Override
    public Flowable<BaseResponse> shipmentOrder(String order_id) {
        return mHttpHelper.shipmentOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String warehouse_number, String loading_code) {
        return mHttpHelper.loadingComplete(order_id, warehouse_number, loading_code);
    }

    @Override
    public Flowable<BaseResponse> receiveLogisticsOrder(String order_id) {
        return mHttpHelper.receiveLogisticsOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> completeLogisticsOrder(String order_id) {
        return mHttpHelper.completeLogisticsOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> cancelOrder(String order_id) {
        return mHttpHelper.cancelOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchDriverAuth(String name, String id_card, String id_card_img, String driver_img, String driver_license_img) {
        return mHttpHelper.fetchDriverAuth(name, id_card, id_card_img, driver_img, driver_license_img);
    }

    @Override
    public Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo() {
        return mHttpHelper.fetchGetSystemOrderInfo();
    }

    @Override
    public Flowable<BaseResponse> fetchConfirmSystemOrder(String order_id, String warehouse_number) {
        return mHttpHelper.fetchConfirmSystemOrder(order_id, warehouse_number);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String account, String type, String startdate, String enddate, String page) {
        return mHttpHelper.fetchAccountFlow(account, type, startdate, enddate, page);
    }

    @Override
    public Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id) {
        return mHttpHelper.errandArrivedStore(order_id);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String phone_img, String scene_img, String lng, String lat) {
        return mHttpHelper.errandPickGoods(order_id, phone_img, scene_img, lng, lat);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String lng, String lat) {
        return mHttpHelper.errandArrived(order_id, lng, lat);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id) {
        return mHttpHelper.Releaseorder(order_id);
    }
}
