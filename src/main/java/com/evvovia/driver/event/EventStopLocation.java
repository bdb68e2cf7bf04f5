package com.evvovia.driver.event;

/**
 * Asks LocationService to stop locating.
 */
public class EventStopLocation {
}
