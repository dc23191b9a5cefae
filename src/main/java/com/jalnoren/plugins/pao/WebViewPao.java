package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IWebView;

import java.util.List;

/**
 * Describe：网页插件门面
 */
public class WebViewPao extends BasePao {

    private static IWebView getWebView() {
        return getPlugin(AppModuleName.WebView);
    }

    /**
     * 打开网页导航（百宝箱）
     *
     * @param from 入口，0 游戏，1 欢迎页
     */
    public static void openWebNavigator(int from) {
        IWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.openWebNavigator(from);
    }

    /**
     * 查询应用是否已安装，结果由插件回调给网页
     */
    public static void isAppInstalledForMassData(List<String> appKeys) {
        IWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.isAppInstalledForMassData(appKeys);
    }
}
