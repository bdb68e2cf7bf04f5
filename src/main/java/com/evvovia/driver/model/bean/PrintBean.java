package com.evvovia.driver.model.bean;

/**
 * Reply of home/printExpress: the URL of the waybill image.
 */
public class PrintBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
