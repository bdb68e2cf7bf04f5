package com.evvovia.driver.model.bean;

/**
 * Reply type of the truck type list. No screen reads its fields, so none are mapped.
 */
public class TruckBean {
}
