/*
 * Holds one e-waybill reply: the HTML preview and the nested print codes. There are no setters or
 * constructor, so the fields get values only by reflective mapping of the reply, and each getter
 * returns null when its key is absent.
 */
package com.evvovia.driver.model.bean;

/**
 * Reply of home/printExpressKdn: the e-waybill preview as HTML and its print data.
 */
public class ExpressPreviewBean {
    private String html;
    /**
     * order is null when the reply carries no print data, so callers must check it before reading
     * any of OrderBean's codes.
     */
    private OrderBean order;

    public String getHtml() {
        return html;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Print data of the e-waybill.
     */
    public static class OrderBean {
        private String orderCode;
        private String logisticCode;
        private String markDestination;
        private String sortingCode;
        private String packageCode;
        private String packageName;

        public String getOrderCode() {
            return orderCode;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getMarkDestination() {
            return markDestination;
        }

        public String getSortingCode() {
            return sortingCode;
        }

        public String getPackageCode() {
            return packageCode;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
