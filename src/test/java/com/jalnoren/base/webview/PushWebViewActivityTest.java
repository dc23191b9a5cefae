package com.jalnoren.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseJsOperation;
import com.jalnoren.utils.BaseWebViewUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The push web page (route push/openWebView): it opens the address it is given in the app's web
 * view, and the page can close itself through the JS object the web view carries.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWebViewActivityTest {

    /**
     * Pages opened before the app's SDK start restart the app instead, so the start runs first.
     */
    @Before
    public void startApp() throws InterruptedException {
        // A user who agreed to the privacy policy on an earlier start.
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        long end = System.currentTimeMillis() + 10000;
        while (!AppModuleManager.get().hasInitSDK() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("app start timed out", AppModuleManager.get().hasInitSDK());
    }

    private static PushWebViewActivity open(String url) {
        PushWebViewActivity.toActivity(url, false, false);
        Intent intent = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(PushWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PushWebViewActivity.class, intent).setup().get();
    }

    private static ShadowWebView webViewOf(PushWebViewActivity page) {
        // The X5 web view runs on the system kernel when the X5 core is not loaded.
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) page.commonWebView.getChildAt(0)).getView());
    }

    @Test
    public void opensTheGivenAddressOverHttpWhenItHasNoScheme() {
        assertEquals("https://pages.test/news?id=7", webViewOf(open("https://pages.test/news?id=7")).getLastLoadedUrl());
        assertEquals("http://pages.test/help", webViewOf(open("pages.test/help")).getLastLoadedUrl());
    }

    @Test
    public void pageClosesItselfThroughTheJsBridge() {
        PushWebViewActivity page = open("https://pages.test/a");
        BaseJsOperation bridge = (BaseJsOperation) webViewOf(page).getJavascriptInterface(BaseWebViewUtil.getJsInterfaceName());

        bridge.closePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
