/*
 * MVP contract for a logistics order's details. Each presenter method ending in an underscore has
 * a View callback of the same name ending in _done, and most requests take only the order id.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.LogisticBean;
import com.evvovia.driver.model.bean.LogisticLoadingCompleteBean;
import com.evvovia.driver.model.bean.PlanTraceBean;
import com.evvovia.driver.model.bean.UploadFileBean;

import okhttp3.MultipartBody;

/**
 * 〈物流／货运订单详情〉
 */
public interface LogisticDetailsContract {

    interface View extends BaseView {
        void logisticsDetail_done(LogisticBean bean);

        void getPlanTrace_done(PlanTraceBean bean);

        /**
         * shipmentOrder_done, receiveLogisticsOrder_done, completeLogisticsOrder_done and
         * cancelOrder_done take no arguments, so they signal completion without data.
         */
        void shipmentOrder_done();

        void receiveLogisticsOrder_done();

        void completeLogisticsOrder_done();

        void cancelOrder_done();

        /**
         * Receives the upload result together with the tag given to driverUpload_.
         */
        void driverUpload_done(UploadFileBean bean, String tag);

        /**
         * Only this callback and the two before the argument-free ones carry a result bean.
         */
        void loadingComplete_done(LogisticLoadingCompleteBean bean);
    }

    /**
     * Because driverUpload_done gets the tag back, a caller starting several uploads can tell the
     * results apart by tag.
     */
    interface Presenter extends BasePresenter<View> {

        // 取消
        void cancelOrder_(String orderId);

        // 货司机上传装卸货的图片
        void driverUpload_(MultipartBody.Part file, String tag);

        /**
         * logisticsDetail_ and getPlanTrace_ both take just the order id and report through
         * logisticsDetail_done and getPlanTrace_done.
         */
        void logisticsDetail_(String orderId);

        void getPlanTrace_(String orderId);

        // 发货
        void shipmentOrder_(String orderId);

        // 签收
        void receiveLogisticsOrder_(String orderId);

        //完成订单
        void completeLogisticsOrder_(String orderId);

        //装卸货完成
        void loadingComplete_(String orderId, String commonImage, String goodsImage);
    }
}
