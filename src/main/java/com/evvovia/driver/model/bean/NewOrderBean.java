/*
 * Holds the fields a new express order push shows. Its keys match MainHomeListBean's for the same
 * data, but it has no id or order_type, so it cannot by itself identify the order to grab. Values
 * arrive only by reflective mapping, and a missing key reads as null.
 */
package com.evvovia.driver.model.bean;

/**
 * Data of an express order push (code 60001), shown by CommonDialog.
 */
public class NewOrderBean {
    private String deliver_name;
    private String deliver_address;
    private String receiver_name;
    private String receiver_address;
    private String express_company;
    private String preshared_price;
    private String distance;
    /**
     * order_time and estimated_time stay as text, exactly as sent; nothing here parses them, so
     * formatting is left to the dialog.
     */
    private String order_time;
    private String estimated_time;
    private String goods_weight;
    private String goods_type;

    public String getDeliver_name() {
        return deliver_name;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public String getDistance() {
        return distance;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getEstimated_time() {
        return estimated_time;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }
}
