/*
 * Sets up the member center. init registers the manager implementation, initializes the account
 * subscription check, records that setup happened, then returns the shared INSTANCE so the setters
 * can be chained. Each setter stores one host-supplied implementation or value in a static field
 * of the matching helper class or of MemberCenterManagerImpl.INSTANCE, where it is read on later
 * calls. The setters do not check hasInit, so they can run before or after init; because the
 * values are static, a later call replaces an earlier one.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.MemberCenterManagerImpl;
import com.ralbetec.jalnoren.membercenter.api.AccountSubCheckManager;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAppPackage;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterCustomServiceInterface;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayAction;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterSound;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

/**
 * 会员SDK初始化辅助类
 */
public final class MemberCenterInitHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance returned by init, so the setters can be chained on it.
     */
    public static MemberCenterInitHelper INSTANCE = new MemberCenterInitHelper();
    /**
     * Set only by init's normal body, after both setup calls return; a patched init leaves it as
     * the patch decides.
     */
    private static boolean hasInit = false;

    /**
     * Reports whether init's normal body has completed.
     */
    public static boolean hasInnit(){
        return hasInit;
    }

    /**
     * 初始化方法
     * @return MemberCenterInitHelper
     */
    public static MemberCenterInitHelper init()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "init()", new Class[]{}, MemberCenterInitHelper.class);
        if (proxyResult.isSupported){
            return (MemberCenterInitHelper) proxyResult.result;
        }
        // The manager's impl is set before AccountSubCheckManager.init runs, and hasInit becomes
        // true only after both; if either throws, hasInit stays false.
        MemberCenterManager.getInstance()
            .setImpl(MemberCenterManagerImpl.INSTANCE);
        AccountSubCheckManager.init();
        hasInit = true;
        return INSTANCE;
    }

    /**
     * 设置客服的未读消息数量key
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setCustomerServiceUnreadNumberRxBusKey(String keyC)
    {
        // Stored on MemberCenterManagerImpl.INSTANCE rather than in a helper class; being static,
        // it does not depend on init having run.
        MemberCenterManagerImpl.INSTANCE.unreadNumberKey = keyC;
        return this;
    }

    /**
     * 设置广告的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setAdImpl(IMemberCenterAdInterface adInterface)
    {
        // Passing null clears the ad implementation.
        MemberCenterAdHelper.adInterface = adInterface;
        return INSTANCE;
    }

    /**
     * 设置支付的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setPayImpl(IMemberCenterPayInterface payInterface)
    {
        // MemberPayHelper treats a null payImpl, or one whose getPayBusiness returns null, as pay
        // being unavailable.
        MemberPayHelper.payImpl = payInterface;
        return INSTANCE;
    }

    /**
     * 设置页面跳转的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setPageJumpImpl(IMemberCenterPageJump pageJump)
    {
        // With null, MemberPageJumpHelper.openWebView does nothing.
        MemberPageJumpHelper.pageJumpImpl = pageJump;
        return this;
    }

    /**
     * 设置会员订单相关的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setPayActionImpl(IMemberCenterPayAction payAction)
    {
        // With null, MemberPayActionHelper.getPurchaseTrace returns null.
        MemberPayActionHelper.payActionImpl = payAction;
        return this;
    }

    /**
     * 设置声音操作的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setSoundImpl(IMemberCenterSound soundImpl)
    {
        MemberSoundHelper.soundImpl = soundImpl;
        return this;
    }

    /**
     * 设置会员相关的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setBusinessImpl(IMemberCenterBusiness business)
    {
        // With null, MemberBusinessHelper falls back to false, no image load and device time.
        MemberBusinessHelper.businessImpl = business;
        return this;
    }

    /**
     * 设置客服接口的impl
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setCustomServiceImpl(IMemberCenterCustomServiceInterface customServiceInterface)
    {
        // With null, custom service reads as closed and clearing the unread count does nothing.
        MemberCustomServiceHelper.customServiceImpl = customServiceInterface;
        return this;
    }

    /**
     * 设置全生命周期APP包下载区场景回调
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setAppPackageImpl(IMemberCenterAppPackage appPackage)
    {
        // With null, MemberAppPackageHelper.getAppPackageSource returns null.
        MemberAppPackageHelper.appPackageImpl = appPackage;
        return this;
    }

    /**
     * 设置统一的日志TAG
     * @return MemberCenterInitHelper
     */
    public MemberCenterInitHelper setLogTag(String tag){
        // Being an instance method, it passes this and a non-static flag to the patch proxy,
        // unlike init.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect,
            false, "setLogTag(String)", new Class[]{String.class}, MemberCenterInitHelper.class);
        if (proxyResult.isSupported){
            return (MemberCenterInitHelper) proxyResult.result;
        }
        // The tag is stored on the MemberCenterLogTag singleton, not on this helper.
        MemberCenterLogTag.INSTANCE.setTag(tag);
        return INSTANCE;
    }
}
