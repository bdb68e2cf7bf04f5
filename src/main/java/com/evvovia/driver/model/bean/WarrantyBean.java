package com.evvovia.driver.model.bean;

/**
 * Reply type of personal/insuranceList. No screen reads its fields, so none are mapped.
 */
public class WarrantyBean {
}
