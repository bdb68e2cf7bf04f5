package com.evvovia.driver.model.bean;

/**
 * Reply type of aliPay/accountPay. No screen reads its fields, so none are mapped.
 */
public class RechargeOrderInfoBean {
}
