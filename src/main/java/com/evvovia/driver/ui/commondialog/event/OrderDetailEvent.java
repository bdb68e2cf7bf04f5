package com.evvovia.driver.ui.commondialog.event;

/**
 * Asks the main screen to open an order's detail; type is Constants.OrderType (0 express,
 * 1 errand).
 */
public class OrderDetailEvent {
    private final String orderId;
    private final int type;

    public OrderDetailEvent(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }
}
