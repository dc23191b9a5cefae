/*
 * Holds string names for app modules, grouped loosely by feature: core features, platform
 * services, payment, ads, and a nested PC group for parent-centre pages. Most are public static
 * final constants, which Java copies into calling classes at compile time. Some are plain mutable
 * statics that are read at runtime. Several values differ from their field names, and a few values
 * appear under two fields.
 */
package com.jalnoren.base.constants;

/**
 * Description：AppModule模块名字
 */
public class AppModuleName {
    /**
     * 模块
     */
    public static final String Base = "Base";
    /**
     * Not final, unlike Base, so it is read at runtime, may be reassigned and cannot serve as a
     * switch case label. The final strings here are instead copied into calling classes at compile
     * time, so changing one needs those classes rebuilt.
     */
    public static String Main = "Main";
    public static final String DebugSystem = "DebugSystem";
    public static final String Sign = "Sign";
    public static final String AgeSetting = "AgeSetting";
    public static final String MustPlayGames = "MustPlayGames";
    public static final String CustomBanner = "CustomBanner";
    public static final String CustomRewardedVideo = "CustomRewardedVideo";
    public static final String ScenePause = "ScenePause";
    public static final String CustomShutdown = "CustomShutdown";
    public static final String Cocos2dx = "Cocos2dx";
    public static final String Cocos2dxPack = "Cocos2dxPack";
    public static final String WebView = "WebView";
    public static final String TencentWebView = "TencentWebView";
    /**
     * The field is Config but the value is "BBConfig"; only the string is the value other code
     * sees.
     */
    public static final String Config = "BBConfig";
    public static final String Cer = "Cer";
    public static final String Download = "Download";
    public static final String DownloadManager = "DownloadManager";
    public static final String Unity3d = "Unity3d";
    public static final String UnityAds = "UnityAds";
    public static final String UnityAVProVideo = "UnityAVProVideo";
    public static final String Camera = "Camera";
    public static final String Album = "Album";
    public static final String Bugly = "Bugly";
    public static final String UmengShare = "UmengShare";
    public static final String Verify = "Verify";
    public static final String Rest = "Rest";
    public static final String AudioPlay = "AudioPlay";
    public static final String AudioFocus = "AudioFocus";
    public static final String NineLogo = "NineLogo";
    public static final String HuaweiPush = "HuaweiPush";
    public static final String HuaweiAnalytics = "HuaweiAnalytics";
    public static final String HuaweiAccount = "HuaweiAccount";
    public static final String HuaweiAd = "HuaweiAd";
    public static final String HuaweiDrm = "HuaweiDrm";
    public static final String GooglePlayPurchases = "GooglePlayPurchases";

    public static final String GooglePlayBilling = "GooglePlayBilling";
    public static final String FirebaseAnalytis = "FirebaseAnalytis";
    public static final String TmallGenie = "TmallGenie";
    public static final String Sentry = "Sentry";
    /**
     * Another mutable static like Main, and the same holds for the other non-final names further
     * down.
     */
    public static String WelcomeWeMedia = "WelcomeWeMedia";
    public static final String UmAnalysis = "UmAnalysis";
    public static final String GoogleWebView = "GoogleWebView";
    public static final String GoogleSubscribe = "GoogleSubscribe";
    public static final String Course = "Course";
    public static final String GameFix = "GameFix";
    public static final String HotFix = "HotFix";
    /**
     * Holds the same string as HONOR_ACCOUNT further down, and HonorPay matches HONOR_PAY. Either
     * field gives an equal value, but only the final ones are compile-time constants.
     */
    public static String HonorAccount = "HonorAccount";
    public static String HonorPay = "HonorPay";
    /**
     * The field names and values differ in case here: AIOLOS holds "Aiolos" and RATE holds "Rate".
     */
    public static final String AIOLOS = "Aiolos";
    public static final String RATE = "Rate";
    public static final String MarketTip = "MarketTip";
    public static final String GoogleadClickCheck = "GoogleadClickCheck";
    public static final String RecordNew = "RecordNew";
    public static String ScreenRecord = "ScreenRecord";
    public static final String GameAssets = "GameAssets";
    public static final String MusicAlbum = "MusicAlbum";
    public static final String Notification = "Notification";
    public static final String SuperApp = "SuperApp";

    /**
     * Declared final static rather than static final; the modifier order makes no difference.
     */
    public final static String HwChannel = "HwChannel";
    public final static String MagicView = "MagicView";
    public static final String BopuAd = "BopuAd";
    public static final String BBMarket = "BBMarket";
    public static final String GoogleUpdate = "GoogleUpdate";
    public static final String JalnorenUpdate = "JalnorenUpdate";
    public static final String MathCustom = "MathCustom";
    public static final String MusicBoxCustom = "MusicBoxCustom";
    public static final String CharactersBase = "CharactersBase";
    public static final String CharactersLoading = "CharactersLoading";
    public static final String CharactersRest = "CharactersRest";
    public static final String GoogleDownloadSound = "GoogleDownloadSound";
    public static final String Box = "Box";

    public static String EventEntrance = "EventEntrance";
    public static final String Shutdown = "Shutdown";
    public static final String Timer = "Timer";
    public static String LittleFriend = "LittleFriend";
    public static final String SoundEvaluation = "SoundEvaluation";
    public static final String NewGamePop = "NewGamePop";
    public static final String Vibrate = "Vibrate";
    public static final String VideoOl = "VideoOl";
    public static final String VideoView = "VideoView";

    public static String TTChannel = "TTChannel";
    public static String UnionConfig = "UnionConfig";
    public static final String Deeplink = "Deeplink";
    public static final String GoogleVerify = "GoogleVerify";
    public static final String PlatformSystem = "PlatformSystem";
    public static String LenovoAccount = "LenovoAccount";
    public static final String MsaSdk = "MsaSdk";
    public static final String WanYu = "WanYu";
    public static final String FcmPush = "FcmPush";
    /**
     * WEBGAME holds "WebGame"; the value, not the field name, is what string comparisons see.
     */
    public static String WEBGAME = "WebGame";
    public static final String ShopFreeTry = "ShopFreeTry";
    public static final String Shop = "Shop";
    public static final String Sharjah = "Sharjah";
    public static final String ThreadManager = "ThreadManager";


    public static final String ACCOUNT = "Account";
    public static final String ACCOUNT_LOGOUT = "AccountLogout";

    /**
     * Final counterparts of HonorAccount and HonorPay above. Both fields of each pair start from
     * the same interned literal, so they are equal under equals and also under == for as long as
     * the mutable field keeps its initial value.
     */
    public static final String HONOR_ACCOUNT = "HonorAccount";
    public static final String HONOR_PAY = "HonorPay";
    public static final String GoogleAd = "GoogleAd";
    public static final String IronSource = "IronSource";
    public static final String MemberCenter = "MemberCenter";
    public static final String WelcomeInsert = "WelcomeInsert";
    public static final String ParentCenterInsert = "ParentCenterInsert";


    public static final String PermissionsDialog = "PermissionsDialog";
    /**
     * LenovoPay and OPERATION_RECOMMEND are non-final too, so they can be reassigned at runtime.
     */
    public static String LenovoPay = "LenovoPay";

    public static String OPERATION_RECOMMEND = "OperationRecommend";

    public static final String UmengCrash = "UmengCrash";
    public static final String HonorAd = "HonorAd";
    public static final String StartupView = "StartupView";

    public static final String IMAGE_CROP = "ImageCrop";
    public static final String Dueros = "Dueros";
    public static final String RemoteConfig = "RemoteConfig";

    //中台——AppModule名称
    //AD
    public static final String AD_JalnorenInterstitial = "JalnorenInterstitial";
    public static final String AD_AdManager = "AdManager";
    public static final String AD_BannerManager = "BannerManager";
    public static final String AD_Admob = "Admob";
    public static final String AD_Adcolony = "Adcolony";
    public static final String AD_BaiduMobAds = "BdAd";
    public static final String XiaomiUnion = "XiaomiUnion";
    public static final String VivoUnion = "VivoUnion";
    public static final String Interstitial = "Interstitial";
    public static final String RewardedVideo = "RewardedVideo";

    public static final String ShanYan = "ShanYan";
    public static final String HuaweiPay = "HuaweiPay";

    public static final String Agreement = "Agreement";
    public static final String Alarm = "Alarm";
    public static final String Subscribe = "Subscribe";

    //AD
    public static final String AdBase = "AdBase";
    public static final String OppoPay = "OppoPay";
    public static final String PayBase = "PayBase";
    public static final String PayView = "PayView";
    public static final String ThirdPayManager = "ThirdPayManager";

    public static final String AdOppo = "AdOppo";
    public static final String AdVivo = "AdVivo";
    public static final String AdXiaomi = "AdXiaomi";
    /**
     * AD_BaiduSdk ("BaiduSdk") and AD_BaiduMobAds ("BdAd") are different names, and so are Gdt and
     * GdtSdk.
     */
    public static final String AD_BaiduSdk = "BaiduSdk";
    public static final String KuaiShouAd = "KuaiShouAd";
    public static final String AD_Applovin = "Applovin";
    public static final String JalnorenAd = "JalnorenAd";
    public static final String Gdt = "Gdt";
    public static final String GdtSdk = "GdtSdk";
    /**
     * The only mutable field among the ad names, so it is read at runtime rather than inlined into
     * callers.
     */
    public static String LOON_AD = "LoonAd";
    public static final String Mintegral = "Mintegral";
    public static final String MintegralSdk = "MintegralSdk";
    public static final String Mobvista = "Mobvista";
    public static final String OppoNativeBanner = "OppoNativeBanner";
    public static final String SigmobSdk = "SigmobSdk";
    public static final String SplashAdManager = "SplashAdManager";
    public static final String ThirdAdShower = "ThirdAdShower";
    public static final String TopOn = "TopOn";
    public static final String ToutiaoAd = "ToutiaoAd";
    public static final String ToutiaoSdk = "ToutiaoSdk";
    public static final String VivoAd = "VivoAd";
    public static final String Vungle = "Vungle";

    /**
     * Nested names for parent-centre pages. Interface fields are implicitly public static final,
     * so these are compile-time constants. Most values carry a Pc prefix, so PC.Download
     * ("PcDownload") differs from the top-level Download ("Download"). PC.Main is "ParentCenter",
     * not "Main", and PC.Mall holds "PcCustom".
     */
    public interface PC {
        String Feedback = "PcFeedback";
        String Mall = "PcCustom";
        String Download = "PcDownload";
        String Setting = "PcSetting";
        String Account = "PcAccount";
        String Main = "ParentCenter";
    }
}
