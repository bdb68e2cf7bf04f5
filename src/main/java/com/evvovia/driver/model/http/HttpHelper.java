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
 * Contract for every server call the driver app makes. Each method returns a Flowable of the
 * server reply. Every reply except fetchPickFile's is wrapped in BaseResponse, so VObserver can
 * split success from failure.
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
     * @param mobile_code
     * @param mima
     */
    Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String mobile, String mobile_code, String mima);

    /**
     * Six positional strings, forwarded in this order. Since every parameter is a String, a
     * swapped argument still compiles and only shows up as a wrong request.
     */
    Flowable<BaseResponse> fetchGetCode(String mobile, String type, String area_code, String secret_key, String org_type, String mobile_code);
    /**
     * Takes three strings rather than file parts, and the reply carries no typed payload.
     */
    Flowable<BaseResponse> fetchpersonalInfo(String pic,String user_name,String worker_card_pic);
    Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String wallpaper_pic,String truck_no);
    Flowable<BaseResponse<LoginBean>> fetchforget(String mobile,String password,String mobile_code);

    Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String status, String limit, String page, String latitude);
    Flowable<BaseResponse<OrderDetailBean>> fetchOrderDetailInfo(String order_id);
    Flowable<BaseResponse> fetchLocationInfo(String lng, String lat);
    /**
     * 订单列表
     *
     * @param stauts
     * @param limit
     * @param page
     */
    Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String stauts, String limit, String page, String see);

    Flowable<BaseResponse> fetchOrderStatus(String order_id, String status, String order_qrcode, String remark_pic);

    Flowable<BaseResponse<ConfigInfoBean>> fetwallet();

    Flowable<BaseResponse<MineBean>> fetchOrderNum();

    /**
     * Returns a bare BaseResponse with no payload, while driverUpload below carries an
     * UploadFileBean in the reply.
     */
    Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file);

    Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file);

    /**
     * Paging arguments come pagesize first, then pageno. fetchHistoryBean uses the same order and
     * the same filters, minus truck_image.
     */
    Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String pagesize, String pageno, String append_service, String status, String source,
                                               String sort, String freight_type,String goods_type,String truck_image);
    /**
     * Here pageno comes before pagesize, the reverse of fetchHomeBean, though both return
     * MainHomeBean.
     */
    Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String mobile, String pageno, String pagesize,String datetime);
    Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String pagesize, String pageno, String append_service, String status, String source,
                                                        String sort, String freight_type,String goods_type);
    Flowable<BaseResponse<MainDetailBean>>  fetchMainDetail(String order_id);

    Flowable<BaseResponse> fetchReceiverOrder(String order_id);

    Flowable<BaseResponse> fetchOfferPrice(String order_id,String total_freight,String remark);

    /**
     * order_id is the second argument here, not the first as in the other order calls.
     */
    Flowable<BaseResponse> fetchEntryExpress(String express_man,String order_id);

    Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String order_id);

    Flowable<BaseResponse> fetchPayStatus(String order_id);

    Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String status, String page);

    Flowable<BaseResponse<AvatarBean>> fetchAvatar(String tag);

    Flowable<BaseResponse<AccountBean>> fetchAccount(String type, String tag);

    /**
     * The second argument is an int, the only non-String scalar parameter in this interface.
     */
    Flowable<BaseResponse> fetchSubmitNewPhone(String code, int mobile);

    Flowable<BaseResponse> fetchPhpne(String mobile, String code);

    Flowable<BaseResponse> fetchCommute(String type);

    Flowable<BaseResponse> fetchCommitAuth(String order_id, String truck_img, String card_img, String signature_img, String coordinate_img);

    Flowable<BaseResponse> fetchAliWithdraw(String price);

    Flowable<BaseResponse> fetchCheckPayPwd(String password);

    Flowable<BaseResponse> fetchLogout();

    Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String user_id);

    Flowable<BaseResponse> fetchPayPassword(String password);

    Flowable<BaseResponse<OperatorBean>> fetOperator();

    Flowable<BaseResponse> fetContact(String oldphone, String newphone);

    Flowable<BaseResponse> fetchModifyPw(String password, String newpassword, String newpassword2);

    Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id);

    Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id);

    /**
     * fetchPickup and fetchArrived share one shape: order_id, then a code string. Only the
     * parameter name tells them apart.
     */
    Flowable<BaseResponse> fetchPickup(String order_id, String pickup_code);
    Flowable<BaseResponse> fetchArrived(String order_id, String arrive_code);

    Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData();

    /**
     * The only call whose reply is not wrapped in BaseResponse, so it cannot be consumed through
     * VObserver.
     */
    Flowable<UploadFileBean> fetchPickFile(String order_id, MultipartBody.Part img, String type);

    /**
     * The payload is a List of TruckBean rather than a single bean.
     */
    Flowable<BaseResponse<List<TruckBean>>> getTruckList(String order_id);

    Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String order_id);

    Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String order_id, String type, String channel, String actual_freight);

    Flowable<BaseResponse> fetchCommitIdentityAuth(String order_id, String identity_id, String phone);

    Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id);

    Flowable<BaseResponse> fetchPrintCallBack(String order_id);

    Flowable<BaseResponse> fetchCheckPrice(String order_id, String total_freight, String item_remark);

    Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_weight, String driver_price);

    Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String status, String limit, String page);

    Flowable<BaseResponse<LogisticBean>> logisticsDetail(String order_id);

    Flowable<BaseResponse<PlanTraceBean>> getPlanTrace(String order_id);

    Flowable<BaseResponse> shipmentOrder(String order_id);

    Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String warehouse_number, String loading_code);

    Flowable<BaseResponse> receiveLogisticsOrder(String order_id);

    Flowable<BaseResponse> completeLogisticsOrder(String order_id);

    Flowable<BaseResponse> cancelOrder(String order_id);

    Flowable<BaseResponse> fetchDriverAuth(String name, String id_card, String id_card_img, String driver_img, String driver_license_img);

    Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo();

    Flowable<BaseResponse> fetchConfirmSystemOrder(String order_id, String warehouse_number);


    Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String account, String type, String startdate, String enddate, String page);

    Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id);

    /**
     * The payload stays an untyped JsonElement and callers read its fields themselves.
     * errandArrived and Releaseorder below do the same. Coordinates go lng before lat.
     */
    Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String phone_img, String scene_img, String lng, String lat);//通过图片取货 字段

    Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String lng, String lat);

    Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id);
}
