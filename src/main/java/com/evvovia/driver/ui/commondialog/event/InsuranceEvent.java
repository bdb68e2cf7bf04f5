package com.evvovia.driver.ui.commondialog.event;

/**
 * The insurance message the server sent with a grabbed errand order, for the main screen to show.
 */
public class InsuranceEvent {
    private final String message;

    public InsuranceEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
