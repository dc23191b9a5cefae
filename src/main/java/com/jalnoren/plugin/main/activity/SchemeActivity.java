/*
 * Entry point for a URL scheme link: it stores the link's decoded parameters, starts the splash
 * screen when the app has no main activity yet, and then closes itself. The value under
 * "SCHEME_URL_PARAMS" is rewritten on every launch, and becomes an empty string when the intent
 * carries no data.
 */
package com.jalnoren.plugin.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.SplashAct;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Desc: scheme启动的activity
 */
public class SchemeActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)",
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // 保存url中的参数
        SpUtil.putString("SCHEME_URL_PARAMS", parseSchemeParams(getIntent()));
        // 如果App.get().mainActivity为空，说明APP未进入主页面，在此启动
        if (App.get().mainActivity == null) {
            Intent intent = new Intent(this, SplashAct.class);
            startActivity(intent);
        }
        // Finishes in both branches, so this activity never stays open after onCreate.
        finish();
    }

    /**
     * 解析URL Scheme中的参数
     * <p>取"://"之后的部分并做URL解码</p>
     *
     * @param intent intent
     * @return 解码后的参数，没有数据时为空字符串
     */
    private String parseSchemeParams(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, "do(Intent)",
                new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (intent != null) {
            String schemeUri = intent.getDataString();
            BBLogUtil.e("SchemeUrl\uff1a" + schemeUri);
            if (!TextUtils.isEmpty(schemeUri)) {
                int separatorIndex = schemeUri.indexOf("://");
                String urlParams = separatorIndex < 0 ? "" : schemeUri.substring(separatorIndex + 3);
                try {
                    // Standard form decoding also turns each "+" into a space.
                    return URLDecoder.decode(urlParams, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A malformed escape such as a lone "%" throws IllegalArgumentException, and
                    // the undecoded text is returned instead of failing.
                    e.printStackTrace();
                    return urlParams;
                }
            }
        }
        return "";
    }


}
