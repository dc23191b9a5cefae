/*
 * Supplies request credentials and fills outgoing header and parameter maps with account data for
 * network calls. Each method first hands control to the Robust PatchProxy; when a patch reports it
 * is supported, the patched result is used and the body below is skipped. headerInject adds the
 * product ID, then copies the user's account, login and VIP fields when a signed-in user can be
 * read from the account center, and finally adds the session ID.
 */
package com.ralbetec.android.account.base.header;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.IHeaderInject;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.Header;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.Map;

/**
 * 账号用AOP切面编程方案实现注入Header
 */
public class AccountXXTeaHeader extends BaseHeader implements IHeaderInject {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getProductID() {
        // The proxy call lets a hot patch replace this method; isSupported being true means the
        // patch already produced the return value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getProductID()",
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The business product ID from ProjectHelper is turned into text with String.valueOf.
        return String.valueOf(ProjectHelper.getBusinessProductID());
    }

    @Override
    public String getSecretKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getSecretKey()",
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return ProjectHelper.getBusinessSecretKey();
    }

    @Override
    public String getXXteaKey() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getXXteaKey()",
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return ProjectHelper.getBusinessXxteaKey();
    }

    @Override
    public void appendOrEditParam(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "appendOrEditParam(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // A null map is ignored; otherwise both SDK version entries are put, replacing any values
        // already stored under those keys.
        if (params != null) {
            params.put("SdkVerID", "200000");
            params.put("SdkVer", "2.0.0.0");
        }
    }

    @Override
    public void headerInject(Map<String, String> header) {
        if (PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, "headerInject(Map)",
                new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Without a map nothing is written, not even the session ID.
        if(header == null ) return;
        header.put("ProductID", getProductID());
        // The user arrives as a JSON string; an empty or null string skips all account fields, and
        // so does a parse that yields null.
        String userBeanString = BBAccountCenter.getUserBeanToStringForIPC();

        if(!TextUtils.isEmpty(userBeanString)){
            UserBean userBean = GsonUtils.fromJson(userBeanString, UserBean.class);
            if(userBean != null){
                long accountId = userBean.getAccountID();
                long loginStamp = userBean.getLoginStamp();

                // Negative IDs and stamps become empty strings instead of numbers, so an accountId
                // of -1 is sent as "" while 0 is sent as "0".
                header.put("AccountID", accountId > -1 ? String.valueOf(accountId) : "");
                header.put("AccountIDSignature", userBean.getAccountIDSignature());
                header.put("LoginStamp", loginStamp > -1 ? String.valueOf(loginStamp) : "");
                header.put("LoginSignature", userBean.getLoginSignature());
                // Only LoginCode is defaulted to an empty string when null; the signatures and
                // VipRightsID are put exactly as returned.
                header.put("LoginCode", userBean.getLoginCode() != null ? userBean.getLoginCode() : "");
                header.put("VipEndTime", String.valueOf(userBean.getVipEndTime()));
                header.put("VipStartTime", String.valueOf(userBean.getVipStartTime()));
                header.put("VipType", String.valueOf(userBean.getVipType()));
                header.put("VipRightsID", userBean.getVipRightsID());
                header.put("RegisterDate", String.valueOf(userBean.getRegisterDate()));//注册时间
                header.put("AppRegisterDate", String.valueOf(userBean.getAppRegisterDate()));//App注册时间
            }
        }

        // Runs whether or not a user was found, so every non-null map gets a SessionID.
        header.put("SessionID", Header.getSessionID());
    }
}
