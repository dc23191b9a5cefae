/*
 * Forwards customer-service queries to customServiceImpl, set by
 * MemberCenterInitHelper.setCustomServiceImpl. With no impl, the service reads as closed and
 * clearing the unread count does nothing.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterCustomServiceInterface;

/**
 * 客服助手类
 */
public final class MemberCustomServiceHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IMemberCenterCustomServiceInterface customServiceImpl;

    public static boolean isCustomServiceOpen(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "a()", new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        if (customServiceImpl == null){
            return false;
        }
        return customServiceImpl.isCustomServiceOpen();
    }

    public static void clearUnreadCount(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,true, "b()", new Class[]{}, Void.TYPE);if (proxyResult.isSupported){return;}
        if (customServiceImpl == null){
            return;
        }
        // Clearing means writing zero through the impl; the count itself is held by the impl, not
        // here.
        customServiceImpl.setUserUnreadCount(0);
    }

}
