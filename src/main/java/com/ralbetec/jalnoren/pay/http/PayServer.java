/*
 * Lists the payment servers a config can target, each with a numeric index and a display name. The
 * static lookups scan values() linearly and return null when no index matches.
 */
package com.ralbetec.jalnoren.pay.http;

/**
 * 支付服务端
 */
public enum  PayServer {
    WORLD(0, "世界服务端"),
    CHARACTER(1, "贝壳识字服务端"),
    COMMON(2, "APP通用服务端"),
    PLATFORM(3, "中台服务端");

    private int index;
    private String name;

    PayServer(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Overloads the instance getName(). For example, getName(5) returns null because the indexes
     * run from 0 to 3.
     */
    public static String getName(int index) {
        for (PayServer payServer : PayServer.values()) {
            if (payServer.getIndex() == index) {
                return payServer.name;
            }
        }
        return null;
    }

    public static PayServer getPayServer(int index) {
        for (PayServer payServer : PayServer.values()) {
            if (payServer.getIndex() == index) {
                return payServer;
            }
        }
        return null;
    }
}
