package com.evvovia.driver.event;

/**
 * Asks LocationService for one location fix now.
 */
public class EventStartLocationOnce {
}
