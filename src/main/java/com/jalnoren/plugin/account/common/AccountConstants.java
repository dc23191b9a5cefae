/*
 * Holds string constants for the account module: three keys named for traffic use and its last
 * reset time, and one order-service path.
 */
package com.jalnoren.plugin.account.common;

public class AccountConstants {

    public static final String TRAFFIC_CURRENT_USE = "parent_center_traffic_cur_use";
    public static final String TRAFFIC_TOTAL_USE = "parent_center_traffic_total_use";
    public static final String TRAFFIC_LAST_RESET_TIME = "parent_center_traffic_last_reset_time";

    /**
     * 网络请求 url
     */
    public static final class OrderServiceUrls {
        public static final String sysInAppOrderUrl = "V2/OrderService/sysInAppOrder";
    }

}
