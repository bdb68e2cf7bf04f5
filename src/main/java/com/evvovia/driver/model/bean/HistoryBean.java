package com.evvovia.driver.model.bean;

/**
 * Reply type of home/historyOrderList. No screen reads its fields, so none are mapped.
 */
public class HistoryBean {
}
