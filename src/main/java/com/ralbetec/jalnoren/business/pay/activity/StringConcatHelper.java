/*
 * Joins two strings with Java's + operator unless PatchProxy supplies a result. A null argument
 * becomes the text "null", so concat("ab", null) yields "abnull".
 */
package com.ralbetec.jalnoren.business.pay.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StringConcatHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String concat(String first, String second) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, "a(String,String)", new Class[]{String.class, String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : first + second;
    }
}
