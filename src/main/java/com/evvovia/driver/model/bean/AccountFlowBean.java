package com.evvovia.driver.model.bean;

/**
 * Reply type of personal/getcapitalflow. No screen reads its fields, so none are mapped.
 */
public class AccountFlowBean {
}
