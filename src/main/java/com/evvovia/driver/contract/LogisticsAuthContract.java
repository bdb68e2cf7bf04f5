/*
 * MVP contract for logistics driver authentication: loading the truck list, uploading images and
 * submitting the car auth.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.TruckBean;
import com.evvovia.driver.model.bean.UploadFileBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface LogisticsAuthContract {

    interface View extends BaseView {
        void getTruckList_done(List<TruckBean> list);

        /**
         * fetchDriverAuthSuccess carries no data, only the fact of success.
         */
        void fetchDriverAuthSuccess();

        /**
         * The int type matches the type parameter of updateImage, so results from different image
         * uploads can be told apart.
         */
        void updateImageSuccess(UploadFileBean bean, int type);
    }

    interface Presenter extends BasePresenter<View> {

        void getTruckList_();

        /**
         * Five string fields, in the order logistics/carAuth takes them.
         */
        void fetchDriverAuth(String plateNumber, String carType, String drivingLicence, String runLicence, String runPersonImage);

        /**
         * The image goes up as a multipart part, with type and source passed alongside it.
         */
        void updateImage(int type, MultipartBody.Part part, String source);
    }
}
