package com.ralbetec.android.base.module;

/**
 * 统一处理访问WebView的接口
 */
public interface IBrowser {
    /**
     * 打开webview加载指定url
     * @param url  加载的url地址
     * @param title 页面title
     */
    void open(String url, String title);
    /**
     * Overload without a title; the implementation decides what title to show.
     */
    void open(String url);
    void openWithOrientation(String url, boolean isPortrait);
    /**
     * isPortrait true asks for a portrait screen, as in the four-argument openWithOrientation
     * below.
     */
    void openWithOrientation(String url, String title, boolean isPortrait);
    /**
     * 处理针对URL的刷新
     */
    void callbackReloadUrl(String url, String url2);

    /**
     * 执行当前H5回调接口
     * @param method 方法名
     * @param cbName js 回调方法名
     * @param param 参数名
     */
    void callbackJS(String method,String cbName, String param);

    /**
     * 刷新当前Web页面
     */
    void protocolRefreshWeb();
    /**
     * 新开窗口打开URL
     */
    void openNewWindow(String url);
    /**
     * The openNewWindow variants take the same arguments as the open variants but open a new
     * window instead.
     */
    void openNewWindow(String url, String title);
    void openNewWindowWithOrientation(String url, boolean isPortrait);
    void openNewWindowWithOrientation(String url, String title, boolean isPortrait);

    /**
     * Has the same parameter types as openNewWindowWithOrientation(String, String, boolean), yet
     * it is a separate method that every implementation must provide.
     */
    void openNewWindow(String url, String title, boolean isPortrait);

    /**
     *  新开页面不携带header信息
     */
    void openNewWindowNotAddHeader(String url);
    /**
     * Like openNewWindow(url, title), but the page is loaded without the extra request headers.
     */
    void openNewWindowNotAddHeader(String url, String title);
    void openNewWindowNotAddHeaderWithOrientation(String url, boolean isPortrait);
    void openNewWindowNotAddHeaderWithOrientation(String url, String title, boolean isPortrait);
    // 关闭所有webview容器
    void finishAllBrowserActivity();
    /**
     * 打开webview，指定方向
     *
     * @param url          url
     * @param title        页面title
     * @param isPortrait   是否竖屏
     * @param isNoTitleBar 是否不显示标题栏
     */
    void openWithOrientation(String url, String title, boolean isPortrait, boolean isNoTitleBar);

    /**
     * 打开不带请求头的webview
     *
     * @param url url
     */
    void openNotAddHeader(String url);

    /**
     * 打开不带请求头的webview
     *
     * @param url url
     */
    void openNotAddHeader(String url, String title);

    /**
     * 打开不带请求头的webview，指定方向
     *
     * @param url         url
     * @param orientation 方向
     */
    void openNotAddHeaderWithOrientation(String url, boolean orientation);

    /**
     * 打开不带请求头的webview，指定方向
     *
     * @param url         url
     * @param orientation 方向
     */
    void openNotAddHeaderWithOrientation(String url, String title, boolean orientation);

    /**
     * 打开不带请求头的广告二方库webview
     *
     * @param url url
     */
    void openNotAddHeaderAdCommonWebView(String url);

    /**
     * 打开不带请求头的广告二方库webview
     *
     * @param url url
     */
    void openNotAddHeaderAdCommonWebView(String url, String title);

    /**
     * 打开不带请求头的广告二方库webview，指定方向
     *
     * @param url         url
     * @param orientation 方向
     */
    void openNotAddHeaderAdCommonWebViewWithOrientation(String url, boolean orientation);

    /**
     * 打开不带请求头的广告二方库webview，指定方向
     *
     * @param url         url
     * @param orientation 方向
     */
    void openNotAddHeaderAdCommonWebViewWithOrientation(String url, String title, boolean orientation);
    /**
     * @param keySpecifyExitPage 要退出的指定页面
     */
     default void  setKeySpecifyExitPage(String keySpecifyExitPage){}
}
