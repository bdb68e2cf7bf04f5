package com.evvovia.driver.model.bean;

/**
 * Reply type of order/canOrderList. No screen reads its fields, so none are mapped.
 */
public class HomeBean {
}
