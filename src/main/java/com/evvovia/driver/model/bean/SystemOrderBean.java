package com.evvovia.driver.model.bean;

/**
 * Reply of changeorder/getChangeInfo: an order the system assigned to the driver.
 */
public class SystemOrderBean {
    private String order_id;
    private String content;

    public String getOrder_id() {
        return order_id;
    }

    public String getContent() {
        return content;
    }
}
