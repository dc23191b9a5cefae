/*
 * Turns a dotted version name into an int by padding it to three parts and writing each as at
 * least two digits; empty, over-long or non-numeric input gives 1.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.text.TextUtils;

public class VersionUtil {
    public static int getVersionCode(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return 1;
        }
        String[] versionArray = versionName.split("\\.");
        if (versionArray == null || versionArray.length > 3) {
            return 1;
        }
        if (versionArray.length == 1) {
            versionArray = new String[]{versionArray[0], "0", "0"};
        } else if (versionArray.length == 2) {
            versionArray = new String[]{versionArray[0], versionArray[1], "0"};
        }
        StringBuilder builder = new StringBuilder();
        int tmp = 0;
        for (String aVersionArray : versionArray) {
            try {
                tmp = Integer.parseInt(aVersionArray);
            } catch (NumberFormatException e) {
                return 1;
            }
            // %02d pads but never truncates: "1.2.3" becomes "010203" and parses to 10203, while
            // "1.100.0" becomes "011000", or 11000.
            builder.append(String.format("%02d", tmp));
        }
        String code = builder.toString();
        if (TextUtils.isEmpty(code)) {
            return 1;
        }
        // A negative part such as "1.-1.0" passes the earlier parse but builds "01-100", which
        // makes this parse throw.
        return Integer.parseInt(code);
    }
}
