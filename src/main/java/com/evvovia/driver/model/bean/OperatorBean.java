package com.evvovia.driver.model.bean;

/**
 * Reply type of personal/operatorList. No screen reads its fields, so none are mapped.
 */
public class OperatorBean {
}
