/*
 * Plain Activity with no UI of its own that forwards its launching intent, with all extras, to a
 * payment callback activity resolved by class name at runtime, then finishes. If the class cannot
 * be loaded, the error is printed and nothing is started.
 */
package com.ralbetec.jalnoren.babyhospitalII.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WXPayEntryActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        try {
            Class<?> wxPayEntryClass = Class.forName("com.ralbetec.jalnoren.pay.wechat.JalnoRenWXPayEntryActivity");
            ComponentName componentName = new ComponentName(this, wxPayEntryClass);
            // setComponent changes the received intent in place, so its original action and extras
            // reach the target unchanged.
            startActivity(getIntent().setComponent(componentName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Finishing here removes this activity in both the success and the failure path.
        finish();
    }
}
