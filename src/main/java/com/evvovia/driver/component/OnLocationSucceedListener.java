/*
 * Callback pair reporting whether a location attempt succeeded or failed with a message.
 */
package com.evvovia.driver.component;

public interface OnLocationSucceedListener {
    void isLocationSucceed();
    void isLocationError(String msg);
}
