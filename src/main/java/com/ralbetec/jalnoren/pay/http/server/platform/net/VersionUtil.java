/*
 * Packs a dotted version of up to three numeric parts into one int by zero-padding each part to
 * two digits and joining them. Any malformed input gives 1.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.net;

import android.text.TextUtils;

public class VersionUtil {


    /**
     * 获取VersionCode
     * 版本规则：版本号每一个小节按两位数字拼接
     *
     * @param version 支持
     *                  1
     *                  1.2
     *                  1.2.3
     *                  1.02.3
     *                  1.2.30
     * @return 拼接后的版本号，格式不符时返回1
     */
    public static int getVersionCode(String version) {

        if (TextUtils.isEmpty(version)) {
            return 1;
        }

        String[] versionStrings = version.split("\\.");
        if (versionStrings == null || versionStrings.length > 3) {
            //超出版本号规范（1-3）
            return 1;
        }


        // Missing parts are filled with 0, so "1" builds 010000, giving 10000, and "1.2" gives
        // 10200. A trailing dot, as in "1.2.", is dropped by split and also gives 10200.
        if (versionStrings.length == 1) {
            String major = versionStrings[0];
            versionStrings = new String[]{major, "0", "0"};
        } else if (versionStrings.length == 2) {
            String major = versionStrings[0];
            String minor = versionStrings[1];
            versionStrings = new String[]{major, minor, "0"};
        }

        StringBuilder builder = new StringBuilder();
        // For "1.2.3" the parts become 01, 02 and 03, giving 010203 and a result of 10203. A part
        // above 99 keeps all its digits, so "1.100" builds 0110000, giving 110000. An empty part,
        // as in "1..2", fails parseInt and returns 1.
        for (String part : versionStrings) {
            try {
                int v = Integer.parseInt(part);
                String padded = String.format("%02d", v);
                builder.append(padded);

            } catch (NumberFormatException e) {
                //格式转换异常，默认返回版本1
                return 1;
            }
        }

        String digits = builder.toString();
        // Reached when split yields no parts: "." splits to an empty array, so the loop appends
        // nothing.
        if (TextUtils.isEmpty(digits)) {
            return 1;
        }
        // This parse sits outside the try block. A result above Integer.MAX_VALUE, such as
        // "999999.0.0" building 9999990000, therefore throws NumberFormatException to the caller.
        return Integer.parseInt(digits);
    }
}
