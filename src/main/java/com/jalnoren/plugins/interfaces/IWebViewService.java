package com.jalnoren.plugins.interfaces;

import android.content.Context;

import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.bbwebview.IBaseWebView;

/**
 * Describe：WebView 内核插件
 */
public interface IWebViewService {

    IBaseWebView createBaseWebView(Context context, BaseJsOperation baseJsOperation);
}
