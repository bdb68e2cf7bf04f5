/*
 * MVP contract for personal info: getpersonal sends name, birthday and address, and getAvatar
 * sends an avatar URL.
 */
package com.evvovia.driver.contract;

import com.evvovia.driver.base.BasePresenter;
import com.evvovia.driver.base.BaseView;
import com.evvovia.driver.model.bean.AvatarBean;

/**
 * 〈个人信息〉
 */
public interface PersonalContract {
    interface View extends BaseView {
        void personalSuccess();
        void avatarSuccess(AvatarBean avatarBean);
        void hideLoading();
    }

    interface Presenter extends BasePresenter<View> {
        void getpersonal(String name, String birthday, String address);
        /**
         * The avatar is given as a URL string, unlike MineContract.sendHeadIcon, which takes a
         * multipart part.
         */
        void getAvatar(String avatarUrlImg);
    }
}
