/*
 * Static start-up entry points. onAttachBaseContext hands the Application to BBHelper and to the
 * base-context stage of BBModuleManager. onApplicationCreate records the debug flag, then
 * initialises the date wrapper, the foreground tracker and the module manager. replacePlatformLog
 * registers a base log module under "log". Each method first defers to a Robust patch hook if one
 * handles the call.
 */
package com.ralbetec.jalnoren.base;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.base.baseproxy.BaseLogModule;
import com.ralbetec.jalnoren.base.manager.DateWrapper;
import com.ralbetec.jalnoren.base.manager.ProcessForegroundHelper;

/**
 * 应用初始化帮助类
 */
public class BBInitHelper {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 应用初始化
	 */
	public static void onAttachBaseContext(Application application){
		if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, "onAttachBaseContext(Application)", new Class[]{Application.class}, Void.TYPE).isSupported) {
			return;
		}

		BBHelper.init(application);
		BBModuleManager.initAttachBaseContext(application);
	}

    public static void onApplicationCreate(Application application, boolean isDebug) {
		if (PatchProxy.proxy(new Object[]{application, new Byte(isDebug ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, "onApplicationCreate(Application,boolean)", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		//设置是否为debug模式
		BBHelper.setDebug(isDebug);
		// The debug flag is already stored at this point. From here on, BBHelper.isDebug reflects
		// isDebug, and ModuleManagerImpl.getModule uses it to choose between throwing and only
		// logging a failed lookup.
		DateWrapper.getInstance().init();
		ProcessForegroundHelper.getInstance().init(application);
		BBModuleManager.init(application, isDebug);

    }

	/**
	 * 用基础日志模块替换平台实现的日志模块
	 */
	public static void replacePlatformLog() {
		if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "replacePlatformLog()", new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// If a module named "log" is already registered, the exception is swallowed and that
		// module stays, so BaseLogModule is added only when the name is free.
		try {
			BBModuleManager.addModule("log", new BaseLogModule());
		} catch (ModuleExistException e) {
			// 模块已存在时忽略
		}
	}

}
