/*
 * MVP contract for the personal center: getOrderNum fills a MineBean, and sendHeadIcon uploads the
 * avatar.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.MineBean;

import okhttp3.MultipartBody;

/**
 * 〈个人中心〉
 */
public interface MineContract {
    interface View extends BaseView {
        void getOrderNumSuccess(MineBean mineBean);
        void sendHeadIconSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderNum();
        /**
         * The avatar goes up as a multipart part.
         */
        void sendHeadIcon(MultipartBody.Part part);
    }
}
