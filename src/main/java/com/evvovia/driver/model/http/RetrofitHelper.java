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
 * Implements HttpHelper by handing each call straight to MainApis with the same arguments in the
 * same order. Nothing here caches, retries, maps errors or switches threads. The returned Flowable
 * is exactly what MainApis gives, so subscribers choose schedulers and error handling.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Assigned only in the constructor. Every method below dereferences it, so it must not be
     * null.
     */
    private MainApis apiService;

    /**
     * Dagger supplies MainApis here, and RetrofitHelper_Factory calls this same constructor.
     */
    @Inject
    public RetrofitHelper(MainApis apiService) {
        this.apiService = apiService;
    }
    /**
     * Forwards to getLoginInfo. Several MainApis method names differ from the ones in this class,
     * so trace a request by the MainApis name.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchLoginInfo(String mobile, String mima) {
        return apiService.getLoginInfo(mobile, mima);
    }

    @Override
    public Flowable<BaseResponse<LoginBean>> fetchRegiteredInfo(String mobile, String mobile_code, String mima) {
        return apiService.getRegistered(mobile, mobile_code, mima);
    }
    @Override
    public Flowable<BaseResponse> fetchGetCode(String mobile, String type,String area_code,String secret_key,String org_type,String mobile_code) {
        return apiService.fetchGetCode(mobile, type,area_code,secret_key,org_type,mobile_code);
    }

    @Override
    public Flowable<BaseResponse> fetchpersonalInfo(String pic, String user_name, String worker_card_pic) {
        return apiService.getPersonalInfo(pic,user_name,worker_card_pic);
    }

    @Override
    public Flowable<BaseResponse<VerifiedBean>> fetchVerifiedInfo(String wallpaper_pic, String truck_no) {
        return apiService.getVerified(wallpaper_pic,truck_no);
    }

    /**
     * Forwards to getchforgetInfo. Like login, the reply carries a LoginBean.
     */
    @Override
    public Flowable<BaseResponse<LoginBean>> fetchforget(String mobile, String password, String mobile_code) {
        return apiService.getchforgetInfo(mobile, password, mobile_code);
    }

    @Override
    public Flowable<BaseResponse<HomeBean>> fetchHomeListInfo(String status, String limit, String page,String latitude) {
        return apiService.getHomeListInfo(status, limit, page,latitude);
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
        return apiService.sendLocationInfo(lat, lng);
    }

    /**
     * Forwards to getOrderTabList. The first argument is spelled stauts and passed on unchanged.
     */
    @Override
    public Flowable<BaseResponse<OrderListBean>> fetchOrderListInfo(String stauts, String limit, String page, String see) {
        return apiService.getOrderTabList(stauts, limit, page, see);
    }
    /**
     * Forwards to changeOrderStatus with all four strings in interface order.
     */
    @Override
    public Flowable<BaseResponse> fetchOrderStatus(String order_id, String status, String order_qrcode, String remark_pic) {
        return apiService.changeOrderStatus(order_id, status, order_qrcode, remark_pic);
    }
    /**
     * Forwards to getWallet, whose payload is a ConfigInfoBean.
     */
    @Override
    public Flowable<BaseResponse<ConfigInfoBean>> fetwallet() {
        return apiService.getWallet();
    }
    @Override
    public Flowable<BaseResponse<MineBean>> fetchOrderNum() {
        return apiService.getOrderNum();
    }
    /**
     * Forwards to upload, passing the part on untouched.
     */
    @Override
    public Flowable<BaseResponse> fetchUploadHead(MultipartBody.Part file) {
        return apiService.upload(file);
    }

    @Override
    public Flowable<BaseResponse<UploadFileBean>> driverUpload(MultipartBody.Part file) {
        return apiService.driverUpload(file);
    }

    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchHomeBean(String pagesize, String pageno, String append_service, String status, String source, String sort, String freight_type, String goods_type, String truck_image) {
        return apiService.fetchHomeBean(pagesize,pageno,append_service,status,source,sort,freight_type,goods_type, truck_image);
    }

    /**
     * Passes pageno before pagesize, matching the interface order rather than fetchHomeBean's.
     */
    @Override
    public Flowable<BaseResponse<MainHomeBean>> fetchOrderSearch(String mobile, String pageno, String pagesize, String datetime) {
        return apiService.fetchOrderSearch(mobile,pageno, pagesize,datetime);
    }

    @Override
    public Flowable<BaseResponse<HistoryBean>> fetchHistoryBean(String pagesize, String pageno, String append_service, String status, String source, String sort, String freight_type, String goods_type) {
        return apiService.fetchHistoryBean(pagesize,pageno,append_service,status,source,sort,freight_type,goods_type);
    }

    /**
     * Forwards to fetchHomeDetail.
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
    public Flowable<BaseResponse> fetchOfferPrice(String order_id, String total_freight, String remark) {
        return apiService.fetchOfferPrice(order_id,total_freight,remark);
    }

    @Override
    public Flowable<BaseResponse> fetchEntryExpress(String express_man, String order_id) {
        return apiService.fetchEntryExpress(express_man,order_id);
    }

    @Override
    public Flowable<BaseResponse<PrintBean>> fetchPrintExpress(String order_id) {
        return apiService.fetchPrintExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPayStatus(String order_id) {
        return apiService.fetchPayStatus(order_id);
    }

    @Override
    public Flowable<BaseResponse<WithdrawBean>> fetchWithdraw(String status, String page) {
            return apiService.fetchWithdraw(status,page);
    }

    @Override
    public Flowable<BaseResponse<AvatarBean>> fetchAvatar(String tag) {
        return apiService.fetchAvatar(tag);
    }

    @Override
    public Flowable<BaseResponse<AccountBean>> fetchAccount(String type, String tag) {
        return apiService.fetchAccount(type,tag);
    }

    /**
     * Passes the int straight through as the second argument to fetchSubmitNewPhone.
     */
    @Override
    public Flowable<BaseResponse> fetchSubmitNewPhone(String code,int id) {
        return apiService.fetchSubmitNewPhone(code,id);
    }

    /**
     * Forwards to fetchPhone.
     */
    @Override
    public Flowable<BaseResponse> fetchPhpne(String mobile, String code) {
        return apiService.fetchPhone(mobile, code);
    }
    @Override
    public Flowable<BaseResponse> fetchCommute(String type) {
        return apiService.fetchCommute(type);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitAuth(String order_id, String truck_img, String card_img, String signature_img, String coordinate_img) {
        return apiService.fetchCommitAuth(order_id,truck_img,card_img,signature_img,coordinate_img);
    }

    @Override
    public Flowable<BaseResponse> fetchAliWithdraw(String price) {
        return apiService.fetchAliWithdraw(price);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPayPwd(String password) {
        return apiService.fetchCheckPayPwd(password);
    }

    @Override
    public Flowable<BaseResponse> fetchLogout() {
        return apiService.fetchLogout();
    }

    @Override
    public Flowable<BaseResponse<AlipayBean>> fetchAlipayAuth(String user_id) {
        return apiService.fetchAlipayAuth(user_id);
    }

    /**
     * Forwards to fetchSetPassword.
     */
    @Override
    public Flowable<BaseResponse> fetchPayPassword(String password) {
        return apiService.fetchSetPassword(password);
    }

    @Override
    public Flowable<BaseResponse<OperatorBean>> fetOperator() {
        return apiService.fetOperator();
    }

    /**
     * Forwards to getContact with the old number first.
     */
    @Override
    public Flowable<BaseResponse> fetContact(String oldphone, String newphone) {
        return apiService.getContact(oldphone,newphone);
    }

    /**
     * Forwards to modifyPw. Nothing here compares newpassword with newpassword2.
     */
    @Override
    public Flowable<BaseResponse> fetchModifyPw(String password, String newpassword, String newpassword2) {
        return apiService.modifyPw(password,newpassword,newpassword2);
    }

    @Override
    public Flowable<BaseResponse<RunOrderDetailBean>> fetchRunOrderDetail(String order_id) {
        return apiService.fetchRunOrderDetail(order_id);
    }

    @Override
    public Flowable<BaseResponse<InsuranceBean>> fetchReceiverRunOrder(String order_id) {
            return apiService.fetchReceiverRunOrder(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPickup(String order_id, String pickup_code) {
        return apiService.fetchPickup(order_id,pickup_code);
    }

    @Override
    public Flowable<BaseResponse> fetchArrived(String order_id, String arrive_code) {
            return apiService.fetchArrived(order_id,arrive_code);
    }

    @Override
    public Flowable<BaseResponse<AlipayAuthorizationDataBean>> fetchAlipayAuthorizationData() {
        return apiService.fetchAlipayAuthorizationData();
    }

    /**
     * Returns the unwrapped UploadFileBean stream from MainApis as is.
     */
    @Override
    public Flowable<UploadFileBean> fetchPickFile(String order_id, MultipartBody.Part img,String type) {
        return apiService.fetchPickFile(order_id,img,type);
    }

    @Override
    public Flowable<BaseResponse<List<TruckBean>>> getTruckList(String order_id) {
        return apiService.getTruckList(order_id);
    }

    @Override
    public Flowable<BaseResponse<RechargeOrderInfoBean>> fetchRechargeOrderInfo(String order_id) {
        return apiService.fetchRechargeOrderInfo(order_id);
    }

    @Override
    public Flowable<BaseResponse<WarrantyBean>> fetchWarranty(String order_id, String type, String channel, String actual_freight) {
        return apiService.fetchWarranty(order_id,type,channel,actual_freight);
    }

    @Override
    public Flowable<BaseResponse> fetchCommitIdentityAuth(String order_id, String identity_id, String phone) {
        return apiService.fetchCommitIdentityAuth(order_id,identity_id,phone);
    }

    @Override
    public Flowable<BaseResponse<ExpressPreviewBean>> fetchPreviewExpress(String order_id) {
        return apiService.fetchPreviewExpress(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchPrintCallBack(String order_id) {
        return apiService.fetchPrintCallBack(order_id);
    }

    @Override
    public Flowable<BaseResponse> fetchCheckPrice(String order_id, String total_freight, String item_remark) {
        return apiService.fetchCheckPrice(order_id,total_freight,item_remark);
    }

    @Override
    public Flowable<BaseResponse<WeightPriceBean>> fetchGetWeightPrice(String order_weight, String driver_price) {
        return apiService.fetchGetWeightPrice(order_weight,driver_price);
    }

    @Override
    public Flowable<BaseResponse<LogisticsListBean>> fetchLogisticsList(String status, String limit, String page) {
        return apiService.fetchLogisticsList(status, limit, page);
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

    @Override
    public Flowable<BaseResponse<LogisticLoadingCompleteBean>> loadingComplete(String order_id, String warehouse_number, String loading_code) {
        return apiService.loadingComplete(order_id, warehouse_number, loading_code);
    }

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

    @Override
    public Flowable<BaseResponse> fetchDriverAuth(String name, String id_card, String id_card_img, String driver_img, String driver_license_img) {
        return apiService.fetchDriverAuth(name, id_card, id_card_img, driver_img, driver_license_img);
    }

    @Override
    public Flowable<BaseResponse<SystemOrderBean>> fetchGetSystemOrderInfo() {
        return apiService.fetchGetSystemOrderInfo();
    }

    @Override
    public Flowable<BaseResponse> fetchConfirmSystemOrder(String order_id, String warehouse_number) {
        return apiService.fetchConfirmSystemOrder(order_id, warehouse_number);
    }

    @Override
    public Flowable<BaseResponse<AccountFlowBean>> fetchAccountFlow(String account, String type, String startdate, String enddate, String page) {
        return apiService.fetchAccountFlow(account,type,startdate,enddate,page);
    }

    @Override
    public Flowable<BaseResponse<InsuranceBean>> errandArrivedStore(String order_id) {
        return apiService.errandArrivedStore(order_id);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> errandPickGoods(String order_id, String phone_img, String scene_img, String lng, String lat) {
        return apiService.errandPickGoods(order_id,phone_img,scene_img,lng,lat);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> errandArrived(String order_id, String lng, String lat) {
        return apiService.errandArrived(order_id,lng,lat);
    }

    @Override
    public Flowable<BaseResponse<JsonElement>> Releaseorder(String order_id) {
        return apiService.Releaseorder(order_id);
    }
}
