package com.ralbetec.jalnoren.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.IAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.UserVipData;
import com.ralbetec.jalnoren.ad.core.internal.hybrid.CommonNativeView;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.AdStatDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.uiimpl.activity.HAdSixElementsActivity;
import com.ralbetec.jalnoren.ad.uiimpl.dialog.AdSixElementsDialogLogic;
import com.ralbetec.jalnoren.ad.strategy.api.BAdConfigsListener;
import com.ralbetec.jalnoren.ad.strategy.api.BBAdPlatformStrategy;
import com.ralbetec.jalnoren.ad.strategy.api.BNative;
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener;
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig;
import com.ralbetec.jalnoren.ad.strategy.manager.AdStatManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

import localserver.AdService;
import localserver.StandInServer;

/**
 * After the app's SDK init, the ad platform is set up as the ad plugin sets it up
 * (BBAdPlatformStrategy.init with the app's AdConfig) and asks the ad config service (stand-in
 * server) for its placements; an own ad of those placements is delivered through the strategy API
 * (BNative, OwnProvider); and the VIP rule drops third-party ad data for a VIP user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdPlatformTest {

    private static StandInServer server;
    private final List<String> sharjahEvents = new CopyOnWriteArrayList<>();
    private final Boolean[] toldThirdAdForVip = {null};
    private boolean vip;

    @Before
    public void startAndInitAds() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            P03TestSignature.register();
        }
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        waitFor(() -> AppModuleManager.get().hasInitSDK() ? true : null);

        AdConfig config = new AdConfig();
        config.setProductId(App.getMetaData().getInt("APP_BUSINESS_ID"));
        config.setBusinessId(App.getMetaData().getInt("APP_BUSINESS_ID"));
        config.setChannel("A023");
        config.setEnableOwnStat(true);
        config.setDownloadComplianceDialogView(AdSixElementsDialogLogic.get());
        config.setAnalyticsEventRecorder(new IAnalyticsEventRecorder() {
            public void recordEvent(String eventId) { }
            public void recordEvent(String eventId, String value) { }
            public void recordEvent(String eventId, String value1, String value2) { }
            public void startTrack(String eventId, Map<String, String> map) { }
            public void calculateEvent(String eventId) { }
            public void calculateEvent(String eventId, String msg) { }
            public void calculateEvent(String eventId, String tag, String msg) { }

            public void reportEventDataToSharjah(String eventCode, Map<String, String> map) {
                sharjahEvents.add(eventCode + " " + map);
            }
        });
        config.setUserVipDataListener(new AdConfig.IUserVipDataListener() {
            public UserVipData getUserVipData() {
                UserVipData data = new UserVipData();
                data.setVip(vip);
                data.setVipStartTime(1000L);
                data.setVipEndTime(2000L);
                return data;
            }

            public void existThirdAdDataForVip(boolean exist) {
                toldThirdAdForVip[0] = exist;
            }
        });
        BBAdPlatformStrategy.init(App.get(), config);
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            T v = value.call();
            if (v != null) {
                return v;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * getAds, waiting for its answer: the two maps of success, or the error.
     */
    private static Object[] getAds() throws Exception {
        Object[] outcome = {null, null};
        BBAdPlatformStrategy.getAds(App.get(), new BAdConfigsListener() {
            public void success(Map<Integer, BPlacementConfig> configs, Map<Integer, AdPlacement> placements) {
                outcome[1] = placements;
                outcome[0] = configs;
            }

            public void onFail(AdError adError) {
                outcome[0] = adError;
            }
        });
        assertNotNull("getAds not answered", waitFor(() -> outcome[0]));
        return outcome;
    }

    @Test
    public void adConfigComesFromTheAdService() throws Exception {
        Object[] outcome = getAds();
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof Map);
        Map<Integer, AdPlacement> placements = (Map<Integer, AdPlacement>) outcome[1];
        assertTrue(placements.keySet().toString(), placements.containsKey(26) && placements.containsKey(2));
        AdPlacement.AdUnit own = placements.get(26).getAdUnitList().get(0);
        assertEquals(AdProviderType.OWN, own.getAdProviderType());
        // The placement's format config (configValue) is read into its BPlacementConfig.
        assertEquals(1, ((Map<Integer, BPlacementConfig>) outcome[0]).get(26).natvieShowPlaceID);
        // The request: signed, its body AES with the device's level and the user's age.
        StandInServer.Call call = server.calls("/AdPlacement/GetPlaces").get(0);
        JSONObject asked = new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE, call.body, server.aesKey()));
        assertTrue(asked.toString(), asked.has("PhoneLevel") && asked.has("Age"));
        assertEquals("200 " + call, 200, call.answered);
    }

    @Test
    public void ownAdShownAndTappedDownloadsItsAppAfterTheSixElementsPage() throws Exception {
        getAds();
        // The own ad of placement 26 through the strategy API and the own-ad provider,
        // rendered in the platform's plain native view.
        AdParam.Native param = new AdParam.Native();
        param.setLandscape(true);
        param.setDefaultBaseNativeView(new CommonNativeView());
        BNative bNative = new BNative();
        bNative.setParam(param);
        bNative.setAdPlacementId(26);
        Object[] loaded = {null};
        BAdInfo[] shown = {null};
        bNative.setListener(new BNativeListener() {
            public void onLoad(BAdInfo adInfo) {
                loaded[0] = adInfo;
            }

            public void onFail(AdError adError) {
                loaded[0] = adError;
            }

            public void onShow(BAdInfo adInfo) {
                shown[0] = adInfo;
            }
        });
        bNative.load(App.get());
        Object result = waitFor(() -> loaded[0]);
        assertTrue(String.valueOf(result), result instanceof BAdInfo);
        AdNativeBean ad = ((BAdInfo) result).getAdNativeList().get(0);
        assertEquals(AdProviderType.OWN, ad.getAdProviderType());
        assertEquals("Little Panda's Town", ad.getContent().getTitle());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        assertTrue(bNative.show(activity, container, ad));
        // The own ad's view link is reported when it shows.
        AdService ads = server.service(AdService.class);
        assertNotNull(waitFor(() -> ads.reports.toString().contains("/AdReport/view") ? true : null));
        assertNotNull("onShow not told", waitFor(() -> shown[0]));

        // A tap asks for the download through the six-elements page (AdSixElementsDialogLogic).
        container.findViewById(R.id.iv_native_image1).performClick();
        Intent page = waitFor(() -> shadowOf(App.get()).getNextStartedActivity());
        assertNotNull("six-elements page not opened", page);
        assertEquals(HAdSixElementsActivity.class.getName(), page.getComponent().getClassName());
        HAdSixElementsActivity six = Robolectric.buildActivity(HAdSixElementsActivity.class, page).setup().get();
        assertEquals("Little Panda's Town", ((TextView) six.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Example Studio", ((TextView) six.findViewById(R.id.companyValueTv)).getText().toString());

        // Its download button starts the download through the device's download provider; the
        // strategy database (SQLCipher stand-in) records it for the install that follows.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(App.get().getPackageManager()).installPackage(downloads);
        six.findViewById(R.id.clickRl).performClick();
        AdDownloadBean download = waitFor(() -> DownloadDao.getInstance(BaseDBHelper.getInstance(App.get()))
                .queryAdDownloadBean(0, "com.example.panda.town", ""));
        assertNotNull("no download recorded", download);
        assertEquals(server.url() + "/AdStatic/panda_town.apk", download.downloadUrl);
        assertTrue(ads.reports.toString(), ads.reports.toString().contains("/AdReport/click"));
    }

    @Test
    public void failedConfigRequestKeepsTheLastConfig() throws Exception {
        getAds();
        // The ad service can't be reached: the placements stored from its last answer are used,
        // their units with the provider type the loads need (the own ad's unit of 26 is OWN).
        server.stop();
        try {
            Object[] outcome = getAds();
            assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof Map);
            AdPlacement kept = ((Map<Integer, AdPlacement>) outcome[1]).get(26);
            assertEquals(AdProviderType.OWN, kept.getAdUnitList().get(0).getAdProviderType());
        } finally {
            server = StandInServer.start();
        }
    }

    @Test
    public void vipUserGetsNoThirdPartyAdData() throws Exception {
        vip = true;
        getAds();
        // The first answer is kept; the next check finds the third-party unit for the VIP.
        Object[] outcome = getAds();
        assertTrue(((Map<?, ?>) outcome[1]).isEmpty());
        assertEquals(Boolean.TRUE, toldThirdAdForVip[0]);
        assertTrue(sharjahEvents.toString(), sharjahEvents.get(0).startsWith("广告-VIP用户广告数据异常"));
        assertTrue(sharjahEvents.toString(), sharjahEvents.get(0).contains("vipInfo=1_1000_2000"));
    }

    @Test
    public void vipCheckSkipsAPlacementWithoutUnits() throws Exception {
        vip = true;
        // Placement 1 comes with no unit list; the third-party unit of placement 2 is still found.
        server.service(AdService.class).setPlaces("[{\"placementID\":\"1\",\"format\":5,\"adUnits\":null},"
                + "{\"placementID\":\"2\",\"format\":5,\"adUnits\":[{\"adVertiserID\":15,"
                + "\"unitID\":\"csj-banner-unit\",\"appID\":\"csj-app\",\"styleID\":1,\"weight\":1}]}]");
        try {
            getAds();
            Object[] outcome = getAds();
            assertTrue(((Map<?, ?>) outcome[1]).isEmpty());
            assertEquals(Boolean.TRUE, toldThirdAdForVip[0]);
        } finally {
            server.stop();
            server = StandInServer.start();
        }
    }

    @Test
    public void exitSendWithNoStatsStoredAnswersWithoutWaitingForItsTimer() throws Exception {
        // The exit send waits behind the startup send; both find no stats to send.
        AdStatDao.getInstance(BaseDBHelper.getInstance(App.get())).clean();
        boolean[] finished = {false};
        AdStatManager.getInstance().sendAllWhenExit(App.get(), () -> finished[0] = true);
        for (int i = 0; i < 750 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(finished[0]);
    }
}
