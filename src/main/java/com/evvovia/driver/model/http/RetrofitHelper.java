/*
 * Implements HttpHelper by delegating every call to one injected MainApis instance. Each method
 * passes its arguments straight through and returns the resulting Flowable as is, adding no
 * threading, retry, caching or response checks; those are left to subscribers such as VObserver.
 * Several methods forward to a MainApis method of a different name, and one reorders its
 * arguments, so the mapping below is the place to check when a request misbehaves. The only state
 * is the apiService reference set at construction.
 */
package com.evvovia.driver.model.http;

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
import com.evvovia.driver.model.http.api.MainApis;
import com.evvovia.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Stateless beyond apiService; each method is a one-line forward, and any new HttpHelper method
 * needs a matching forward here or the class stops compiling.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Set once by the constructor and never reassigned; a null here would surface as a
     * NullPointerException on the first call, not at construction.
     */
    private MainApis apiService;

    @Inject
    public RetrofitHelper(MainApis apiService) {
        this.apiService = apiService;
    }
    /**
     * Forwards to getLoginInfo with mobile and mima in the same order; nothing is validated or
     * transformed here.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String mima) {
        return apiService.getLoginInfo(mobile, mima);
    }

    /**
     * Forwards to getRegistered; mobile, password and checkcode keep their order.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegisteredInfo(String mobile, String password, String checkcode) {
        return apiService.getRegistered(mobile, password, checkcode);
    }
    /**
     * Same-named pass-through; all six arguments, including timestamp and signature, must already
     * be prepared by the caller, since nothing here computes them.
     */
    @Override
    public Flowable<BaseResponse> fetchGetCode(String device, String timestamp,String ext,String signature,String mobile,String from_type) {
        return apiService.fetchGetCode(device, timestamp,ext,signature,mobile,from_type);
    }

    /**
     * Forwards to getPersonalInfo with name, age and sex as Strings.
     */
    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String name, String age, String sex) {
        return apiService.getPersonalInfo(name,age,sex);
    }

    /**
     * Forwards to getVerified.
     */
    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image, String type) {
        return apiService.getVerified(image,type);
    }

    /**
     * Forwards to getForgetInfo. Like login, the reply carries a LoginBean.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String mobile, String check_code, String newPassword) {
        return apiService.getForgetInfo(mobile, check_code, newPassword);
    }

    /**
     * getHomeListInfo and getOrderDetailInfo are the MainApis targets of this method and the next.
     */
    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String type,String time) {
        return apiService.getHomeListInfo(page, limit, type,time);
    }

    @Override
    public Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String order_id) {
        return apiService.getOrderDetailInfo(order_id);
    }

    /**
     * Forwards to sendLocationInfo, which takes lat before lng.
     */
    @Override
    public Flowable<BaseResponse> fetchLocationInfo(String lng, String lat) {
        // Passing lng, lat through unchanged would put each coordinate in the other's slot, and
        // since both are Strings the compiler would not object.
        return apiService.sendLocationInfo(lat, lng);
    }

    /**
     * Forwards to getOrderTabList.
     */
    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String limit, String search, String type) {
        return apiService.getOrderTabList(page, limit, search, type);
    }
    /**
     * Forwards to changeOrderStatus, here keeping lng before lat, unlike fetchLocationInfo above.
     */
    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String order_id, String lng, String lat, String type) {
        return apiService.changeOrderStatus(order_id, lng, lat, type);
    }
    /**
     * Forwards to getWallet; the next method forwards to getOrderNum.
     */
    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetchWallet() {
        return apiService.getWallet();
    }
    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return apiService.getOrderNum();
    }
    /**
     * Head-image upload goes to MainApis.upload, while driverUpload below keeps its name; the Part
     * is passed as built by the caller.
     */
    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file) {
        return apiService.upload(file);
    }

    @Override
    public Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file) {
        return apiService.driverUpload(file);
    }

    /**
     * All nine filters pass through positionally; adding one means changing the interface, this
     * method and MainApis together.
     */
    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType, String orderTime, String distance, String remainTime, String orderStatus, String finishTime) {
        return apiService.fetchHomeBean(page,limit,receiptStatus,orderType,orderTime,distance,remainTime,orderStatus, finishTime);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String page, String limit, String orderType, String search) {
        return apiService.fetchOrderSearch(page,limit, orderType,search);
    }

    /**
     * Keeps order_status ahead of page and limit when forwarding, matching the interface.
     */
    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit, String search, String order_start_time, String order_end_time, String complete_start_time, String complete_end_time) {
        return apiService.fetchHistoryBean(order_status,page,limit,search,order_start_time,order_end_time,complete_start_time,complete_end_time);
    }

    /**
     * Forwards to MainApis.fetchHomeDetail, not a method named fetchMainDetail.
     */
    @Override
    public Flowable<BaseResponse<MainDetailBean>> fetchMainDetail(String order_id) {
        return apiService.fetchHomeDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchReceiverOrder(String order_id) {
        return apiService.fetchReceiverOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchOfferPrice(String order_id, String price, String weight) {
        return apiService.fetchOfferPrice(order_id,price,weight);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String order_id, String express_number) {
        return apiService.fetchEntryExpress(order_id,express_number);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String order_id) {
        return apiService.fetchPrintExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String order_id) {
        return apiService.fetchPayStatus(order_id);
    }

    /**
     * fetchWithdraw keeps page before limit.
     */
    @Override
    public Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String page, String limit) {
            return apiService.fetchWithdraw(page,limit);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar) {
        return apiService.fetchAvatar(avatar);
    }

    /**
     * limit and page stay in the interface's reversed order when forwarded.
     */
    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page) {
        return apiService.fetchAccount(limit,page);
    }

    /**
     * The int type reaches MainApis unconverted.
     */
    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code,int type) {
        return apiService.fetchSubmitNewPhone(code,type);
    }

    /**
     * fetchPhone sends mobile with code; fetchSubmitNewPhone above sends only code and type.
     */
    @Override
    public Flowable<BaseResponse> fetchPhone(String mobile, String code) {
        return apiService.fetchPhone(mobile, code);
    }
    /**
     * status is forwarded as the String the caller supplies.
     */
    @Override
    public Flowable<BaseResponse> fetchCommute(String status) {
        return apiService.fetchCommute(status);
    }

    /**
     * front_img and back_img travel as Strings, not multipart parts, and all five arguments keep
     * their order.
     */
    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String name, String idCard, String front_img, String back_img, String mobile) {
        return apiService.fetchCommitAuth(name,idCard,front_img,back_img,mobile);
    }

    /**
     * money stays a String, so the amount's format is whatever the caller produces.
     */
    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String money) {
        return apiService.fetchAliWithdraw(money);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String password) {
        return apiService.fetchCheckPayPwd(password);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return apiService.fetchLogout();
    }

    /**
     * auth_code is forwarded as received; the AlipayBean reply is returned untouched.
     */
    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String auth_code) {
        return apiService.fetchAlipayAuth(auth_code);
    }

    /**
     * Forwards to fetchSetPassword, not a method named fetchPayPassword.
     */
    @Override
    public Flowable<BaseResponse> fetchPayPassword(String password) {
        return apiService.fetchSetPassword(password);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetchOperator() {
        return apiService.fetchOperator();
    }

    /**
     * Forwards to getContact.
     */
    @Override
    public Flowable<BaseResponse> fetchContact(String mobile, String name) {
        return apiService.getContact(mobile,name);
    }

    /**
     * Forwards to modifyPw. Nothing here compares newpassword with repassword.
     */
    @Override
    public Flowable<BaseResponse> fetchModifyPw(String oldpassword, String newpassword, String repassword) {
        return apiService.modifyPw(oldpassword,newpassword,repassword);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id) {
        return apiService.fetchRunOrderDetail(order_id);
    }

    /**
     * Note the InsuranceBean payload type, shared with errandArrivedStore.
     */
    @Override
    public Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id) {
            return apiService.fetchReceiverRunOrder(order_id);
    }

    /**
     * fetchPickup and fetchArrived forward to same-named MainApis methods with the order id first
     * and the image String second.
     */
    @Override
    public Flowable<BaseResponse> fetchPickup(String order_id, String pick_image) {
        return apiService.fetchPickup(order_id,pick_image);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String order_id, String arrive_image) {
            return apiService.fetchArrived(order_id,arrive_image);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return apiService.fetchAlipayAuthorizationData();
    }

    /**
     * url, file and source pass through as given; the reply is a bare UploadFileBean, not wrapped
     * in BaseResponse.
     */
    @Override
    public Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file,String source) {
        return apiService.fetchPickFile(url,file,source);
    }

    /**
     * url is forwarded unchanged; no base address is prefixed here.
     */
    @Override
    public Flowable<BaseResponse<List<TruckBean>>> getTruckList(String url) {
        return apiService.getTruckList(url);
    }

    /**
     * amount is a String and goes through untouched.
     */
    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount) {
        return apiService.fetchRechargeOrderInfo(amount);
    }

    /**
     * time and search follow page and limit in forwarding.
     */
    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search) {
        return apiService.fetchWarranty(page,limit,time,search);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status, String id_type, String agent_id) {
        return apiService.fetchCommitIdentityAuth(errand_status,id_type,agent_id);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id) {
        return apiService.fetchPreviewExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return apiService.fetchPrintCallBack(order_id);
    }

    /**
     * fetchCheckPrice mirrors fetchOfferPrice's order_id, price, weight order.
     */
    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight) {
        return apiService.fetchCheckPrice(order_id,price,weight);
    }

    /**
     * Forwards order_id and weight; the reply is a WeightPriceBean.
     */
    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight) {
        return apiService.fetchGetWeightPrice(order_id,weight);
    }

    @Override
    public Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String page, String limit, String receiptStatus) {
        return apiService.fetchLogisticsList(page, limit, receiptStatus);
    }

    @Override
    public Flowable<BaseResponse<LogisticBean> >logisticsDetail(String order_id) {
        return apiService.logisticsDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse<PlanTraceBean>> getPlanTrace(String order_id) {
        return apiService.getPlanTrace(order_id);
    }

    @Override
    public Flowable<BaseResponse> shipmentOrder(String order_id) {
        return apiService.shipmentOrder(order_id);
    }

    /**
     * common_image and goods_image keep their order; swapping them compiles but sends each image
     * in the other's place.
     */
    @Override
    public Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String common_image, String goods_image) {
        return apiService.loadingComplete(order_id, common_image, goods_image);
    }

    /**
     * receiveLogisticsOrder, completeLogisticsOrder and cancelOrder each send only order_id and
     * return an untyped BaseResponse.
     */
    @Override
    public Flowable<BaseResponse> receiveLogisticsOrder(String order_id) {
        return apiService.receiveLogisticsOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> completeLogisticsOrder(String order_id) {
        return apiService.completeLogisticsOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> cancelOrder(String order_id) {
        return apiService.cancelOrder(order_id);
    }

    /**
     * Five driver and vehicle fields pass through in their declared order.
     */
    @Override
    public Flowable<BaseResponse> fetchDriverAuth(String plate_number, String car_type, String driving_licence, String run_licence, String run_person_image) {
        return apiService.fetchDriverAuth(plate_number, car_type, driving_licence, run_licence, run_person_image);
    }

    @Override
    public Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo() {
        return apiService.fetchGetSystemOrderInfo();
    }

    /**
     * type goes before order_id, as declared in the interface.
     */
    @Override
    public Flowable<BaseResponse> fetchConfirmSystemOrder(String type, String order_id) {
        return apiService.fetchConfirmSystemOrder(type, order_id);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String capital_type, String page, String limit, String start_date, String end_date) {
        return apiService.fetchAccountFlow(capital_type,page,limit,start_date,end_date);
    }

    /**
     * errandArrivedStore replies with an InsuranceBean, like fetchReceiverRunOrder.
     */
    @Override
    public Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id) {
        return apiService.errandArrivedStore(order_id);
    }

    /**
     * Five Strings pass through in order; goods_price stays a String, so any number formatting is
     * up to the caller.
     */
    @Override
    public Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String goods_img, String invoice_img, String goods_price, String is_syg) {
        return apiService.errandPickGoods(order_id,goods_img,invoice_img,goods_price,is_syg);
    }

    /**
     * pick_code and is_syg follow order_id.
     */
    @Override
    public Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String pick_code, String is_syg) {
        return apiService.errandArrived(order_id,pick_code,is_syg);
    }

    /**
     * Releaseorder keeps its capitalised name in both this class and MainApis.
     */
    @Override
    public Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id) {
        return apiService.Releaseorder(order_id);
    }
}
