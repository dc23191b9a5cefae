package com.ralbetec.android.util;

import android.app.Application;
import android.content.Context;

import com.ralbetec.android.base.BBModuleManager;

/**
 * 取得应用的 Application
 */
public final class Utils {

    private Utils() {
    }

    /**
     * @return BBModuleManager 上下文所属的 Application，尚未初始化时为 null
     */
    public static Application getApp() {
        Context context = BBModuleManager.getContext();
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }
}
