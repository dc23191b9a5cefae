/*
 * Keeps two static agreement flags and answers whether the required ones are checked, logging each
 * check. A subscription needs both the VIP and subscription flags, while any other purchase needs
 * only the VIP flag.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

public final class UserProtocolManager {
    public static boolean vipProtocolChecked;
    public static boolean subProtocolChecked;

    public static boolean checkProtocol(boolean isSub) {
        boolean isCheckProtocol;
        if (isSub) {
            isCheckProtocol = checkSubProtocol();
        } else {
            logProtocol("isCheckVipProtocol : " + vipProtocolChecked);
            isCheckProtocol = vipProtocolChecked;
        }
        logProtocol("isSub : " + isSub + " isCheckProtocol : " + isCheckProtocol);
        return isCheckProtocol;
    }

    public static void logProtocol(String msg) {

        LogUtil.d("UserProtocolManager", msg);

    }

    public static boolean checkSubProtocol() {
        // Example: with VIP checked and subscription unchecked, this gives false for a
        // subscription and true otherwise.
        boolean isCheckSubProtocol = vipProtocolChecked && subProtocolChecked;
        logProtocol("isCheckSubProtocol : " + isCheckSubProtocol);
        return isCheckSubProtocol;

    }

}
