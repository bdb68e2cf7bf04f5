package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of Logistics/getPlanTrace: planned route points as "lng,lat".
 */
public class PlanTraceBean {
    private List<String> plan_trace;

    public List<String> getPlan_trace() {
        return plan_trace;
    }
}
