package com.jalnoren.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.agreement.activity.InfoPermissionWebViewActivity;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A web page built on BaseWebViewActivity (here the agreement's information page, given its
 * content) runs through BaseWebViewLogic and sets the one "web page in front" flag that the hot
 * start's splash reads (HotLoadingLogic), until the page is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageInFrontTest {

    @Test
    public void aWebPageIsInFrontUntilItCloses() {
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        for (int i = 0; i < 500 && !AppModuleManager.get().hasInitSDK(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        Intent intent = new Intent(App.get(), InfoPermissionWebViewActivity.class);
        intent.putExtra(BaseWebViewActivity.HTML_KEY, "<html><body>info</body></html>");
        intent.putExtra(BaseWebViewActivity.TITLE_KEY, "info");
        ActivityController<InfoPermissionWebViewActivity> page =
                Robolectric.buildActivity(InfoPermissionWebViewActivity.class, intent).setup();
        assertNotNull(page.get().mIBaseWebView);
        assertTrue(BaseWebViewLogic.isInBaseWebViewActivity);

        page.pause().stop().destroy();
        assertFalse(BaseWebViewLogic.isInBaseWebViewActivity);
    }
}
