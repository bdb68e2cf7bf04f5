/*
 * Wraps one page of logistics order rows. Each row repeats a subset of LogisticBean's fields and
 * reuses its Income type, so a change to that type affects both replies. Values arrive only by
 * reflective mapping, and list is null rather than empty when its key is missing.
 */
package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of logistics/logisticsList: one page of logistics orders.
 */
public class LogisticsListBean {
    private List<LogisticsOrderBean> list;

    public List<LogisticsOrderBean> getList() {
        return list;
    }

    /**
     * One logistics order row; order_status 2 can be grabbed.
     */
    public static class LogisticsOrderBean {
        private String id;
        /**
         * Compare the status as text, for example "2".equals(getOrder_status()), since it is a
         * String; with a null status that call returns false rather than throwing.
         */
        private String order_status;
        private String loading_time;
        private String car_type;
        private LogisticBean.Income income;
        private String distance;
        private List<String> address_show;
        private String require_and_service;
        private String arrive_time;

        public String getId() {
            return id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getLoading_time() {
            return loading_time;
        }

        public String getCar_type() {
            return car_type;
        }

        public LogisticBean.Income getIncome() {
            return income;
        }

        public String getDistance() {
            return distance;
        }

        public List<String> getAddress_show() {
            return address_show;
        }

        public String getRequire_and_service() {
            return require_and_service;
        }

        public String getArrive_time() {
            return arrive_time;
        }
    }
}
