/*
 * Models one logistics order: its status, route stops, current stop, waiting time, income and
 * trace. Nested classes mirror nested objects of the reply and are filled only by reflective
 * mapping, so every reference getter can return null when its key is missing. Income is shared
 * with LogisticsListBean's rows, so changing it changes both replies.
 */
package com.evvovia.driver.model.bean;

import java.util.List;

/**
 * Reply of logistics/logisticsDetail. Trace points are "lng,lat" strings.
 */
public class LogisticBean {
    private String id;
    private String order_sn;
    private String order_status;
    private String is_final;
    private String button;
    private List<String> title;
    private List<String> address_show;
    /**
     * current_address is a single object, separate from the address list, and a missing key leaves
     * it null, so check it before calling its getters.
     */
    private CurrentAddress current_address;
    private WaitingDetail waiting_detail;
    private String car_type;
    private String vehicle_require;
    /**
     * option_service is one object holding a single title string, not a list of services.
     */
    private OptionService option_service;
    private Income income;
    private String using_time;
    /**
     * Each entry is one "lng,lat" pair as text, so a caller splits it on the comma and parses both
     * halves. Longitude comes first, the opposite of the lat and lng field order in Address; for
     * example "120.1,30.2" means lng 120.1 and lat 30.2.
     */
    private List<String> trace;
    /**
     * address lists the route's stops, each with its own coordinate strings; the stop being
     * approached is sent separately in current_address.
     */
    private List<Address> address;
    private String price_rule_link;

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getIs_final() {
        return is_final;
    }

    public String getButton() {
        return button;
    }

    public List<String> getTitle() {
        return title;
    }

    public List<String> getAddress_show() {
        return address_show;
    }

    public CurrentAddress getCurrent_address() {
        return current_address;
    }

    public WaitingDetail getWaiting_detail() {
        return waiting_detail;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getVehicle_require() {
        return vehicle_require;
    }

    public OptionService getOption_service() {
        return option_service;
    }

    public Income getIncome() {
        return income;
    }

    public String getUsing_time() {
        return using_time;
    }

    public List<String> getTrace() {
        return trace;
    }

    public List<Address> getAddress() {
        return address;
    }

    public String getPrice_rule_link() {
        return price_rule_link;
    }

    /**
     * One stop of the route.
     */
    public static class Address {
        private String address_name;
        private String address_detail;
        private String contact;
        private String mobile;
        /**
         * has_detail is a string flag kept beside detail, and nothing here ties the two together,
         * so check detail itself for null before reading its times or photos.
         */
        private String has_detail;
        /**
         * Coordinates arrive as strings and must be parsed before use; Double.parseDouble throws
         * on null or empty text, so guard both cases.
         */
        private String lat;
        private String lng;
        private Detail detail;

        public String getAddress_name() {
            return address_name;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHas_detail() {
            return has_detail;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public Detail getDetail() {
            return detail;
        }

        /**
         * Times and photos of one finished stop.
         */
        public static class Detail {
            private String during_time;
            private String goods_image;
            private String common_image;

            public String getDuring_time() {
                return during_time;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getCommon_image() {
                return common_image;
            }
        }
    }

    /**
     * The stop the driver is heading for.
     */
    public static class CurrentAddress {
        private String address_name;
        private String contact;
        private String mobile;
        private String tips;

        public String getAddress_name() {
            return address_name;
        }

        public String getContact() {
            return contact;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTips() {
            return tips;
        }
    }

    /**
     * Waiting time: total [total, overtime], rows of [stop, time], and the fee.
     */
    public static class WaitingDetail {
        /**
         * Read total by position, with get(0) and get(1). A list with fewer entries throws
         * IndexOutOfBoundsException, and a missing key leaves the list null.
         */
        private List<String> total;
        /**
         * Each inner list is one row read by position: get(0) is the stop and get(1) is its time.
         */
        private List<List<String>> detail;
        private String fee;

        public List<String> getTotal() {
            return total;
        }

        public List<List<String>> getDetail() {
            return detail;
        }

        public String getFee() {
            return fee;
        }
    }

    /**
     * Optional services of the order.
     */
    public static class OptionService {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * The driver's estimated income, in yuan.
     */
    public static class Income {
        /**
         * Every amount is kept as text, and nothing in this class adds the parts, so total_fee is
         * exactly what the reply sent and need not equal the sum of the other fees.
         */
        private String total_fee;
        private String freight_fee;
        private String carry_fee;
        private String tip;
        private String waiting_fee;
        private String illustration;

        public String getTotal_fee() {
            return total_fee;
        }

        public String getFreight_fee() {
            return freight_fee;
        }

        public String getCarry_fee() {
            return carry_fee;
        }

        public String getTip() {
            return tip;
        }

        public String getWaiting_fee() {
            return waiting_fee;
        }

        public String getIllustration() {
            return illustration;
        }
    }
}
