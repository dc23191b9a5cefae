/*
 * Gives member-center code the source bean for the full-lifecycle app package area by asking the
 * implementation in appPackageImpl, which MemberCenterInitHelper.setAppPackageImpl assigns.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAppPackage;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean;

/**
 * 全生命周期APP包下载区助手类
 */
public final class MemberAppPackageHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * While null, getAppPackageSource returns null instead of calling it.
     */
    public static IMemberCenterAppPackage appPackageImpl;

    public static MemberAppPackageSourceBean getAppPackageSource(){
        // An installed patch decides the result before the null check below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "a()", new Class[]{}, MemberAppPackageSourceBean.class);
        if (proxyResult.isSupported){
            return (MemberAppPackageSourceBean) proxyResult.result;
        }
        if (appPackageImpl == null){
            return null;
        }
        return appPackageImpl.getMemberAllLifePackageSource();
    }
}
