package com.evvovia.driver.model.bean;

/**
 * Reply of personal/orderTotal: the number of finished orders.
 */
public class MineBean {
    private String order_total;

    public String getOrder_total() {
        return order_total;
    }
}
