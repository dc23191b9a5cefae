/*
 * String helpers. They cut the last path segment from a URL, prefix a bare permission name with
 * one of two package prefixes, turn a dotted version such as 1.2.3 into one int, and test whether
 * text parses as an int. getVersionCode falls back to 1 for each input it rejects.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 字符串帮助类<br>
 */
public class WMRStringUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 从url中截取文件名
     */
    public static String getFileName(String url) {
        if(PatchProxy.isSupport(new Object[]{url},null,changeQuickRedirect,true,"getFileName(String)",new Class[]{String.class},String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{url},null,changeQuickRedirect,true,"getFileName(String)",new Class[]{String.class},String.class);
        }
        try {
            // Returns everything after the last '/', or the whole string when there is none,
            // because lastIndexOf gives -1 and -1 + 1 is 0. For example, "a/b/c.apk" gives
            // "c.apk". A null url throws NullPointerException, which is caught, so "" is returned.
            return url.substring(url.lastIndexOf("/") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 权限补全
     */
    public static String getPermission(String permission) {
        if(PatchProxy.isSupport(new Object[]{permission},null,changeQuickRedirect,true,"getPermission(String)",new Class[]{String.class},String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{permission},null,changeQuickRedirect,true,"getPermission(String)",new Class[]{String.class},String.class);
        }
        // Example: "CAMERA" gives "android.permission.CAMERA". No check is made for a name that
        // already carries a prefix.
        return "android.permission." + permission;
    }

    public static String getPermissionStartWithCom(String permission) {
        if(PatchProxy.isSupport(new Object[]{permission},null,changeQuickRedirect,true,"getPermissionStartWithCom(String)",new Class[]{String.class},String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{permission},null,changeQuickRedirect,true,"getPermissionStartWithCom(String)",new Class[]{String.class},String.class);
        }
        return "com.android.permission." + permission;
    }


    /**
     * 根据我们项目的规则转换
     * <p/>
     *
     * @param desc 格式  1.2.3
     * @return 转换后的int值
     */
    public static int getVersionCode(String desc) {
        if(PatchProxy.isSupport(new Object[]{desc},null,changeQuickRedirect,true,"getVersionCode(String)",new Class[]{String.class},Integer.TYPE)){
            return (Integer) PatchProxy.accessDispatch(new Object[]{desc},null,changeQuickRedirect,true,"getVersionCode(String)",new Class[]{String.class},Integer.TYPE);
        }
        // Empty text, more than three parts, or a non-numeric part such as "1.x" all give 1.
        if (TextUtils.isEmpty(desc)) {
            return 1;
        }
        String[] split = desc.split("\\.");
        if (split == null || split.length > 3) {
            return 1;
        }
        // Short versions are padded to three parts. Each part then becomes two zero-padded digits:
        // "1.2.3" gives "010203" = 10203, "1.2" becomes 1.2.0 and gives 10200, and "4" gives
        // 40000.
        if (split.length == 1) {
            split = new String[]{split[0], "0", "0"};
        } else if (split.length == 2) {
            split = new String[]{split[0], split[1], "0"};
        }

        StringBuilder builder = new StringBuilder();
        for (String s : split) {
            try {
                int i = Integer.parseInt(s);
                // A part above 99 prints three digits and shifts the rest, for example "1.100.0"
                // gives "0110000" = 110000.
                builder.append(String.format("%02d", i));//必须两位,转成前缀0的形式
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        String string = builder.toString();
        // This can be empty: "." splits into zero parts, the loop appends nothing, and 1 is
        // returned here.
        if (TextUtils.isEmpty(string)) {
            return 1;
        }
        // This parse sits outside any try, so a result too large for int, such as "9999990000"
        // from "999999.0.0", throws NumberFormatException to the caller.
        return Integer.parseInt(string);
    }

    /**
     * 判断字符串是否为整数
     *
     * @param value 字符串
     * @return 是否为整数
     */
    public static boolean isInteger(String value) {
        if(PatchProxy.isSupport(new Object[]{value},null,changeQuickRedirect,true,"isInteger(String)",new Class[]{String.class},Boolean.TYPE)){
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value},null,changeQuickRedirect,true,"isInteger(String)",new Class[]{String.class},Boolean.TYPE);
        }
        try {
            // Accepts an optional sign and decimal digits within int range. Null, "", "1.0" and
            // values beyond int range give false.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
