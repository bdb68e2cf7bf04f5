/*
 * Models one express order's detail: sender and receiver with coordinates, goods, times, pick code
 * and prices. Values arrive only by reflective mapping. Every String getter returns null for a
 * missing key, and express_type, the only int, reads 0 instead.
 */
package com.evvovia.driver.model.bean;

/**
 * Reply of home/orderDetail: an express order. order_status: 0 new, 1 accepted, 2 quoted,
 * 3 paid, 4 done. express_type is the company id (Constants.ExpressId).
 */
public class MainDetailBean {
    private String order_id;
    private String order_sn;
    /**
     * order_status is text, so the status codes must be compared as strings such as "2", not as
     * ints.
     */
    private String order_status;
    /**
     * A missing express_type leaves 0, which cannot be told apart from a company id of 0 if
     * Constants.ExpressId defines one.
     */
    private int express_type;
    private String express_company;
    private String deliver_name;
    private String deliver_mobile;
    private String deliver_address;
    /**
     * Coordinates are strings that need parsing, for example Double.parseDouble("30.5"). A null
     * value throws NullPointerException and an empty one throws NumberFormatException, so check
     * both before building a map point.
     */
    private String deliver_lat;
    private String deliver_lng;
    private String receiver_name;
    private String receiver_mobile;
    /**
     * The receiver's address is split into province, city, district and street parts, while the
     * sender's address is the single deliver_address string.
     */
    private String receiver_province;
    private String receiver_city;
    private String receiver_dist;
    private String receiver_address;
    private String receiver_lat;
    private String receiver_lng;
    private String goods_weight;
    private String goods_type;
    private String order_time;
    private String pick_time;
    private String remark;
    private String pick_code;
    private String is_pack;
    /**
     * preshared_price and total_price are separate texts; nothing here derives one from the other,
     * and either is null when the reply omits it.
     */
    private String preshared_price;
    private String total_price;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public int getExpress_type() {
        return express_type;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getDeliver_name() {
        return deliver_name;
    }

    public String getDeliver_mobile() {
        return deliver_mobile;
    }

    public String getDeliver_address() {
        return deliver_address;
    }

    public String getDeliver_lat() {
        return deliver_lat;
    }

    public String getDeliver_lng() {
        return deliver_lng;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_province() {
        return receiver_province;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public String getReceiver_dist() {
        return receiver_dist;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_lat() {
        return receiver_lat;
    }

    public String getReceiver_lng() {
        return receiver_lng;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPick_time() {
        return pick_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getPick_code() {
        return pick_code;
    }

    public String getIs_pack() {
        return is_pack;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public String getTotal_price() {
        return total_price;
    }
}
