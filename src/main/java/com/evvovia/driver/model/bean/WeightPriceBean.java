package com.evvovia.driver.model.bean;

/**
 * Reply of home/checkprice with a weight: the price computed from it.
 */
public class WeightPriceBean {
    private String price;

    public String getPrice() {
        return price;
    }
}
