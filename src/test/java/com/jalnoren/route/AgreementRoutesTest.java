package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.agreement.activity.InfoPermissionWebViewActivity;
import com.ralbetec.jalnoren.account.babybusui.login.general.LoginQrWechatDialog;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.agreement.core.R;
import com.ralbetec.jalnoren.agreement.core.activity.AgreementTitleActivity;
import com.ralbetec.jalnoren.agreement.core.activity.AgreementTitlePortraitActivity;
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import localserver.ConfigService;
import localserver.StandInServer;

/**
 * The agreement pages from the game's routes: (privacy, user, overseas, pay-service terms),
 * the personal and third-party information lists and the values the agreement pages are given,
 * against the stand-in agreement service.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementRoutesTest {
    private static StandInServer server;

    /** One server for the class: the app's network keeps the address it first took. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
        // Auto login is off in this run's config: the privacy address says so (auth=0).
        server.service(ConfigService.class).set("Matrix_ShareLoginConfig",
                "[{\"configID\": 103, \"configVerID\": 1, \"data\": \"{\\\"enableShareLogin\\\":false}\"}]");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        P03TestSignature.register();
        GameRouteCalls.startToMain();
    }

    private static Intent opened() {
        Intent page = shadowOf(App.get()).getNextStartedActivity();
        assertTrue("no page opened", page != null);
        return page;
    }

    /** The page's agreement as its intent carries it. */
    private static JSONObject agreement(Intent page, Class<?> activity) throws Exception {
        assertEquals(activity.getName(), page.getComponent().getClassName());
        return new JSONObject(page.getStringExtra("data"));
    }

    /**
     * The privacy and user agreement routes open the agreement page, landscape or portrait as the
     * game asks (the overseas one as the app stands), on the agreement's address on the stand-in
     * (the privacy one with the config's auto-login switch); the page shows the agreement served.
     * The pay-service terms open their own fixed address.
     */
    @Test
    public void agreementPagesShowTheServedAgreements() throws Exception {
        // The agreement plugin resets the privacy address once the config has come.
        idleUntil(() -> GlobalConfig.INSTANCE.getPrivacyPolicyUrl().endsWith("?auth=0"));
        assertEquals("true", data("account/showPrivacyAgreement"));
        Intent page = opened();
        JSONObject privacy = agreement(page, AgreementTitleActivity.class);
        assertEquals(1, privacy.getInt("agreementType"));
        assertTrue(privacy.getString("url"), privacy.getString("url").startsWith(server.url() + "/agreement/privacy_agreement.html?auth=0&appName=Jalnoren&"));
        // The start's agreement update fetched the current agreements; the page fetches its own copy.
        Activity shown = Robolectric.buildActivity(AgreementTitleActivity.class, page).setup().get();
        ShadowWebView web = shadowOf((WebView) shown.findViewById(R.id.wv));
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("Version privacy-2"));
        assertTrue(server.calls("/agreement/privacy_agreement.html").stream().anyMatch(call -> "Jalnoren".equals(call.query.get("appName"))));

        assertEquals("true", data("account/showUserAgreement?isVertical=true"));
        JSONObject user = agreement(opened(), AgreementTitlePortraitActivity.class);
        assertEquals("用户服务协议", user.getString("title"));
        assertTrue(user.getString("url").startsWith(server.url() + "/agreement/user_agreement.html?"));
        data("business/showWebPrivacyAgreement?isVertical=true");
        assertEquals(1, agreement(opened(), AgreementTitlePortraitActivity.class).getInt("agreementType"));
        data("business/showWebUserAgreement");
        assertEquals(2, agreement(opened(), AgreementTitleActivity.class).getInt("agreementType"));
        // The app is a landscape app.
        data("account/showOverseaAgreement");
        assertEquals(1, agreement(opened(), AgreementTitleActivity.class).getInt("agreementType"));

        assertEquals("true", data("account/showPayServiceAgreement"));
        JSONObject pay = new JSONObject(opened().getStringExtra("data"));
        assertEquals("付费服务协议", pay.getString("title"));
        assertEquals("https://agreement.example/OssFileCache/resources/agreement_template/PA202111230009.html", pay.getString("url"));

        // The values the game's own agreement page is given: the app's, its company's and its SDKs.
        JSONObject info = new JSONObject(text("base/getPrivacyProtocolInfo"));
        assertEquals("Jalnoren", info.getString("appName"));
        assertEquals(App.get().getPackageName(), info.getString("appId"));
        assertEquals(server.meta("APP_CERT_TYPE"), info.getString("company"));
        assertEquals(server.meta("APP_COMPANY_SIGN"), info.getString("sign"));
        assertEquals(server.meta("APP_PLUGINS"), info.getString("appSdK"));
        assertTrue(info.getString("permissions").contains("android.permission.INTERNET"));
    }

    /**
     * The personal information list asks for a login first and then opens on its address; the
     * third-party list opens with the content the stand-in serves, filled with the app's name.
     */
    @Test
    public void informationListsOpen() throws Exception {
        assertEquals(1, GameRouteCalls.status("account/showPersonInfoList"));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        assertTrue(shadowOf(App.get()).getNextStartedActivity() == null);
        ShadowDialog.getLatestDialog().dismiss();
        AccountManager.getBusiness().getLoginBusiness().login("13900139031", "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> AccountManager.getUserData().isLogin());
        data("account/showPersonInfoList");
        Intent personal = opened();
        assertEquals(InfoPermissionWebViewActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(server.url() + "/agreement/personal_info_collect_list.html", personal.getStringExtra("URL_KEY"));

        data("account/showThirdInfoList");
        Intent[] third = new Intent[1];
        idleUntil(() -> third[0] != null || (third[0] = shadowOf(App.get()).getNextStartedActivity()) != null);
        assertEquals(InfoPermissionWebViewActivity.class.getName(), third[0].getComponent().getClassName());
        assertEquals("第三方信息共享清单", third[0].getStringExtra("TITLE_KEY"));
        assertTrue(third[0].getStringExtra("HTML_KEY"), third[0].getStringExtra("HTML_KEY").contains("The SDKs that Jalnoren shares"));
    }
}
