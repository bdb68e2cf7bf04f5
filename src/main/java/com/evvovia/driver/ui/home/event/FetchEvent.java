package com.evvovia.driver.ui.home.event;

/**
 * Asks the order list to load again, e.g. after an order was finished.
 */
public class FetchEvent {
}
