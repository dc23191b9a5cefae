package com.jalnoren.managers;

import android.content.Context;

import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bbwebview.IBaseWebView;
import com.jalnoren.plugins.interfaces.IWebViewService;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * 网页控件的创建：由 X5 网页插件创建（X5 内核未加载时它用系统内核）
 */
public class WebViewManager {

    private static volatile WebViewManager instance;

    public static WebViewManager get() {
        if (instance == null) {
            synchronized (WebViewManager.class) {
                if (instance == null) {
                    instance = new WebViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建网页控件
     *
     * @param context         页面
     * @param baseJsOperation 注入页面的 js 对象
     */
    public IBaseWebView createBaseWebView(Context context, BaseJsOperation baseJsOperation) {
        IWebViewService webViewService = getWebViewService();
        return webViewService == null ? null : webViewService.createBaseWebView(context, baseJsOperation);
    }

    private IWebViewService getWebViewService() {
        // Only asked when the manifest lists the plugin: debug builds throw for an unregistered name.
        if (!AppModuleManager.get().containModuleInApp(AppModuleName.TencentWebView)) {
            return null;
        }
        Object module = AppModuleManager.get().getModule(AppModuleName.TencentWebView);
        return module instanceof IWebViewService ? (IWebViewService) module : null;
    }
}
