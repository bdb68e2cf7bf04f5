package com.evvovia.driver.model.bean;

/**
 * Reply type of order/orderList. No screen reads its fields, so none are mapped.
 */
public class OrderListBean {
}
