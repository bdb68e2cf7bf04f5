/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface. Each method maps to
 * one POST request, and its annotations supply the path, form fields, multipart parts or headers.
 * Retrofit builds the implementation at runtime. Every method returns an RxJava Flowable, so the
 * request runs when the Flowable is subscribed and the parsed body is emitted to the subscriber.
 * Creating the interface needs a Retrofit instance with an RxJava2 call adapter, because Retrofit
 * does not handle Flowable on its own. Most replies are wrapped in BaseResponse, whose type
 * argument names the bean that the data payload is parsed into.
 */
package com.evvovia.driver.model.http.api;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Form field names are the server's keys and differ between endpoint groups, so copy them exactly.
 * The same order id goes as order_id under home and detail, orderId under logistics and orderid
 * under order. Nearly every argument is a String, so swapping two parameters of the same type
 * still compiles; fetchAccount takes limit before page, while fetchWithdraw takes page before
 * limit. Paths without a leading slash are appended to the base URL's path. The upload path that
 * starts with a slash resolves against the host root instead.
 */
public interface MainApis {
    //登录
    @FormUrlEncoded
    @POST("login/login")
    Flowable<BaseResponse<LoginBean>> getLoginInfo(@Field("mobile") String mobile,
                                                   @Field("password") String password);

    //退出登录
    @POST("login/logout")
    Flowable<BaseResponse> fetchLogout();

    //首页
    @FormUrlEncoded
    @POST("home/newOrderList")
    Flowable<BaseResponse<MainHomeBean>>  fetchHomeBean(@Field("page") String page,
                                                           @Field("limit") String limit,
                                                           @Field("receiptStatus") String receiptStatus,
                                                           @Field("orderType") String orderType,

                                                           @Field("orderTime") String orderTime,
                                                           @Field("distance") String distance,
                                                           @Field("remainTime") String remainTime,
                                                           @Field("orderStatus") String orderStatus,
                                                           @Field("finishTime") String finishTime);

    //历史订单
    @FormUrlEncoded
    @POST("home/historyOrderList")
    Flowable<BaseResponse<HistoryBean>>  fetchHistoryBean(@Field("order_status") String order_status,
                                                           @Field("page") String page,
                                                           @Field("limit") String limit,
                                                           @Field("search") String search,
                                                           @Field("order_start_time") String order_start_time,

                                                           @Field("order_end_time") String order_end_time,
                                                           @Field("complete_start_time") String complete_start_time,
                                                           @Field("complete_end_time") String complete_end_time);


    /**
     * Posts to the same home/newOrderList path as fetchHomeBean but sends only page, limit,
     * orderType and search. The other filters fetchHomeBean sends, such as receiptStatus,
     * orderTime and distance, are absent from this body, and search is a key fetchHomeBean never
     * sends. Both parse into MainHomeBean, so one screen can render either result with the same
     * code. Retrofit drops a form field whose argument is null, so a null search gives a body with
     * only page, limit and orderType.
     */
    @FormUrlEncoded
    @POST("home/newOrderList")
    Flowable<BaseResponse<MainHomeBean>>  fetchOrderSearch(@Field("page") String page,
                                                           @Field("limit") String limit,
                                                           @Field("orderType") String orderType,
                                                           @Field("search") String search);


    /**
     * Fetches one order's detail from home/orderDetail, keyed by the snake-case order_id field.
     * The reply is parsed into MainDetailBean, a different bean from RunOrderDetailBean, which
     * fetchRunOrderDetail returns for detail/errandDetail, and from OrderDetailBean, which
     * getOrderDetailInfo returns for order/detail. Pick the method that matches the order's kind,
     * since each path has its own bean.
     */
    @FormUrlEncoded
    @POST("home/orderDetail")
    Flowable<BaseResponse<MainDetailBean>>  fetchHomeDetail(@Field("order_id") String order_id);



    /**
     * Accepts an order through home/receiveOrder. The raw BaseResponse has no type argument, so
     * callers get only the fields BaseResponse itself declares and no typed payload. Errand orders
     * go through fetchReceiverRunOrder instead, which posts the same order_id key to a different
     * path under detail; choosing the wrong method sends the id to the other path.
     */
    @FormUrlEncoded
    @POST("home/receiveOrder")
    Flowable<BaseResponse>  fetchReceiverOrder(@Field("order_id") String order_id);

    /**
     * Accepts an errand order at detail/errandReceiveOrder and, unlike fetchReceiverOrder, parses
     * the data payload as an InsuranceBean. errandArrivedStore returns the same bean type, so both
     * replies can be handled by the same code.
     */
    @FormUrlEncoded
    @POST("detail/errandReceiveOrder")
    Flowable<BaseResponse<InsuranceBean>>  fetchReceiverRunOrder(@Field("order_id") String order_id);


    //驾驶证 行驶证
    @FormUrlEncoded
    @POST("personal/getCard")
    Flowable<BaseResponse<VerifiedBean>>  getVerified(@Field("image") String image,
                                                      @Field("type") String type);


    /**
     * 我的
     * **/
    @POST("personal/orderTotal")
    Flowable<BaseResponse<MineBean>> getOrderNum();


    /**
     * Submits real-name verification at personal/newRealAuth. All five values are sent as form
     * strings, including front_img and back_img, so this call sends no image bytes. The multipart
     * methods fetchPickFile, driverUpload and upload are the only ones here that carry file
     * content. The camel-case idCard key sits beside snake-case image keys, and each spelling must
     * stay as written. A null argument, such as a missing mobile, is left out of the body rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("personal/newRealAuth")
    Flowable<BaseResponse>  fetchCommitAuth(@Field("name") String name,
                                       @Field("idCard") String idCard,
                                       @Field("front_img") String front_img,
                                       @Field("back_img") String back_img,
                                       @Field("mobile") String mobile
                                       );

    /**
     * Submits identity details at personal/identityAuth in three string fields: errand_status,
     * id_type and agent_id. Values are passed as given; nothing here checks their range or allowed
     * set. The reply is a raw BaseResponse with no typed payload, so success or failure can be
     * read only from what BaseResponse declares.
     */
    @FormUrlEncoded
    @POST("personal/identityAuth")
    Flowable<BaseResponse>  fetchCommitIdentityAuth(@Field("errand_status") String errand_status,
                                            @Field("id_type") String id_type,
                                            @Field("agent_id") String agent_id);


    //图片上传
    @Multipart
    @POST
    Flowable<UploadFileBean> fetchPickFile(@Url String url, @Part MultipartBody.Part file, @Query("source") String source);

    @Multipart
    @POST("Common/driverUpload")
    Flowable<BaseResponse<UploadFileBean>> driverUpload(@Part MultipartBody.Part file);

    //上下班
    @FormUrlEncoded
    @POST("personal/changeWorkStatus")
    Flowable<BaseResponse>  fetchCommute(@Field("status") String status);

    /**
     * Requests an SMS code at Sms/sendCode. Besides the mobile and from_type form fields, it sends
     * four request headers, device, timestamp, ext and signature, copied verbatim from the
     * arguments. This method neither computes nor checks them, so the caller must supply all four
     * for each request. Retrofit omits a header whose value is null. Verification-code keys differ
     * by endpoint: check_code in fetchPhone and getForgetInfo, checkcode in getRegistered, and
     * code in fetchSubmitNewPhone.
     */
    @FormUrlEncoded
    @POST("Sms/sendCode")
    Flowable<BaseResponse> fetchGetCode(@Header("device") String device, @Header("timestamp") String timestamp,
                                        @Header("ext") String ext, @Header("signature") String signature,
                                        @Field("mobile") String mobile, @Field("from_type") String from_type);

    //提交新手机号
    @FormUrlEncoded
    @POST("Personal/verifyCode")
    Flowable<BaseResponse>  fetchSubmitNewPhone(@Field("code") String code, @Field("type") int type);


    //修改手机号
    @FormUrlEncoded
    @POST("personal/setPhone")
    Flowable<BaseResponse>  fetchPhone(@Field("mobile") String mobile, @Field("check_code") String check_code);



    //服务订单完成。
    @FormUrlEncoded
    @POST("detail/errandArrived")
    Flowable<BaseResponse>  fetchArrived(@Field("order_id") String order_id, @Field("arrive_image") String arrive_image);


    //取货完成
    @FormUrlEncoded
    @POST("detail/errandPickGoods")
    Flowable<BaseResponse>  fetchPickup(@Field("order_id") String order_id, @Field("pick_image") String pick_image);


    // 详情
    @FormUrlEncoded
    @POST("detail/errandDetail")
    Flowable<BaseResponse<RunOrderDetailBean>>  fetchRunOrderDetail(@Field("order_id") String order_id);

    //到店
    @FormUrlEncoded
    @POST("detail/errandArrivedStore")
    Flowable<BaseResponse<InsuranceBean>>  errandArrivedStore(@Field("order_id") String order_id);

    //取货完成
    @FormUrlEncoded
    @POST("detail/errandPickGoods")
    Flowable<BaseResponse<JsonElement>>  errandPickGoods(
            @Field("order_id") String order_id,
            @Field("goods_img") String goods_img,
            @Field("invoice_img") String invoice_img,
            @Field("goods_price") String goods_price,
            @Field("is_syg") String is_syg
    );

    //到达终点
    @FormUrlEncoded
    @POST("detail/errandArrived")
    Flowable<BaseResponse<JsonElement>>  errandArrived(
            @Field("order_id") String order_id,
            @Field("pick_code") String pick_code,
            @Field("is_syg") String is_syg
    );



    //保险
    @FormUrlEncoded
    @POST("personal/insuranceList")
    Flowable<BaseResponse<WarrantyBean>>  fetchWarranty(@Field("page") String page, @Field("limit") String limit,
                                                        @Field("time") String time, @Field("search") String search);

    //用户信息修改
    @FormUrlEncoded
    @POST("personal/editUserInfo")
    Flowable<BaseResponse> getPersonalInfo(@Field("name") String name,
                                           @Field("age") String age,
                                           @Field("sex") String sex);

    //紧急联系人
    @FormUrlEncoded
    @POST("personal/emergency")
    Flowable<BaseResponse> getContact(@Field("mobile") String mobile,
                                      @Field("name") String name);

    //个人信息照片
    @Multipart
    @POST("/personal/uploadAvatar")
    Flowable<BaseResponse> upload(@Part MultipartBody.Part file);

    //上传头像
    @FormUrlEncoded
    @POST("personal/uploadAvatar")
    Flowable<BaseResponse<AvatarBean>> fetchAvatar(@Field("avatar") String avatar);

    //运营商
    @POST("personal/operatorList")
    Flowable<BaseResponse<OperatorBean>> fetchOperator();


    //密码修改
    @FormUrlEncoded
     @POST("personal/changePassword")
    Flowable<BaseResponse> modifyPw(@Field("oldpassword") String oldpassword,
                                    @Field("newpassword") String newpassword,
                                    @Field("repassword") String repassword);

     //忘记密码
    @FormUrlEncoded
    @POST("personal/forgetPassword")
    Flowable<BaseResponse<LoginBean>> getForgetInfo(@Field("mobile") String mobile,
                                                      @Field("check_code") String check_code,
                                                      @Field("newPassword") String newPassword);

     /**
      * Registers an account at login/register and, like getLoginInfo and getForgetInfo, parses the
      * reply as a LoginBean, so one handler can read all three results. The code key here is
      * checkcode without an underscore, unlike check_code in getForgetInfo and fetchPhone; keep
      * each spelling as written, because a renamed key sends the value under a different name.
      */
     @FormUrlEncoded
      @POST("login/register")
      Flowable<BaseResponse<LoginBean>> getRegistered(@Field("mobile") String mobile,
                                                             @Field("password") String password,
                                                             @Field("checkcode") String checkcode);

    //设置支付密码
    @FormUrlEncoded
    @POST("money/setPassword")
    Flowable<BaseResponse>  fetchSetPassword(@Field("password") String password);


    //检查支付密码
    @FormUrlEncoded
    @POST("money/checkPassword")
    Flowable<BaseResponse>  fetchCheckPayPwd(@Field("password") String password);

    //交易记录
    @FormUrlEncoded
    @POST("personal/accountWaterList")
    Flowable<BaseResponse<AccountBean>>  fetchAccount(@Field("limit") String limit, @Field("page") String page);


    //提现记录
    @FormUrlEncoded
    @POST("personal/withdrawRecordList")
    Flowable<BaseResponse<WithdrawBean>>  fetchWithdraw(@Field("page") String page, @Field("limit") String limit);

    //钱包信息
    @POST("personal/configInfo")
    Flowable<BaseResponse<ConfigInfoBean>> getWallet();

    //创建充值支付宝订单
    @FormUrlEncoded
    @POST("aliPay/accountPay")
    Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(@Field("amount") String amount);

    //支付宝提现
    @FormUrlEncoded
    @POST("personal/withdrawMoney")
    Flowable<BaseResponse>  fetchAliWithdraw(@Field("money") String money);

    //支付宝授权
    @FormUrlEncoded
    @POST("aliPay/auth")
    Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(@Field("auth_code") String auth_code);

    //支付宝授权信息
    @POST("aliPay/completeAuth")
    Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData();

    //交易流水
    @FormUrlEncoded
    @POST("personal/getcapitalflow")
    Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(@Field("capital_type") String capital_type, @Field("page") String page,
                                                             @Field("limit") String limit,@Field("start_date") String start_date,
                                                             @Field("end_date") String end_date);


    //我的车牌
    @POST
    Flowable<BaseResponse<List<TruckBean>>> getTruckList(@Url String url);

    //添加车牌号
    @FormUrlEncoded
    @POST("logistics/carAuth")
    Flowable<BaseResponse> fetchDriverAuth(
            @Field("plate_number") String plate_number,
            @Field("car_type") String car_type,
            @Field("driving_licence") String driving_licence,
            @Field("run_licence") String run_licence,
            @Field("run_person_image") String run_person_image
    );


    /**订单**/
    @FormUrlEncoded
    @POST("order/canOrderList")
    Flowable<BaseResponse<HomeBean>> getHomeListInfo(@Field("page") String page,
                                                     @Field("limit") String limit,
                                                     @Field("type") String type,
                                                     @Field("time") String time);

        //订单列表
    @FormUrlEncoded
    @POST("order/orderList")
    Flowable<BaseResponse<OrderListBean>> getOrderTabList(@Field("page") String page,
                                                          @Field("limit") String limit,
                                                          @Field("search") String search,
                                                          @Field("type") String type);
        //订单详情
    @FormUrlEncoded
    @POST("order/detail")
    Flowable<BaseResponse<OrderDetailBean>> getOrderDetailInfo(@Field("orderid") String orderid);


        //打印面单
    @FormUrlEncoded
    @POST("home/printExpress")
    Flowable<BaseResponse<PrintBean>> fetchPrintExpress(@Field("order_id") String order_id);

        //快递录入
    @FormUrlEncoded
    @POST("home/entryExpress")
    Flowable<BaseResponse> fetchEntryExpress(@Field("order_id") String order_id,
                                             @Field("express_number") String express_number);

    //修改订单状态
    @FormUrlEncoded
    @POST("order/changeOrderStatus")
    Flowable<BaseResponse> changeOrderStatus(@Field("orderid") String orderId,
                                             @Field("lng") String lng,
                                             @Field("lat") String lat,
                                             @Field("type") String type);


    //上传地址
    @FormUrlEncoded
    @POST("common/setLocation")
    Flowable<BaseResponse> sendLocationInfo(@Field("lat") String lat,
                                              @Field("lng") String lng);
    // 报价
    @FormUrlEncoded
    @POST("home/offerPrice")
    Flowable<BaseResponse> fetchOfferPrice(@Field("order_id") String order_id,
                                           @Field("price") String price,
                                           @Field("weight") String weight);

    //发货后计算价格
    @FormUrlEncoded
    @POST("home/checkprice")
    Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(@Field("order_id")String order_id,
                                                                @Field("weight")String weight);

    //发货后确认价格
    @FormUrlEncoded
    @POST("home/checkprice")
    Flowable<BaseResponse> fetchCheckPrice(@Field("order_id") String order_id,
                                           @Field("price") String price,
                                           @Field("weight") String weight);
    //支付状态
    @FormUrlEncoded
    @POST("home/pay")
    Flowable<BaseResponse> fetchPayStatus(@Field("order_id") String order_id);

    //物流订单列表
    @FormUrlEncoded
    @POST("logistics/logisticsList")
    Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(@Field("page") String page,
                                                                   @Field("limit") String limit,
                                                                   @Field("receiptStatus") String receiptStatus);
    //接收物流订单
    @FormUrlEncoded
    @POST("logistics/receiveLogisticsOrder")
    Flowable<BaseResponse> receiveLogisticsOrder(@Field("orderId") String orderId);


    //获取物流详情
    @FormUrlEncoded
    @POST("logistics/logisticsDetail")
    Flowable<BaseResponse<LogisticBean>> logisticsDetail(@Field("orderId") String orderId);


    //装货完成
    @FormUrlEncoded
    @POST("logistics/loadingComplete")
    Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(@Field("orderId") String orderId,
                                                                        @Field("common_image") String common_image,
                                                                        @Field("goods_image") String goods_image);

    //发货
    @FormUrlEncoded
    @POST("logistics/shipmentOrder")
    Flowable<BaseResponse> shipmentOrder(@Field("orderId") String orderId);

    //取消
    @FormUrlEncoded
    @POST("logistics/cancelOrder")
    Flowable<BaseResponse> cancelOrder(@Field("orderId") String orderId);

    //完成物流订单
    @FormUrlEncoded
    @POST("logistics/completeLogisticsOrder")
    Flowable<BaseResponse> completeLogisticsOrder(@Field("orderId") String orderId);

    //查询待确认系统订单数
    @POST("changeorder/getChangeInfo")
    Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo();

    //确认/取消系统订单
    @FormUrlEncoded
    @POST("changeorder/changeOrderStatus")
    Flowable<BaseResponse> fetchConfirmSystemOrder(@Field("type") String type,@Field("order_id") String order_id);

    //物流计划轨迹
    @FormUrlEncoded
    @POST("Logistics/getPlanTrace")
    Flowable<BaseResponse<PlanTraceBean>> getPlanTrace(@Field("orderId") String orderId);

    // 查询电子面单
    @FormUrlEncoded
    @POST("home/printExpressKdn")
    Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(@Field("order_id") String order_id);

    //打印回调
    @FormUrlEncoded
    @POST("home/printCallBack")
    Flowable<BaseResponse> fetchPrintCallBack(@Field("order_id") String order_id);

    //提交系统单录单
    @FormUrlEncoded
    @POST("Releaseorder/Releaseorder")
    Flowable<BaseResponse<JsonElement>> Releaseorder(@Field("order_id") String order_id);

}
