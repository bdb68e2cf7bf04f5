package com.evvovia.driver.ui.main.event;

/**
 * An order was paid (push 80002); screens showing it reload it.
 */
public class RefreshPaidEvent {
    private final String orderId;

    public RefreshPaidEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
