package com.ralbetec.jalnoren.ad.core;

import com.ralbetec.jalnoren.ad.core.bean.AdMediaBean;
import com.ralbetec.jalnoren.ad.core.bean.UserVipData;
import com.ralbetec.jalnoren.ad.core.internal.IDownloadComplianceDialogView;
import com.ralbetec.jalnoren.ad.core.internal.util.log.ILogProxy;

import java.util.List;
import java.util.Map;

/**
 * What the app tells the ad platform before its init (BBAdPlatformStrategy.init): the ids of the
 * ad networks, the app's product, channel and business, the user's state (VIP, personal data
 * allowed), the device callbacks, the analytics the SDK records into, and the callbacks through
 * which an ad's tap reaches the app (web page, mini program, app page, parent check, market).
 */
public class AdConfig {
    private String admobAppId;
    private String applovinAppId;
    private String baiduAppId;
    private String beiziAppId;
    private String csjAppId;
    private String gdtAppId;
    private String inmobinAppId;
    private String ironSourceAppId;
    private String jdAppId;
    private String ksAppId;
    private String mangguoAppId;
    private String oppoAppId;
    private String pddApiAppId;
    private String pddAppId;
    private String tanxAppId;
    private String toponAppId;
    private String umengAppId;
    private String vivoAppId;
    private String vungleAppId;
    private String pddApiAppKey;
    private String pddAppKey;
    private String toponAppKey;
    private boolean debug;
    private boolean logcat;
    private boolean serverDebug;
    private boolean demoMode;
    private String headInDemoMode;
    private boolean adult;
    private int age;
    private boolean overseasProducts;
    private boolean disableThreadHandler;
    private boolean disableShowNativeTimeout;
    private boolean lowPerformanceDevice;
    private boolean adFakeLoad;
    private boolean inBackground;
    private boolean useDemoIdForApp;
    private boolean limitThirdAd;
    private boolean jointBusiness;
    private boolean screenVertical;
    private boolean disablePersonalData;
    private boolean disableWeMediaPersonalData;
    private boolean enableCollectInstalledApps;
    private boolean enableOwnStat;
    private int businessId;
    private int productId;
    private String channel;
    private Map<Integer, String> placementDescMap;
    private Map<Integer, String> ownStatMap;
    private Map<Object, Object> testSuiteMap;
    private IAnalyticsEventRecorder analyticsEventRecorder;
    private IThirdAnalyticsEventRecorder thirdAnalyticsEventRecorder;
    private IAdListener.AllAdListener allAdListener;
    private ILogProxy logProxy;
    private INetCallBack netCallBack;
    private IMangguoCallBack mangguoCallBack;
    private IApiClickCallBack apiClickCallBack;
    private IUserVipDataListener userVipDataListener;
    private DeviceCallBack deviceCallBack;
    private IOaidCallBack oaidCallBack;
    private WeMediaConfig weMediaConfig;
    private WeMediaCallBack weMediaCallBack;
    private IDownloadComplianceDialogView downloadComplianceDialogView;

    public String getAdmobAppId() {
        return admobAppId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public String getApplovinAppId() {
        return applovinAppId;
    }

    public void setApplovinAppId(String applovinAppId) {
        this.applovinAppId = applovinAppId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public void setBaiduAppId(String baiduAppId) {
        this.baiduAppId = baiduAppId;
    }

    public String getBeiziAppId() {
        return beiziAppId;
    }

    public void setBeiziAppId(String beiziAppId) {
        this.beiziAppId = beiziAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public void setCsjAppId(String csjAppId) {
        this.csjAppId = csjAppId;
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public void setGdtAppId(String gdtAppId) {
        this.gdtAppId = gdtAppId;
    }

    public String getInmobinAppId() {
        return inmobinAppId;
    }

    public void setInmobinAppId(String inmobinAppId) {
        this.inmobinAppId = inmobinAppId;
    }

    public String getIronSourceAppId() {
        return ironSourceAppId;
    }

    public void setIronSourceAppId(String ironSourceAppId) {
        this.ironSourceAppId = ironSourceAppId;
    }

    public String getJdAppId() {
        return jdAppId;
    }

    public void setJdAppId(String jdAppId) {
        this.jdAppId = jdAppId;
    }

    public String getKsAppId() {
        return ksAppId;
    }

    public void setKsAppId(String ksAppId) {
        this.ksAppId = ksAppId;
    }

    public String getMangguoAppId() {
        return mangguoAppId;
    }

    public void setMangguoAppId(String mangguoAppId) {
        this.mangguoAppId = mangguoAppId;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public void setOppoAppId(String oppoAppId) {
        this.oppoAppId = oppoAppId;
    }

    public String getPddApiAppId() {
        return pddApiAppId;
    }

    public void setPddApiAppId(String pddApiAppId) {
        this.pddApiAppId = pddApiAppId;
    }

    public String getPddAppId() {
        return pddAppId;
    }

    public void setPddAppId(String pddAppId) {
        this.pddAppId = pddAppId;
    }

    public String getTanxAppId() {
        return tanxAppId;
    }

    public void setTanxAppId(String tanxAppId) {
        this.tanxAppId = tanxAppId;
    }

    public String getToponAppId() {
        return toponAppId;
    }

    public void setToponAppId(String toponAppId) {
        this.toponAppId = toponAppId;
    }

    public String getUmengAppId() {
        return umengAppId;
    }

    public void setUmengAppId(String umengAppId) {
        this.umengAppId = umengAppId;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public void setVivoAppId(String vivoAppId) {
        this.vivoAppId = vivoAppId;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public void setVungleAppId(String vungleAppId) {
        this.vungleAppId = vungleAppId;
    }

    public String getPddApiAppKey() {
        return pddApiAppKey;
    }

    public void setPddApiAppKey(String pddApiAppKey) {
        this.pddApiAppKey = pddApiAppKey;
    }

    public String getPddAppKey() {
        return pddAppKey;
    }

    public void setPddAppKey(String pddAppKey) {
        this.pddAppKey = pddAppKey;
    }

    public String getToponAppKey() {
        return toponAppKey;
    }

    public void setToponAppKey(String toponAppKey) {
        this.toponAppKey = toponAppKey;
    }

    /**
     * Sets the id (and key, for the networks that have one) of one network.
     */
    public void setSingleAppId(AdProviderType type, String appId, String appKey) {
        if (type == null) {
            return;
        }
        switch (type) {
            case ADMOB:
                setAdmobAppId(appId);
                break;
            case APPLOVIN:
                setApplovinAppId(appId);
                break;
            case BAIDU:
                setBaiduAppId(appId);
                break;
            case BEIZI:
                setBeiziAppId(appId);
                break;
            case CSJ:
                setCsjAppId(appId);
                break;
            case GDT:
                setGdtAppId(appId);
                break;
            case INMOBI:
                setInmobinAppId(appId);
                break;
            case IRONSOURCE:
                setIronSourceAppId(appId);
                break;
            case JD:
                setJdAppId(appId);
                break;
            case KS:
                setKsAppId(appId);
                break;
            case MANGGUO:
                setMangguoAppId(appId);
                break;
            case OPPO:
                setOppoAppId(appId);
                break;
            case PDDAPI:
                setPddApiAppId(appId);
                setPddApiAppKey(appKey);
                break;
            case PDD:
                setPddAppId(appId);
                setPddAppKey(appKey);
                break;
            case TANX:
                setTanxAppId(appId);
                break;
            case TOPON:
                setToponAppId(appId);
                setToponAppKey(appKey);
                break;
            case UMENG:
                setUmengAppId(appId);
                break;
            case VIVO:
                setVivoAppId(appId);
                break;
            case VUNGLE:
                setVungleAppId(appId);
                break;
            default:
                break;
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogcat() {
        return logcat;
    }

    public boolean isServerDebug() {
        return serverDebug;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public String getHeadInDemoMode() {
        return headInDemoMode;
    }

    public boolean isAdult() {
        return adult;
    }

    public int getAge() {
        return age;
    }

    public boolean isOverseasProducts() {
        return overseasProducts;
    }

    public boolean isDisableThreadHandler() {
        return disableThreadHandler;
    }

    public boolean isDisableShowNativeTimeout() {
        return disableShowNativeTimeout;
    }

    public boolean isLowPerformanceDevice() {
        return lowPerformanceDevice;
    }

    public boolean isAdFakeLoad() {
        return adFakeLoad;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isUseDemoIdForApp() {
        return useDemoIdForApp;
    }

    public void setUseDemoIdForApp(boolean useDemoIdForApp) {
        this.useDemoIdForApp = useDemoIdForApp;
    }

    public boolean isLimitThirdAd() {
        return limitThirdAd;
    }

    public void setLimitThirdAd(boolean limitThirdAd) {
        this.limitThirdAd = limitThirdAd;
    }

    public boolean isJointBusiness() {
        return jointBusiness;
    }

    public void setJointBusiness(boolean jointBusiness) {
        this.jointBusiness = jointBusiness;
    }

    public boolean isScreenVertical() {
        return screenVertical;
    }

    public void setScreenVertical(boolean screenVertical) {
        this.screenVertical = screenVertical;
    }

    public boolean isDisablePersonalData() {
        return disablePersonalData;
    }

    public void setDisablePersonalData(boolean disablePersonalData) {
        this.disablePersonalData = disablePersonalData;
    }

    public boolean isDisableWeMediaPersonalData() {
        return disableWeMediaPersonalData;
    }

    public void setDisableWeMediaPersonalData(boolean disableWeMediaPersonalData) {
        this.disableWeMediaPersonalData = disableWeMediaPersonalData;
    }

    public boolean isEnableCollectInstalledApps() {
        return enableCollectInstalledApps;
    }

    public void setEnableCollectInstalledApps(boolean enableCollectInstalledApps) {
        this.enableCollectInstalledApps = enableCollectInstalledApps;
    }

    public boolean isEnableOwnStat() {
        return enableOwnStat;
    }

    public void setEnableOwnStat(boolean enableOwnStat) {
        this.enableOwnStat = enableOwnStat;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Map<Integer, String> getPlacementDescMap() {
        return placementDescMap;
    }

    public void setPlacementDescMap(Map<Integer, String> placementDescMap) {
        this.placementDescMap = placementDescMap;
    }

    /**
     * The description of a placement for the logs, or "" when it has none.
     */
    public String getPlacementDesc(String placementId) {
        if (placementDescMap == null || placementId == null) {
            return "";
        }
        try {
            String desc = placementDescMap.get(Integer.parseInt(placementId));
            return desc == null ? "" : desc;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public Map<Integer, String> getOwnStatMap() {
        return ownStatMap;
    }

    public void setTestSuiteMap(Map<Object, Object> testSuiteMap) {
        this.testSuiteMap = testSuiteMap;
    }

    /**
     * Whether the network's test suite is turned on (its entry in the test-suite map is true).
     */
    public boolean getCurrentTestSuiteStatus(AdProviderType type) {
        return testSuiteMap != null && Boolean.TRUE.equals(testSuiteMap.get(type));
    }

    public IAnalyticsEventRecorder getAnalyticsEventRecorder() {
        return analyticsEventRecorder;
    }

    public void setAnalyticsEventRecorder(IAnalyticsEventRecorder analyticsEventRecorder) {
        this.analyticsEventRecorder = analyticsEventRecorder;
    }

    public IThirdAnalyticsEventRecorder getThirdAnalyticsEventRecorder() {
        return thirdAnalyticsEventRecorder;
    }

    public IAdListener.AllAdListener getAllAdListener() {
        return allAdListener;
    }

    public ILogProxy getLogProxy() {
        return logProxy;
    }

    public INetCallBack getNetCallBack() {
        return netCallBack;
    }

    public IMangguoCallBack getMangguoCallBack() {
        return mangguoCallBack;
    }

    public IApiClickCallBack getApiClickCallBack() {
        return apiClickCallBack;
    }

    public void setApiClickCallBack(IApiClickCallBack apiClickCallBack) {
        this.apiClickCallBack = apiClickCallBack;
    }

    public IUserVipDataListener getUserVipDataListener() {
        return userVipDataListener;
    }

    public void setUserVipDataListener(IUserVipDataListener userVipDataListener) {
        this.userVipDataListener = userVipDataListener;
    }

    public DeviceCallBack getDeviceCallBack() {
        return deviceCallBack;
    }

    public void setDeviceCallBack(DeviceCallBack deviceCallBack) {
        this.deviceCallBack = deviceCallBack;
    }

    public IOaidCallBack getOaidCallBack() {
        return oaidCallBack;
    }

    public void setOaidCallBack(IOaidCallBack oaidCallBack) {
        this.oaidCallBack = oaidCallBack;
    }

    public WeMediaConfig getWeMediaConfig() {
        return weMediaConfig;
    }

    public void setWeMediaConfig(WeMediaConfig weMediaConfig) {
        this.weMediaConfig = weMediaConfig;
    }

    public WeMediaCallBack getWeMediaCallBack() {
        return weMediaCallBack;
    }

    public void setWeMediaCallBack(WeMediaCallBack weMediaCallBack) {
        this.weMediaCallBack = weMediaCallBack;
    }

    public IDownloadComplianceDialogView getDownloadComplianceDialogView() {
        return downloadComplianceDialogView;
    }

    public void setDownloadComplianceDialogView(IDownloadComplianceDialogView downloadComplianceDialogView) {
        this.downloadComplianceDialogView = downloadComplianceDialogView;
    }

    /**
     * The app's own cipher of the ad services' bodies, instead of AES.
     */
    public interface INetCallBack {
        byte[] encrypt(byte[] data);

        byte[] decrypt(byte[] data);
    }

    /**
     * Whether the current content is under the copyright that gives the Mangguo network priority.
     */
    public interface IMangguoCallBack {
        boolean isMangguoCopyright();
    }

    /**
     * The device's OAID, when the app may read it.
     */
    public interface IOaidCallBack {
        String getOaid();
    }

    /**
     * The user's VIP state, read before each config request and ad load (VipDataCheckProcess);
     * told whether third-party ad data came for a VIP.
     */
    public interface IUserVipDataListener {
        UserVipData getUserVipData();

        void existThirdAdDataForVip(boolean exist);
    }

    /**
     * What the SDK may read of the device. Without an app callback nothing may be read.
     */
    public abstract static class DeviceCallBack {
        public boolean canUseOaid() {
            return false;
        }

        public String getOaid() {
            return "";
        }

        public boolean canUsePhoneState() {
            return false;
        }

        public String getImei() {
            return "";
        }

        public String[] getImeis() {
            return new String[0];
        }

        public boolean canUseMacAddress() {
            return false;
        }

        public String getMacAddress() {
            return "";
        }

        public String getAndroidId() {
            return "";
        }
    }

    /**
     * Where a tap on an own ad goes in the app.
     */
    public interface IApiClickCallBack {
        boolean hasAppMarket();

        void showParentCheck(int placementId, int adID, IDialogCallBack dialogCallBack);

        void showDownloadDialog(int placementId);

        void closeDownloadDialog(int placementId);

        void toWebView(OwnCallbackInfo ownCallbackInfo);

        void toCommonWebView(OwnCallbackInfo ownCallbackInfo);

        void toApplet(OwnCallbackInfo ownCallbackInfo, IToAppletCallBack toAppletCallBack);

        void toAppBusiness(DeepLinkBean deepLinkBean, IDeepLinkBack deepLinkBack);

        AdMediaBean getAdMediaBean(int placementId);

        /**
         * Whether the user turned on the parent check before an own ad downloads an app; off
         * unless the app says so.
         */
        default boolean userActivateParentCheck() {
            return false;
        }
    }

    /**
     * Answer of the parent check: passed (cancel false), cancelled or dismissed.
     */
    public interface IDialogCallBack {
        void onConfirm(boolean cancel);

        void onDismiss();

        void onCancel();
    }

    /**
     * Told when the mini program could not be opened.
     */
    public interface IToAppletCallBack {
        void onCancel();
    }

    /**
     * The ad pauses while the app page its deep link opened is in front, and goes on after.
     */
    public interface IDeepLinkBack {
        void onPause();

        void onResume();
    }

    /**
     * Handed to the app with a market jump of a self-media ad.
     */
    public interface IToMarketCallBack {
    }

    /**
     * An own ad's deep link into the app.
     */
    public static class DeepLinkBean {
        public int placementId;
        public int adID;
        public String title;
        public String deepLink;
        public String dotTag;

        public DeepLinkBean(int placementId, int adID, String title, String deepLink, String dotTag) {
            this.placementId = placementId;
            this.adID = adID;
            this.title = title;
            this.deepLink = deepLink;
            this.dotTag = dotTag;
        }
    }

    /**
     * The self-media (recommend) places and default data of the app.
     */
    public static class WeMediaConfig {
        private List<WeMediaAdParam> placeConfigList;
        private String defaultDataJsonFilePath;
        private String defaultDataResourcePath;
        private int runEnvironment;

        public List<WeMediaAdParam> getPlaceConfigList() {
            return placeConfigList;
        }

        public void setPlaceConfigList(List<WeMediaAdParam> placeConfigList) {
            this.placeConfigList = placeConfigList;
        }

        public String getDefaultDataJsonFilePath() {
            return defaultDataJsonFilePath;
        }

        public void setDefaultDataJsonFilePath(String defaultDataJsonFilePath) {
            this.defaultDataJsonFilePath = defaultDataJsonFilePath;
        }

        public String getDefaultDataResourcePath() {
            return defaultDataResourcePath;
        }

        public void setDefaultDataResourcePath(String defaultDataResourcePath) {
            this.defaultDataResourcePath = defaultDataResourcePath;
        }

        public int getRunEnvironment() {
            return runEnvironment;
        }
    }

    /**
     * The app's side of the self-media SDK.
     */
    public interface WeMediaCallBack {
        String getAdAge();

        void updateUiData(Map<String, String> map);

        String getAiolosSessionId();

        void toMarket(int placementId, String marketTag, IToMarketCallBack toMarketCallBack);
    }

    @Override
    public String toString() {
        return "AdConfig{productId=" + productId + ", businessId=" + businessId + ", channel=" + channel
                + ", debug=" + debug + ", useDemoIdForApp=" + useDemoIdForApp + ", limitThirdAd=" + limitThirdAd
                + ", csjAppId=" + csjAppId + ", gdtAppId=" + gdtAppId + ", toponAppId=" + toponAppId + '}';
    }
}
