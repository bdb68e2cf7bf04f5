package com.evvovia.driver.model.bean;

/**
 * Reply of personal/configInfo: the driver's auth status, real-name data and work state.
 * auth_status "1" means authenticated; can_take_order "1" means orders may be taken.
 */
public class ConfigInfoBean {
    private String auth_status;
    private String can_take_order;
    private String idcard_name;
    private String idcard;
    private String agent;
    private String mobile;
    private String avatar;
    private String isWork;

    public String getAuth_status() {
        return auth_status;
    }

    public String getCan_take_order() {
        return can_take_order;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getAgent() {
        return agent;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIsWork() {
        return isWork;
    }
}
