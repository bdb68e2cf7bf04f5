/*
 * Models one order row, and the same shape serves both the order list and the errand push, so both
 * replies must keep the same keys. Values arrive only by reflective mapping, and every getter
 * returns null for a missing key.
 */
package com.evvovia.driver.model.bean;

/**
 * One row of the order list (express or errand) and the data of an errand order push
 * (code 50001). order_type: 0 express, 1 errand. order_time and arrive_time are
 * Unix seconds or "yyyy-MM-dd HH:mm:ss"; estimated_time is "day time".
 */
public class MainHomeListBean {
    private String id;
    /**
     * Compare order_type as text: "0".equals(type) means express and "1" means errand. Any other
     * value, or null, matches neither check.
     */
    private String order_type;
    private String order_status;
    private String errand_source;
    private String errand_source_text;
    private String buy_type;
    private String is_order;
    private String deliver_name;
    private String deliver_address;
    private String receiver_name;
    private String receiver_address;
    private String distance;
    private String errand_distance;
    /**
     * To use its two parts, split estimated_time on the first space; a value with no space yields
     * only one part, so check the length before reading the second.
     */
    private String estimated_time;
    /**
     * Since the format varies, a reader must tell the two apart. All digits, for example
     * 1700000000, means seconds, which need multiplying by 1000 for java.util.Date's milliseconds;
     * any other value is parsed with the pattern "yyyy-MM-dd HH:mm:ss".
     */
    private String order_time;
    private String arrive_time;
    private String remark;
    private String express_company;
    private String preshared_price;
    private String goods_weight;
    private String goods_type;

    public String getId() {
        return id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getErrand_source() {
        return errand_source;
    }

    public String getErrand_source_text() {
        return errand_source_text;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public String getIs_order() {
        return is_order;
    }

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

    public String getDistance() {
        return distance;
    }

    public String getErrand_distance() {
        return errand_distance;
    }

    public String getEstimated_time() {
        return estimated_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getPreshared_price() {
        return preshared_price;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }
}
