package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of logistics/loadingComplete: [route name, time used].
 */
public class LogisticLoadingCompleteBean {
    private List<String> waiting_info;

    public List<String> getWaiting_info() {
        return waiting_info;
    }
}
