/*
 * Receives WeChat's reply to a mini program launch and turns it into a pay result. onCreate takes
 * the applet app id from the shared extras in PayGlobalController, builds an IWXAPI with it and
 * passes the incoming intent back to this activity as handler. Without a String id there, the
 * activity just closes. onResp forwards the mini program's extMsg under code 97 as a WECHAT_APPLET
 * result, brings the host app's launcher activity to the front and finishes, so this screen never
 * stays open.
 */
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.CollectionUtil;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class JalnoRenWXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Robust patch hook shared by all instances. Each method below first asks PatchProxy whether a
     * loaded patch handles the call, and when isSupported is true it returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private IWXAPI api;

    /**
     * Brings the host app back to the front after WeChat returns, using the package's launch
     * intent. If the package has no launcher activity, the intent is null and the resulting
     * exception is only printed, so the result already delivered is unaffected.
     */
    public void launchApp() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "launchApp()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            String packageName = getPackageName();
            Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
            launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Map<String, Object> map = PayGlobalController.getInstance().getExtras();
        // Only a String value is accepted. A missing key or a value of another type closes the
        // activity without calling handleIntent, so no result is delivered from here.
        Object value = map.get(WeChatPayParams.KEY_APPLET_APP_ID);
        if (value != null && value instanceof String) {
            String appId = (String)value;
            api = WXAPIFactory.createWXAPI(this, appId);
            api.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, "onResp(BaseResp)", new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Responses of any other type are ignored but still end in finish().
        if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String extraData = ((WXLaunchMiniProgram.Resp)baseResp).extMsg;
            Map<String, String> map = new HashMap<>();
            // 97 is a fixed code that WeChatPayResultConverter passes through as status 97. The
            // mini program's own outcome travels in extraData, copied from extMsg.
            map.put("err_code", String.valueOf(97));
            map.put("extraData", extraData);
            LogUtil.i("WeChatPayImpl JalnoRenWXEntryActivity result:" + CollectionUtil.mapToString(map));
            PayGlobalController.getInstance().requestHandleResult(PayType.WECHAT_APPLET, map);
            // The result is handed to the controller before the host app is relaunched and this
            // activity finishes.
            launchApp();
        }
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
