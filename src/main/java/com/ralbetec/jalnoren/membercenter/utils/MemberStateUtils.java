/*
 * Three boolean checks for the member center: whether the in-app pay plugin path is usable on this
 * device and channel, whether the pay layer reports union membership, and whether the running
 * app's package name contains the homeland package. Each method first asks PatchProxy and returns
 * its result when isSupported is set. A missing business or pay object yields false rather than an
 * exception, and the pay-layer lookup also turns exceptions into false.
 */
package com.ralbetec.jalnoren.membercenter.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.util.ChannelUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.android.util.RomUtils;

public final class MemberStateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否含有华为支付能力
     */
    public static boolean isHuaweiPayAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Stays false unless the channel check and the ROM check both pass and
        // MemberBusinessHelper.businessImpl exists and reports the plugin; a null businessImpl
        // gives false even on a matching device.
        boolean hasPayPlugin = false;
        ChannelUtil channelUtil = ChannelUtil.getInstance();
        if (channelUtil.isHuaweiPhoneAndChannel() && RomUtils.isHuawei()) {
            IMemberCenterBusiness iMemberCenterBusiness = MemberBusinessHelper.businessImpl;
            if (iMemberCenterBusiness != null) {
                hasPayPlugin = iMemberCenterBusiness.isHasHuaweiPayPlugin();
            }
        }
        return hasPayPlugin;
    }

    public static boolean isUnionMember() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Any exception from the pay layer is logged and treated as not a member.
        // getPayBusinessObtainExternal() is called twice, once for the null check and once for
        // isUnion().
        try {
            if (MemberPayHelper.getPayBusinessObtainExternal() == null) {
                return false;
            }
            return MemberPayHelper.getPayBusinessObtainExternal().isUnion();
        } catch (Exception e) {
            MemberCenterLogTag.INSTANCE.showLog(e);
            return false;
        }
    }

    public static boolean isHomelandApp() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String packageName = BBHelper.getApplication().getPackageName();
        // This is a substring test, so any package name containing
        // "com.ralbetec.jalnoren.homeland" counts, including longer names built on it. An empty
        // package name gives false.
        return (TextUtils.isEmpty(packageName) || !packageName.contains("com.ralbetec.jalnoren.homeland")) ? false : true;
    }
}
