/*
 * Declares the network calls the model layer uses: sign-in and registration, profile and identity
 * checks, order lists and status changes, express printing, wallet and withdrawal, logistics and
 * errand steps. Each method returns a Flowable, and most wrap their payload in BaseResponse so
 * that VObserver can route success, token failure and other errors. RetrofitHelper is the shown
 * implementation and forwards each call to MainApis. Almost every argument is a String, so the
 * compiler cannot catch arguments passed in the wrong order.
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
import com.evvovia.driver.model.http.response.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Callers depend on this interface rather than on RetrofitHelper, so a test double only needs to
 * return Flowables of the declared types.
 */
public interface HttpHelper {
    /**
     * 登录
     * @param mobile
     * @param mima
     */
    Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String mima);


    /**
     * 注册
     * @param mobile
     * @param password
     * @param checkcode
     */
    Flowable<BaseResponse<LoginBean>> fetchRegisteredInfo(String mobile, String password, String checkcode);

    /**
     * Unlike login and registration, the code request sends device, timestamp, ext and signature
     * ahead of mobile and from_type, and its reply is an untyped BaseResponse.
     */
    Flowable<BaseResponse> fetchGetCode(String device, String timestamp, String ext, String signature, String mobile, String from_type);
    Flowable<BaseResponse> fetchpersonalInfo(String name,String age,String sex);
    Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String image,String type);
    Flowable<BaseResponse<LoginBean>> fetchforget(String mobile,String check_code,String newPassword);

    /**
     * Paged like the other list calls: page and limit are Strings, with type and time as extra
     * filters.
     */
    Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String page, String limit, String type, String time);
    Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String order_id);
    /**
     * Callers pass longitude first here; the order sent onward is the implementation's concern, so
     * keep this order at call sites.
     */
    Flowable<BaseResponse> fetchLocationInfo(String lng, String lat);
    /**
     * 订单列表
     *
     * @param page
     * @param limit
     * @param search
     */
    Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String page, String limit, String search, String type);

    /**
     * Reports a position together with the order change, again lng before lat, followed by type.
     */
    Flowable<BaseResponse> fetchOrderStatus(String order_id, String lng, String lat, String type);

    /**
     * The wallet call carries its payload as ConfigInfoBean, not a wallet-specific type.
     */
    Flowable<BaseResponse<ConfigInfoBean>> fetchWallet();

    /**
     * The order count arrives inside a MineBean.
     */
    Flowable<BaseResponse<MineBean>> fetchOrderNum();

    /**
     * Both multipart uploads take a prepared MultipartBody.Part; fetchUploadHead returns no typed
     * payload, while driverUpload below returns an UploadFileBean.
     */
    Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file);

    Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file);

    /**
     * Paging arguments come first: page, then limit.
     */
    Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String page, String limit, String receiptStatus, String orderType, String orderTime,
                                               String distance, String remainTime,String orderStatus,String finishTime);
    /**
     * Search results reuse MainHomeBean, so the home list and the search screen parse the same
     * payload.
     */
    Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String page, String limit, String orderType,String search);
    /**
     * Breaks the page-first order: order_status comes before page and limit, and the four time
     * bounds follow search.
     */
    Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String order_status, String page, String limit, String search, String order_start_time,
                                                        String order_end_time, String complete_start_time,String complete_end_time);
    Flowable<BaseResponse<MainDetailBean>>  fetchMainDetail(String order_id);

    Flowable<BaseResponse> fetchReceiverOrder(String order_id);

    Flowable<BaseResponse> fetchOfferPrice(String order_id,String price,String weight);

    Flowable<BaseResponse> fetchEntryExpress(String order_id,String express_number);

    Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String order_id);

    Flowable<BaseResponse> fetchPayStatus(String order_id);

    Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String page, String limit);

    Flowable<BaseResponse<AvatarBean>> fetchAvatar(String avatar);

    /**
     * Here limit precedes page, the reverse of the other paged calls, so swapping them still
     * compiles but sends the wrong paging.
     */
    Flowable<BaseResponse<AccountBean>> fetchAccount(String limit, String page);

    /**
     * The only method taking an int; every other scalar argument in this interface is a String.
     */
    Flowable<BaseResponse> fetchSubmitNewPhone(String code, int type);

    Flowable<BaseResponse> fetchPhone(String mobile, String code);

    Flowable<BaseResponse> fetchCommute(String status);

    /**
     * Identity submission sends its images as Strings (front_img, back_img) rather than multipart
     * parts.
     */
    Flowable<BaseResponse> fetchCommitAuth(String name, String idCard, String front_img, String back_img, String mobile);

    Flowable<BaseResponse> fetchAliWithdraw(String money);

    Flowable<BaseResponse> fetchCheckPayPwd(String password);

    Flowable<BaseResponse> fetchLogout();

    Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String auth_code);

    Flowable<BaseResponse> fetchPayPassword(String password);

    Flowable<BaseResponse<OperatorBean>> fetchOperator();

    Flowable<BaseResponse> fetchContact(String mobile, String name);

    Flowable<BaseResponse> fetchModifyPw(String oldpassword, String newpassword, String repassword);

    Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id);

    /**
     * Accepting a run order answers with an InsuranceBean, as errandArrivedStore does.
     */
    Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id);

    /**
     * fetchPickup and fetchArrived share one shape: order_id, then an image string. Only the
     * parameter name tells them apart.
     */
    Flowable<BaseResponse> fetchPickup(String order_id, String pick_image);
    Flowable<BaseResponse> fetchArrived(String order_id, String arrive_image);

    Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData();

    /**
     * Returns UploadFileBean without the BaseResponse wrapper, so VObserver, which consumes
     * BaseResponse, cannot be used on it; url is passed through as given.
     */
    Flowable<UploadFileBean> fetchPickFile(String url, MultipartBody.Part file, String source);

    /**
     * The only call whose payload is a List, and like fetchPickFile it takes a url argument.
     */
    Flowable<BaseResponse<List<TruckBean>>> getTruckList(String url);

    Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String amount);

    Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String page, String limit, String time, String search);

    Flowable<BaseResponse> fetchCommitIdentityAuth(String errand_status, String id_type, String agent_id);

    Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id);

    Flowable<BaseResponse> fetchPrintCallBack(String order_id);

    Flowable<BaseResponse> fetchCheckPrice(String order_id, String price, String weight);

    Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_id, String weight);

    Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String page, String limit, String receiptStatus);

    Flowable<BaseResponse<LogisticBean>> logisticsDetail(String order_id);

    Flowable<BaseResponse<PlanTraceBean>> getPlanTrace(String order_id);

    Flowable<BaseResponse> shipmentOrder(String order_id);

    /**
     * Completing loading sends two image Strings and gets a LogisticLoadingCompleteBean back.
     */
    Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String common_image, String goods_image);

    Flowable<BaseResponse> receiveLogisticsOrder(String order_id);

    Flowable<BaseResponse> completeLogisticsOrder(String order_id);

    Flowable<BaseResponse> cancelOrder(String order_id);

    Flowable<BaseResponse> fetchDriverAuth(String plate_number, String car_type, String driving_licence, String run_licence, String run_person_image);

    Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo();

    /**
     * type comes before order_id here, unlike most calls that lead with order_id.
     */
    Flowable<BaseResponse> fetchConfirmSystemOrder(String type, String order_id);


    /**
     * capital_type leads, then page and limit, then a start_date and end_date range.
     */
    Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String capital_type, String page, String limit, String start_date, String end_date);

    Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id);

    /**
     * The payload stays an untyped JsonElement and callers read its fields themselves.
     * errandArrived and Releaseorder below do the same.
     */
    Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String goods_img, String invoice_img, String goods_price, String is_syg);//通过图片取货 字段

    Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String pick_code, String is_syg);

    Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id);
}
