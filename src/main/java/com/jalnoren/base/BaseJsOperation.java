package com.jalnoren.base;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;

/**
 * 注入网页的 js 对象（名称见 BaseWebViewUtil.getJsInterfaceName）：页面经它调用路由、关闭页面、返回、显示或隐藏加载中；
 * 各网页页面继承它，实现对本页面的操作
 */
public abstract class BaseJsOperation {

    /**
     * 路由调用平台：3 Android web
     */
    private static final int PLATFORM_WEB = 3;

    protected Context mContext;

    public BaseJsOperation(Context context) {
        mContext = context;
    }

    /**
     * 页面调用路由协议，上下文标识为本页面，登录后要打开的地址等按它存取
     *
     * @return 路由返回的结果
     */
    @JavascriptInterface
    public String openProtocol(String protocol) {
        return BBRouteUtil.openProtocol(protocol, PLATFORM_WEB, mContext == null ? "" : mContext.toString());
    }

    /**
     * 页面要求关闭
     */
    @JavascriptInterface
    public void closePage() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                closePageImpl();
            }
        });
    }

    /**
     * 页面要求返回上一页
     */
    @JavascriptInterface
    public void goBack() {
        goBackImpl();
    }

    @JavascriptInterface
    public void startLoading() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                startLoadingImpl();
            }
        });
    }

    @JavascriptInterface
    public void stopLoading() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                stopLoadingImpl();
            }
        });
    }

    /**
     * 支付结果，页面各自通知网页
     */
    public void updatePayResult(int status, String message) {
        BBLogUtil.webView("updatePayResult:" + status + "," + message);
    }

    public void startLoadingImpl() {
    }

    public void stopLoadingImpl() {
    }

    /**
     * 应用安装状态变化，通知网页
     */
    public abstract void updateInstallState(String packageName, String state);

    /**
     * 关闭页面
     *
     * @return 是否已处理
     */
    public abstract boolean closePageImpl();

    public abstract String getWebTitle();

    public abstract void goBackImpl();
}
