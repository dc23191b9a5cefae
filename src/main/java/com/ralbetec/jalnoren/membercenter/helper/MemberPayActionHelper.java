/*
 * Exposes the purchase attribution data held by the host's pay-action implementation, set via
 * MemberCenterInitHelper.setPayActionImpl.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayAction;

/**
 * 订单帮助类
 */
public final class MemberPayActionHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IMemberCenterPayAction payActionImpl;

    /**
     * 取得支付归因参数
     */
    public static PurchaseTraceData getPurchaseTrace (){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "a()", new Class[]{}, PurchaseTraceData.class);
        if (proxyResult.isSupported){
            return (PurchaseTraceData) proxyResult.result;
        }
        // Callers get null both when no impl is set and when the impl itself returns null, and
        // cannot tell the two apart.
        if (payActionImpl == null){
            return null;
        }
        return payActionImpl.getPurchaseTraceData();
    }
}
