/*
 * Trampoline activity: after the parent class's onCreate it relaunches the incoming intent, extras
 * included, at an activity class found by name at runtime, then closes itself. If the target class
 * is missing, the error is printed and the activity still finishes.
 */
package com.ralbetec.jalnoren.babyhospitalII.wxapi;

import android.content.ComponentName;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}

		super.onCreate(savedInstanceState);
		try {
			// The class is looked up by name, so there is no compile-time reference to it; if it
			// is absent, the failure lands in the catch below.
			Class<?> wxEntryClass = Class.forName("com.ralbetec.jalnoren.pay.wechat.JalnoRenWXEntryActivity");
			ComponentName componentName = new ComponentName(this, wxEntryClass);
			startActivity(getIntent().setComponent(componentName));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs whether or not forwarding succeeded.
		finish();
	}

}
