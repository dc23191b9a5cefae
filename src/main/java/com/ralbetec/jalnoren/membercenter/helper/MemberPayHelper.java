/*
 * Gives member-center code access to the host's pay business through payImpl, set by
 * MemberCenterInitHelper.setPayImpl. isPayAvailable and getPayBusiness both ask
 * payImpl.getPayBusiness. getPayBusinessObtainExternal goes one step further through
 * getPayBusiness, so each path yields false or null when either link is missing.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface;

public final class MemberPayHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IMemberCenterPayInterface payImpl;

    /**
     * 支付接口是否可用（未设置impl或没有支付业务类时不可用）
     */
    public static boolean isPayAvailable(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "a()", new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Availability only means both links are non-null at this moment; later accessors fetch
        // the business object again.
        if (payImpl == null || payImpl.getPayBusiness() == null){
            return false;
        }
        return true;
    }

    /**
     * 取得支付的业务类
     */
    @Nullable
    public static IPayBusiness getPayBusiness(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "b()", new Class[]{}, IPayBusiness.class);
        if (proxyResult.isSupported){
            return (IPayBusiness) proxyResult.result;
        }
        if (payImpl != null){
            return payImpl.getPayBusiness();
        }
        return null;
    }

    /**
     * 取得支付业务类的外部获取接口
     */
    @Nullable
    public static IPayBusinessObtainExternal getPayBusinessObtainExternal(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "c()", new Class[]{}, IPayBusinessObtainExternal.class);
        if (proxyResult.isSupported){
            return (IPayBusinessObtainExternal) proxyResult.result;
        }
        if (payImpl != null){
          // Goes through getPayBusiness rather than payImpl directly, so an installed patch for
          // getPayBusiness also changes this result.
          IPayBusiness payBusiness = getPayBusiness();
          if (payBusiness != null){
              return payBusiness.getPayBusinessObtainExternal();
          }
        }
        return null;
    }

}
