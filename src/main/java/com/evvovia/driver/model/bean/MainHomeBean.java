package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of home/newOrderList: one page of orders and the badge count of each order type.
 */
public class MainHomeBean {
    private List<MainHomeListBean> list;
    private String express_count;
    private String errand_count;
    private String logistics_count;

    public List<MainHomeListBean> getList() {
        return list;
    }

    public String getExpress_count() {
        return express_count;
    }

    public String getErrand_count() {
        return errand_count;
    }

    public String getLogistics_count() {
        return logistics_count;
    }
}
