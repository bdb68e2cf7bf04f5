package com.evvovia.driver.model.bean;

/**
 * Reply of taking an errand order: the insurance message to show, if any.
 */
public class InsuranceBean {
    private String insurance;

    public String getInsurance() {
        return insurance;
    }
}
