/*
 * Starts a WeChat payment in one of two ways, chosen on each call from the params map. With the
 * applet flag set to "true", it asks WeChat to open a mini program, whose reply arrives in
 * JalnoRenWXEntryActivity. Otherwise it sends a PayReq built from the order fields, whose reply
 * arrives in JalnoRenWXPayEntryActivity. When WeChat is not installed, or is too old for app pay,
 * it reports WEIXIN_VERSION_NOT_SUPPORT to PayGlobalController at once instead. pay simply
 * delegates to callPay.
 */
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPay;
import com.ralbetec.jalnoren.pay.internal.ApkUtil;
import com.ralbetec.jalnoren.pay.internal.CollectionUtil;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public final class WeChatPayImpl extends AbstractPay {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by the first app-pay call and then reused by this instance.
     */
    private IWXAPI mWXApi;
    private Activity mActivity;

    public WeChatPayImpl(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay(Map<String, Object> params) {
        if(PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "pay(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        callPay(params);
    }

    public void callPay(Map<String, Object> params) {
        if(PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "callPay(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.i("WeChatPayImpl callPay params:" + CollectionUtil.mapToString(params));
        // The flag must be stored as a String. Boolean.valueOf is true only for "true" in any
        // letter case, so "TRUE" picks the mini program route while "1" or "yes" fall through to
        // app pay.
        if (params.containsKey(WeChatPayParams.KEY_APPLET_IS_APPLET) && Boolean.valueOf((String) params.get(WeChatPayParams.KEY_APPLET_IS_APPLET))) {
            // Only the install check is made on this route; no support-API level is compared.
            if (ApkUtil.isInstalled(mActivity, "com.tencent.mm")) {
                String appId = (String) params.get(WeChatPayParams.KEY_APPLET_APP_ID);
                String userName = (String) params.get(WeChatPayParams.KEY_APPLET_USERNAME);
                String path = (String) params.get(WeChatPayParams.KEY_APPLET_PATH);
                // JalnoRenWXEntryActivity builds its own API from KEY_APPLET_APP_ID in
                // PayGlobalController's extras to receive the launch response.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;//拉起的小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar&amp;abc=def"。
                if (!LogUtil.isRelease()) {
                    req.miniprogramType = 2;//体验版
                } else {
                    req.miniprogramType = 0;//正式版
                }
                LogUtil.i("WeChatPayImpl isApplet callPay params" +
                        " appId:" + appId +
                        " userName:" + userName +
                        " path:" + path +
                        " miniprogramType:" + (req.miniprogramType == 2 ? "preview" : "release")
                );
                msgApi.sendReq(req);
            } else {
                LogUtil.e("WeChatPayImpl callPay is not support");
                Map<String, String> map = new HashMap<>();
                // Reported under PayType.WECHAT with the same code as the app-pay failure, which
                // the converter maps to status 10.
                map.put("err_code", String.valueOf(WeChatPayResultConverter.WEIXIN_VERSION_NOT_SUPPORT));
                PayGlobalController.getInstance().requestHandleResult(PayType.WECHAT, map);
            }
        } else {
            String appId = (String) params.get(WeChatPayParams.KEY_APPID);
            // The API is made with a null app id and registered only with the first call's appId.
            // Later calls on this instance keep that registration even if KEY_APPID changes.
            if (null == mWXApi) {
                mWXApi = WXAPIFactory.createWXAPI(mActivity, null);
                mWXApi.registerApp(appId);
            }

            // The && short-circuits, so getWXAppSupportAPI is queried only when the package is
            // installed. The installed WeChat must then report at least 0x22000001.
            if (ApkUtil.isInstalled(mActivity, "com.tencent.mm") && mWXApi.getWXAppSupportAPI() >= 0x22000001) {
                PayReq req = new PayReq();
                req.appId = appId;
                // Each order field is cast from the map as a String, and an absent key leaves that
                // field null.
                req.partnerId = (String) params.get(WeChatPayParams.KEY_PARTNERID);
                req.prepayId = (String) params.get(WeChatPayParams.KEY_PREPAYID);
                req.packageValue = (String) params.get(WeChatPayParams.KEY_PACKAGE);
                req.nonceStr = (String) params.get(WeChatPayParams.KEY_NONCESTR);
                req.timeStamp = (String) params.get(WeChatPayParams.KEY_TIMESTAMP);
                req.sign = (String) params.get(WeChatPayParams.KEY_SIGN);
                LogUtil.i("WeChatPayImpl callPay req:" + req.toString());
                mWXApi.sendReq(req);
            } else {
                LogUtil.e("WeChatPayImpl callPay is not support");
                Map<String, String> map = new HashMap<>();
                map.put("err_code", String.valueOf(WeChatPayResultConverter.WEIXIN_VERSION_NOT_SUPPORT));
                PayGlobalController.getInstance().requestHandleResult(PayType.WECHAT, map);
            }
        }
    }

}
