/*
 * Registers a debug page that offers five buttons, each opening a verification dialog on the
 * current activity through VerifyManager. Each button builds its request with verify("matrix"),
 * sets a verify type, attaches a success listener that shows a short toast, and then shows the
 * dialog. The last button also calls setPwdSetOrModify(0) and opens the set-password form instead.
 * Every method, including those in the anonymous classes, first asks PatchProxy, through that
 * class's own changeQuickRedirect field, whether to return early.
 */
package com.jalnoren.plugin.verify.manager;

import com.jalnoren.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;
import com.ralbetec.jalnoren.verify.base.VerifyManager;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;

public class VerifyDebugPages {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Builds a fresh page object on every call and passes it to addPage.
	 */
	public static void addVerifyDebugPage() {
		if (PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "do()", new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Buttons are added in init in this order: types 3, 2, 4 and 5, then type 5 with
		// setPwdSetOrModify(0).
		PageWidgetGroup pageWidgetGroup = new PageWidgetGroup("验证框调试", "验证框调试") {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void init() {
				if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
					this.addWidget(new WidgetButton("图形") {
						public static ChangeQuickRedirect changeQuickRedirect;

						public void onClick() {
							if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClick()", new Class[0], Void.TYPE).isSupported) {
								// The activity is fetched at click time, so the dialog opens over
								// whichever activity is current at that moment.
								VerifyManager.verify("matrix").setVerifyType(3).addSuccessListener(new IVerifySuccessListener() {
									public static ChangeQuickRedirect changeQuickRedirect;

									// The toast is shown whenever this callback runs. The success
									// flag is only passed to PatchProxy, boxed as a Byte of 1 or
									// 0.
									public void onVerifySuccess(boolean success) {
										if (!PatchProxy.proxy(new Object[]{new Byte((byte)(success ? 1 : 0))}, this, changeQuickRedirect, false, "onVerifySuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
											ToastUtil.showToastShort("成功");
										}
									}
								}).show(BBHelper.getCurActivity());
							}
						}
					});
					// Follows the same flow as the button above, with verify type 2.
					this.addWidget(new WidgetButton("99乘法") {
						public static ChangeQuickRedirect changeQuickRedirect;

						public void onClick() {
							if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClick()", new Class[0], Void.TYPE).isSupported) {
								VerifyManager.verify("matrix").setVerifyType(2).addSuccessListener(new IVerifySuccessListener() {
									public static ChangeQuickRedirect changeQuickRedirect;

									public void onVerifySuccess(boolean success) {
										if (!PatchProxy.proxy(new Object[]{new Byte((byte)(success ? 1 : 0))}, this, changeQuickRedirect, false, "onVerifySuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
											ToastUtil.showToastShort("成功");
										}
									}
								}).show(BBHelper.getCurActivity());
							}
						}
					});
					// Follows the same flow, with verify type 4.
					this.addWidget(new WidgetButton("繁体") {
						public static ChangeQuickRedirect changeQuickRedirect;

						public void onClick() {
							if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClick()", new Class[0], Void.TYPE).isSupported) {
								VerifyManager.verify("matrix").setVerifyType(4).addSuccessListener(new IVerifySuccessListener() {
									public static ChangeQuickRedirect changeQuickRedirect;

									public void onVerifySuccess(boolean success) {
										if (!PatchProxy.proxy(new Object[]{new Byte((byte)(success ? 1 : 0))}, this, changeQuickRedirect, false, "onVerifySuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
											ToastUtil.showToastShort("成功");
										}
									}
								}).show(BBHelper.getCurActivity());
							}
						}
					});
					// Follows the same flow, with verify type 5, opened through show.
					this.addWidget(new WidgetButton("密码") {
						public static ChangeQuickRedirect changeQuickRedirect;

						public void onClick() {
							if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClick()", new Class[0], Void.TYPE).isSupported) {
								VerifyManager.verify("matrix").setVerifyType(5).addSuccessListener(new IVerifySuccessListener() {
									public static ChangeQuickRedirect changeQuickRedirect;

									public void onVerifySuccess(boolean success) {
										if (!PatchProxy.proxy(new Object[]{new Byte((byte)(success ? 1 : 0))}, this, changeQuickRedirect, false, "onVerifySuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
											ToastUtil.showToastShort("成功");
										}
									}
								}).show(BBHelper.getCurActivity());
							}
						}
					});
					// Keeps type 5 but adds setPwdSetOrModify(0) and calls showSetPassword instead
					// of show. Because the builder calls are chained, each setter must return the
					// request.
					this.addWidget(new WidgetButton("设置密码") {
						public static ChangeQuickRedirect changeQuickRedirect;

						public void onClick() {
							if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onClick()", new Class[0], Void.TYPE).isSupported) {
								VerifyManager.verify("matrix").setVerifyType(5).setPwdSetOrModify(0).addSuccessListener(new IVerifySuccessListener() {
									public static ChangeQuickRedirect changeQuickRedirect;

									public void onVerifySuccess(boolean success) {
										if (!PatchProxy.proxy(new Object[]{new Byte((byte)(success ? 1 : 0))}, this, changeQuickRedirect, false, "onVerifySuccess(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
											ToastUtil.showToastShort("成功");
										}
									}
								}).showSetPassword(BBHelper.getCurActivity());
							}
						}
					});
				}
			}
		};
		// The page is registered with the shared manager only when this method gets past the patch
		// check above.
		DebugSystemManager.getInstance().addPage(pageWidgetGroup);
	}
}
