package com.evvovia.driver.model.bean;

/**
 * Reply type of aliPay/auth. No screen reads its fields, so none are mapped.
 */
public class AlipayBean {
}
