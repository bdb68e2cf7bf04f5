package com.evvovia.driver.base;

/**
 * Marker of an MVP view; each contract's View extends it.
 */
public interface BaseView {
}
