package com.evvovia.driver.model.bean;

/**
 * Reply type of aliPay/completeAuth. No screen reads its fields, so none are mapped.
 */
public class AlipayAuthorizationDataBean {
}
