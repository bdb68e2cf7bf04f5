package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.RunOrderDetailBean;
import com.evvovia.driver.model.bean.UploadFileBean;

import okhttp3.MultipartBody;

/**
 * 〈跑腿订单详情〉
 */
public interface ErrandDetailContract {

    interface View extends BaseView {

        void fetchRunOrderDetailSuccess(RunOrderDetailBean bean);

        /**
         * Arrived at the store; insurance is the message of the reply, empty when there is none.
         */
        void errandArrivedStoreSuccess(String insurance);

        /**
         * The uploaded photo's url comes back with the tag given to driverUpload.
         */
        void driverUploadSuccess(UploadFileBean bean, String tag);

        void errandPickGoodsSuccess();

        void errandArrivedSuccess();

        void releaseOrderSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchRunOrderDetail(String orderId);

        // 到店
        void errandArrivedStore(String orderId);

        // 上传取货照片
        void driverUpload(MultipartBody.Part file, String tag);

        // 取货完成
        void errandPickGoods(String orderId, String goodsImg, String invoiceImg, String goodsPrice, String isSyg);

        // 送达
        void errandArrived(String orderId, String pickCode, String isSyg);

        // 释放订单
        void releaseOrder(String orderId);
    }
}
