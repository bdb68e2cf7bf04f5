/*
 * Models one errand order's detail: status and store-arrival flag, sender and receiver with
 * coordinates, goods and their list, times, pick code, photos and price. Values arrive only by
 * reflective mapping, so every getter, goods_list included, returns null for a missing key.
 */
package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of detail/errandDetail: an errand order. order_status: 0 new, 1 accepted,
 * 2 picked up, 3 done; is_arrived_store is "1" once the driver reached the store.
 */
public class RunOrderDetailBean {
    private String order_sn;
    /**
     * Status and the arrival flag are both text. A check such as "1".equals(getIs_arrived_store())
     * gives false for null, for "0" and for a missing key alike.
     */
    private String order_status;
    private String is_arrived_store;
    private String errand_source;
    private String buy_type;
    private String deliver_name;
    private String deliver_mobile;
    private String deliver_address;
    /**
     * Coordinates are strings; parse them before use, and guard against null and empty text, since
     * Double.parseDouble throws on both.
     */
    private String deliver_lat;
    private String deliver_lng;
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_address;
    private String receiver_lat;
    private String receiver_lng;
    /**
     * goods_desc is free text kept beside goods_list; nothing here keeps the two in step.
     */
    private String goods_desc;
    private String goods_weight;
    private String goods_type;
    private String errand_distance;
    private String order_time;
    private String pick_time;
    private String arrive_time;
    private String remark;
    private String pick_code;
    /**
     * goods_img and invoice_img are single strings, not lists.
     */
    private String goods_img;
    private String invoice_img;
    /**
     * price is decimal text as sent; nothing here derives it from goods_list.
     */
    private String price;
    /**
     * goods_list may be null or empty, so iterate it only after a null check.
     */
    private List<GoodsListBean> goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getIs_arrived_store() {
        return is_arrived_store;
    }

    public String getErrand_source() {
        return errand_source;
    }

    public String getBuy_type() {
        return buy_type;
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

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_lat() {
        return receiver_lat;
    }

    public String getReceiver_lng() {
        return receiver_lng;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getErrand_distance() {
        return errand_distance;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPick_time() {
        return pick_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getPick_code() {
        return pick_code;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getInvoice_img() {
        return invoice_img;
    }

    public String getPrice() {
        return price;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One goods item of the order.
     */
    public static class GoodsListBean {
        private String name;
        /**
         * count is text, for example "2"; Integer.parseInt on it throws NumberFormatException for
         * null, empty or non-numeric values.
         */
        private String count;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }
    }
}
