/*
 * Receives WeChat's app-pay response and reports it to PayGlobalController as a WECHAT result.
 * onCreate builds an IWXAPI from the KEY_APPID String in the controller's extras and passes the
 * intent to mEventHandler; without that id it finishes at once. onNewIntent repeats the hand-off
 * for a redelivered intent, creating the API first if onCreate did not. The handler copies the
 * response fields into a String map, whose err_code WeChatPayResultConverter later parses, and
 * then closes the activity.
 */
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.CollectionUtil;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class JalnoRenWXPayEntryActivity extends Activity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Map<String, Object> map = PayGlobalController.getInstance().getExtras();
        Object value = map.get(WeChatPayParams.KEY_APPID);
        if (value != null && value instanceof String) {
            String appId = (String)value;
            api = WXAPIFactory.createWXAPI(this, appId);
            api.handleIntent(getIntent(), mEventHandler);
        } else {
            finish();
        }
    }

    /**
     * Field initializers run during construction, so this handler exists before onCreate uses it,
     * even though it is declared below.
     */
    private IWXAPIEventHandler mEventHandler = new IWXAPIEventHandler() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReq(BaseReq req) {}

        @Override
        public void onResp(BaseResp resp) {
            if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, "onResp(BaseResp)", new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
                return;
            }

            // Every value is stored as a String. errStr, openId and transaction are copied as they
            // are, null included, which HashMap allows. err_code holds the decimal errCode, so -2
            // becomes "-2".
            Map<String, String> map = new HashMap<>();
            map.put("err_str", resp.errStr);
            map.put("err_code", String.valueOf(resp.errCode));
            map.put("type", String.valueOf(resp.getType()));
            map.put("open_id", resp.openId);
            map.put("transaction", resp.transaction);

            LogUtil.i("WeChatPayImpl JalnoRenWXPayEntryActivity result:" + CollectionUtil.mapToString(map));
            PayGlobalController.getInstance().requestHandleResult(PayType.WECHAT, map);

            // Finishes the outer activity, not the handler, after the result has been handed on.
            JalnoRenWXPayEntryActivity.this.finish();
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "onNewIntent(Intent)", new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent() in the fallback below returns this new intent
        // rather than the one the activity started with.
        setIntent(intent);
        if (null != api) {
            api.handleIntent(intent, mEventHandler);
        } else {
            Map<String, Object> map = PayGlobalController.getInstance().getExtras();
            Object value = map.get(WeChatPayParams.KEY_APPID);
            // If the extras still hold no String app id, the new intent is left unhandled and the
            // activity stays open.
            if (value != null && value instanceof String) {
                String appId = (String)value;
                api = WXAPIFactory.createWXAPI(this, appId);
                api.handleIntent(getIntent(), mEventHandler);
            }
        }

    }
}
