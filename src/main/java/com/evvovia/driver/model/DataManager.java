/*
 * Facade that the presenters inject as their one way to reach the server. It implements HttpHelper
 * itself and forwards every call to the helper it was built with. Arguments keep the same
 * positions, and the helper's Flowable comes back untouched, so threading, error handling and
 * response checks are left to each caller. Because the class is concrete, any method added to
 * HttpHelper needs a matching delegate here before the code compiles.
 */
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

    /**
     * Set once in the constructor and dereferenced by every method without a check, so the helper
     * passed in must not be null.
     */
    private final HttpHelper mHttpHelper;

    /**
     * AppModule passes the singleton HttpHelper binding in here.
     */
    public DataManager(HttpHelper httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    /**
     * Arguments are matched by position only. Swapping two String parameters still compiles but
     * sends each value to the wrong field, so every delegate must keep the exact order of its
     * signature.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String mima) {
        return mHttpHelper.fetchLoginInfo(mobile, mima);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegisteredInfo(String mobile, String password, String checkcode) {
        return mHttpHelper.fetchRegisteredInfo(mobile, password, checkcode);
    }

    /**
     * This layer adds nothing to the six strings, so the caller must supply device, timestamp, ext
     * and signature already in their final form.
     */
    @Override
    public Flowable<BaseResponse> fetchGetCode(String device, String timestamp, String ext, String signature, String mobile, String from_type) {
        return mHttpHelper.fetchGetCode(device, timestamp, ext, signature, mobile, from_type);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String name, String age, String sex) {
        return mHttpHelper.fetchpersonalInfo(name, age, sex);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image, String type) {
        return mHttpHelper.fetchVerifiedInfo(image, type);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String mobile, String check_code, String newPassword) {
        return mHttpHelper.fetchforget(mobile, check_code, newPassword);
    }

    /**
     * Here type comes before time, while the similar fetchOrderListInfo puts search before type,
     * so the two parameter lists cannot be swapped for each other.
     */
    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String type, String time) {
        return mHttpHelper.fetchHomeListInfo(page, limit, type, time);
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
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String limit, String search, String type) {
        return mHttpHelper.fetchOrderListInfo(page, limit, search, type);
    }

    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String order_id, String lng, String lat, String type) {
        return mHttpHelper.fetchOrderStatus(order_id, lng, lat, type);
    }

    /**
     * The reply is typed as ConfigInfoBean, so this call yields that bean's auth, identity and
     * work-state fields.
     */
    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetchWallet() {
        return mHttpHelper.fetchWallet();
    }

    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return mHttpHelper.fetchOrderNum();
    }

    /**
     * Its raw BaseResponse declares no payload type, whereas driverUpload below types its reply as
     * UploadFileBean.
     */
    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file) {
        return mHttpHelper.fetchUploadHead(file);
    }

    /**
     * The multipart part is passed on exactly as the caller built it; nothing here sets its name
     * or media type.
     */
    @Override
    public Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file) {
        return mHttpHelper.driverUpload(file);
    }

    /**
     * Nine filters are forwarded in this exact order; with so many adjacent strings, a swapped
     * pair is the easiest mistake to miss.
     */
    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType, String orderTime, String distance, String remainTime, String orderStatus, String finishTime) {
        return mHttpHelper.fetchHomeBean(page, limit, receiptStatus, orderType, orderTime, distance, remainTime, orderStatus, finishTime);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String page, String limit, String orderType, String search) {
        return mHttpHelper.fetchOrderSearch(page, limit, orderType, search);
    }

    /**
     * Unlike the other paged calls, order_status comes before page and limit here.
     */
    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit, String search, String order_start_time, String order_end_time, String complete_start_time, String complete_end_time) {
        return mHttpHelper.fetchHistoryBean(order_status, page, limit, search, order_start_time, order_end_time, complete_start_time, complete_end_time);
    }

    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String order_id) {
        return mHttpHelper.fetchMainDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String order_id) {
        return mHttpHelper.fetchReceiverOrder(order_id);
    }

    /**
     * Price and weight travel as the strings given; no number formatting or validation happens at
     * this layer.
     */
    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String order_id, String price, String weight) {
        return mHttpHelper.fetchOfferPrice(order_id, price, weight);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String order_id, String express_number) {
        return mHttpHelper.fetchEntryExpress(order_id, express_number);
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
    public Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String page, String limit) {
        return mHttpHelper.fetchWithdraw(page, limit);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar) {
        return mHttpHelper.fetchAvatar(avatar);
    }

    /**
     * limit comes before page here, the reverse of fetchWithdraw, so callers must pass them in
     * this order.
     */
    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page) {
        return mHttpHelper.fetchAccount(limit, page);
    }

    /**
     * type is an int, the only parameter in this class that is neither a String nor a multipart
     * part, and it is forwarded unchanged.
     */
    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code, int type) {
        return mHttpHelper.fetchSubmitNewPhone(code, type);
    }

    @Override
    public Flowable<BaseResponse> fetchPhone(String mobile, String code) {
        return mHttpHelper.fetchPhone(mobile, code);
    }

    @Override
    public Flowable<BaseResponse> fetchCommute(String status) {
        return mHttpHelper.fetchCommute(status);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String name, String idCard, String front_img, String back_img, String mobile) {
        return mHttpHelper.fetchCommitAuth(name, idCard, front_img, back_img, mobile);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String money) {
        return mHttpHelper.fetchAliWithdraw(money);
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
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String auth_code) {
        return mHttpHelper.fetchAlipayAuth(auth_code);
    }

    @Override
    public Flowable<BaseResponse> fetchPayPassword(String password) {
        return mHttpHelper.fetchPayPassword(password);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperator() {
        return mHttpHelper.fetchOperator();
    }

    @Override
    public Flowable<BaseResponse> fetchContact(String mobile, String name) {
        return mHttpHelper.fetchContact(mobile, name);
    }

    @Override
    public Flowable<BaseResponse> fetchModifyPw(String oldpassword, String newpassword, String repassword) {
        return mHttpHelper.fetchModifyPw(oldpassword, newpassword, repassword);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id) {
        return mHttpHelper.fetchRunOrderDetail(order_id);
    }

    /**
     * Shares the InsuranceBean reply type with errandArrivedStore further down.
     */
    @Override
    public Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id) {
        return mHttpHelper.fetchReceiverRunOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPickup(String order_id, String pick_image) {
        return mHttpHelper.fetchPickup(order_id, pick_image);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String order_id, String arrive_image) {
        return mHttpHelper.fetchArrived(order_id, arrive_image);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return mHttpHelper.fetchAlipayAuthorizationData();
    }

    /**
     * This is the only reply not wrapped in BaseResponse, and the target url comes from the
     * caller, so the result has no envelope status to check.
     */
    @Override
    public Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file, String source) {
        return mHttpHelper.fetchPickFile(url, file, source);
    }

    /**
     * This call also takes its full url from the caller, and its payload is a list rather than a
     * single bean.
     */
    @Override
    public Flowable<BaseResponse<List<TruckBean>>> getTruckList(String url) {
        return mHttpHelper.getTruckList(url);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount) {
        return mHttpHelper.fetchRechargeOrderInfo(amount);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search) {
        return mHttpHelper.fetchWarranty(page, limit, time, search);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status, String id_type, String agent_id) {
        return mHttpHelper.fetchCommitIdentityAuth(errand_status, id_type, agent_id);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id) {
        return mHttpHelper.fetchPreviewExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return mHttpHelper.fetchPrintCallBack(order_id);
    }

    /**
     * Takes the same three arguments in the same order as fetchOfferPrice; only the helper method
     * it calls differs.
     */
    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight) {
        return mHttpHelper.fetchCheckPrice(order_id, price, weight);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight) {
        return mHttpHelper.fetchGetWeightPrice(order_id, weight);
    }

    @Override
    public Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String page, String limit, String receiptStatus) {
        return mHttpHelper.fetchLogisticsList(page, limit, receiptStatus);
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

    /**
     * The common and goods images are two separate strings, and their order decides which field
     * each one lands in.
     */
    @Override
    public Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String common_image, String goods_image) {
        return mHttpHelper.loadingComplete(order_id, common_image, goods_image);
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
    public Flowable<BaseResponse> fetchDriverAuth(String plate_number, String car_type, String driving_licence, String run_licence, String run_person_image) {
        return mHttpHelper.fetchDriverAuth(plate_number, car_type, driving_licence, run_licence, run_person_image);
    }

    @Override
    public Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo() {
        return mHttpHelper.fetchGetSystemOrderInfo();
    }

    /**
     * type comes before order_id here; every other call that takes order_id together with other
     * values puts order_id first.
     */
    @Override
    public Flowable<BaseResponse> fetchConfirmSystemOrder(String type, String order_id) {
        return mHttpHelper.fetchConfirmSystemOrder(type, order_id);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String capital_type, String page, String limit, String start_date, String end_date) {
        return mHttpHelper.fetchAccountFlow(capital_type, page, limit, start_date, end_date);
    }

    @Override
    public Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id) {
        return mHttpHelper.errandArrivedStore(order_id);
    }

    /**
     * JsonElement leaves the payload as an untyped Gson tree, so a caller that needs a field must
     * read it by name.
     */
    @Override
    public Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String goods_img, String invoice_img, String goods_price, String is_syg) {
        return mHttpHelper.errandPickGoods(order_id, goods_img, invoice_img, goods_price, is_syg);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String pick_code, String is_syg) {
        return mHttpHelper.errandArrived(order_id, pick_code, is_syg);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id) {
        return mHttpHelper.Releaseorder(order_id);
    }
}
