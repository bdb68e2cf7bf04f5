/*
 * Carries a driver's session token and profile as read from the reply, exposing each field through
 * a getter and nothing else. Values arrive only by reflective mapping, so a missing key leaves its
 * String null and haveDealPassword false.
 */
package com.evvovia.driver.model.bean;

/**
 * Reply of login, register and forgot password: the driver's session and profile.
 * LoginActivity stores every field in the preferences.
 */
public class LoginBean {
    private String token;
    private String driverid;
    private String ryToken;
    private String avatar;
    private String name;
    private String idcard;
    private String mobile;
    private String sex;
    private String age;
    /**
     * isWork, age and auth_status are kept as strings, so any numeric or flag check needs parsing
     * or a string compare by the caller.
     */
    private String isWork;
    private String alias;
    private String contact_mobile;
    private String contact_name;
    private String auth_status;
    /**
     * This field is a primitive, so a missing key reads as false rather than null.
     */
    private boolean haveDealPassword;

    public String getToken() {
        return token;
    }

    public String getDriverid() {
        return driverid;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIsWork() {
        return isWork;
    }

    public String getAlias() {
        return alias;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public boolean isHaveDealPassword() {
        return haveDealPassword;
    }
}
