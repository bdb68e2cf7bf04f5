package com.evvovia.driver.model.bean;

/**
 * Reply type of order/detail. No screen reads its fields, so none are mapped.
 */
public class OrderDetailBean {
}
