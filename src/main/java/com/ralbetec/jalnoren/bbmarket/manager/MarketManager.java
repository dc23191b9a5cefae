/*
 * MarketManager is the single entry point of the market SDK: it picks an app store for the device
 * and opens it for a given app. init checks the BBMarketConfig, copies its values into
 * SilentMarketConfig, starts the shared executor and timer, and for domestic builds submits
 * SourceAppRequestTask to that executor. getMarketTag and jumpMarket branch on the config's run
 * environment: 1 selects GoogleMarketJumper, 2 selects OverseasMarketJumper, and any other value
 * selects DomesticMarketJumper. Each jumper is created lazily and kept for reuse. init must
 * succeed before getMarketTag or jumpMarket are called, because both read config without a null
 * check.
 */
package com.ralbetec.jalnoren.bbmarket.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.bean.SupportHuaweiDownloadData;
import com.ralbetec.jalnoren.bbmarket.interfaces.IBBMarketSDK;
import com.ralbetec.jalnoren.bbmarket.logic.DomesticMarketJumper;
import com.ralbetec.jalnoren.bbmarket.logic.GoogleMarketJumper;
import com.ralbetec.jalnoren.bbmarket.logic.OverseasMarketJumper;
import com.ralbetec.jalnoren.bbmarket.network.SourceAppRequestTask;
import com.ralbetec.jalnoren.bbmarket.network.SourceAppRequester;
import com.ralbetec.jalnoren.bbmarket.network.base.BBMHeader;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.HandlerHolder;
import com.ralbetec.jalnoren.bbmarket.util.JsonUtil2;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.MarketJumper;
import com.ralbetec.jalnoren.bbmarket.util.MarketUtil;
import com.ralbetec.jalnoren.bbmarket.util.PackageUtil2;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Implements IBBMarketSDK. Callers use the shared INSTANCE, so config, the jumpers and the
 * download data are shared by every caller.
 */
public final class MarketManager implements IBBMarketSDK {
    public static final MarketManager INSTANCE = new MarketManager();
    /**
     * Assigned by init and then read by getMarketTag and jumpMarket to get the run environment.
     */
    public BBMarketConfig config;
    /**
     * Each jumper is created the first time its environment is used, in either getMarketTag or
     * jumpMarket, and is then reused.
     */
    public GoogleMarketJumper googleMarketLogic;
    public DomesticMarketJumper domesticMarketLogic;
    public OverseasMarketJumper overseasMarketLogic;

    /**
     * Stays null until setSupportHuaweiDownloadList is first called.
     */
    public SupportHuaweiDownloadData huaweiDownloadData;


    /**
     * init stores config before validating it, so a config that fails a check still stays in the
     * field. In that case the executor, timer and SilentMarketConfig are left untouched.
     */
    @Override
    public void init(BBMarketConfig config) {
        this.config = config;

        // The checks run in order and stop at the first failure. For example, a valid channel with
        // appId 0 shows the AppId toast and returns without checking the business id or the
        // domain.
        if (null == config) {
            ToastUtil2.showToast("config不能为空");
            return;
        } else if (TextUtils.isEmpty(config.getChannel())) {
            ToastUtil2.showToast("渠道channel不能为空");
            return;
        } else if (config.getAppId() <= 0) {
            ToastUtil2.showToast("AppId获取异常");
            return;
        } else if (config.getBusinessId() <= 0) {
            ToastUtil2.showToast("BusinessId获取异常");
            return;
        } else if (TextUtils.isEmpty(config.getDomainInfo())) {
            ToastUtil2.showToast("域名信息未设置！！！");
            return;
        }


        // Log output follows the config's show-log flag from this point on.
        LogUtil2.debugEnabled = config.isShowLog();


        //初始化线程池
        HandlerHolder.executor = Executors.newCachedThreadPool();
        Executors.newCachedThreadPool();
        // HandlerHolder.executor must be set before the request task below is submitted.
        // Submission is skipped when it is null.
        HandlerHolder.timer = new Timer();


        //更新所有配置
        SilentMarketConfig cfg = SilentMarketConfig.getInstance();

        // SilentMarketConfig keeps its own copy of the run environment, channel, package and ids
        // for the rest of the SDK.
        cfg.marketConfig = config;

        cfg.marketType = config.getRunEnvironment();
        // The empty-channel branch cannot be taken here, because init has already returned when
        // the channel is empty.
        cfg.marketTag = (TextUtils.isEmpty(config.getChannel())) ? "" : config.getChannel();

        try {
            // Keeps only the text before the first underscore. For example, "A004_test" becomes
            // "A004", and "_x" becomes "". A channel of only underscores, such as "__", splits
            // into an empty array. Index 0 then throws, the catch absorbs it, and marketTag keeps
            // the full channel.
            if (cfg.marketTag.contains("_")) {
                //只用截取 _ 之前的部分
                cfg.marketTag = cfg.marketTag.split("_")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // marketName holds the host app's own package name, which is also used for the version
        // lookup below.
        cfg.marketName = BBModuleManager.getContext().getPackageName();

        try {
            // The version name and both ids are set in one try. If the package lookup throws,
            // marketPackage, marketStatus and marketCount are all left unset.
            PackageInfo packageInfo = BBModuleManager.getContext().getPackageManager().getPackageInfo(cfg.marketName, 0);

            cfg.marketPackage = packageInfo.versionName;

            cfg.marketStatus = config.getAppId();
            cfg.marketCount = config.getBusinessId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs the whole config as JSON so the values in effect can be checked in the log.
        LogUtil2.logMessage("i", "BBM_CORE", JsonUtil2.parser.toJson(cfg.marketConfig));

        // 源应用请求
        SourceAppRequester requester = SourceAppRequester.INSTANCE;
        // Only domestic builds run the source-app request. Other builds only log and skip it.
        if (!BBMCoreUtil.isDomestic()) {
            LogUtil2.logMessage("i", "BBM_请求", "非国内产品业务，不执行网络请求");
        } else {
            LogUtil2.logMessage("i", "BBM_请求", "初始化完成");
            // The requester's config and the headers are set before the task is submitted, so the
            // task sees them when it runs on the executor thread.
            requester.config = config;
            // The demo header is added only when the config's demo-mode head value is non-empty.
            if (!TextUtils.isEmpty(config.getHeadInDemoMode())) {
                BBMHeader.addDemoHeader();
            }
            // The business id goes into the header as the product id.
            BBMHeader.setProductID(requester.config.getBusinessId());
            SourceAppRequestTask requestTask = new SourceAppRequestTask();
            Executor executor = HandlerHolder.executor;
            if (executor != null) {
                executor.execute(requestTask);
            }
        }


        //初始化其它配置
        if (DefaultMethodConfig.instance == null) {
            synchronized (DefaultMethodConfig.class) {
                if (DefaultMethodConfig.instance == null) {
                    DefaultMethodConfig.instance = new DefaultMethodConfig();
                }
            }
        }
        DefaultMethodConfig defaultMethodConfig = DefaultMethodConfig.instance;
        // When the config turns off the default method, useDefaultMethod is left as it is and
        // InitCheckTask runs on a new thread with the shared DefaultMethodConfig. Otherwise the
        // flag is set to true and no thread is started.
        if (!config.isSupportToUseDefaultMethodToOpenMarket()) {
            LogUtil2.logMessage("d", "BBM_跳转市场", "外部设置不使用兜底跳转市场实现");
            new Thread(new InitCheckTask(defaultMethodConfig)).start();
        } else {
            defaultMethodConfig.useDefaultMethod = config.isSupportToUseDefaultMethodToOpenMarket();
            LogUtil2.logMessage("d", "BBM_跳转市场",
                    "isSupportToUseDefaultMethodToOpenMarket:" + defaultMethodConfig.useDefaultMethod);
        }


        // Logs the SDK version string at error level so it shows even when debug logging is off.
        LogUtil2.logError("BBM_CORE", "SDK版本号:3.2.0");

    }

    /**
     * Returns the package name of the store to open, "DEFAULT_METHOD", or "". packageName is
     * passed to every availability check so a store only counts if it can show that app.
     */
    @Override
    public String getMarketTag(String packageName) {
        int runEnvironment = config.getRunEnvironment();
        // Environment 1 always returns the Play Store package constant without checking whether it
        // is installed. Creating the jumper here is only a side effect.
        if (runEnvironment == 1) {//谷歌商店
            if (googleMarketLogic == null) {
                googleMarketLogic = new GoogleMarketJumper();
            }

            return "com.android.vending";
        } else if (runEnvironment == 2) {
            //走其它环境
            if (overseasMarketLogic == null) {
                overseasMarketLogic = new OverseasMarketJumper();
            }

            // On channel A029, rustore wins if it is installed and available. Other overseas
            // channels go straight to the ordered list below.
            String channel = BBMCoreUtil.getChannel();
            String marketTag = "";
            if (channel.equals("A029") && PackageUtil2.isAppInstalled("apps.rustore.ru")
                    && MarketUtil.isMarketAvailable("apps.rustore.ru", packageName)) {
                marketTag = "apps.rustore.ru";
            }
            if (TextUtils.isEmpty(marketTag)) {
                // The first store that is both installed and available wins. For example, if the
                // Huawei and Vivo stores are both usable, com.huawei.appmarket is returned. The
                // OPPO entry accepts either of two installed packages but checks availability only
                // under com.oppo.market.
                String fallbackTag;
                if (PackageUtil2.isAppInstalled("com.huawei.appmarket")
                        && MarketUtil.isMarketAvailable("com.huawei.appmarket", packageName)) {
                    fallbackTag = "com.huawei.appmarket";
                } else if (PackageUtil2.isAppInstalled("com.hihonor.appmarket")
                        && MarketUtil.isMarketAvailable("com.hihonor.appmarket", packageName)) {
                    fallbackTag = "com.hihonor.appmarket";
                } else if (PackageUtil2.isAppInstalled("com.vivo.appstore")
                        && MarketUtil.isMarketAvailable("com.vivo.appstore", packageName)) {
                    fallbackTag = "com.vivo.appstore";
                } else if (PackageUtil2.isAppInstalled("com.xiaomi.mipicks")
                        && MarketUtil.isMarketAvailable("com.xiaomi.mipicks", packageName)) {
                    fallbackTag = "com.xiaomi.mipicks";
                } else if ((PackageUtil2.isAppInstalled("com.oppo.market")
                        || PackageUtil2.isAppInstalled("com.heytap.market"))
                        && MarketUtil.isMarketAvailable("com.oppo.market", packageName)) {
                    fallbackTag = "com.oppo.market";
                } else {
                    fallbackTag = marketTag;
                }
                // If no store matched and BBMCoreUtil reports that the default method is
                // supported, "DEFAULT_METHOD" is returned. Otherwise the result is "", which tells
                // the caller no store was found.
                if (TextUtils.isEmpty(fallbackTag) && BBMCoreUtil.isSupportToUseDefaultMethodToOpenMarket()) {
                    marketTag = "DEFAULT_METHOD";
                } else {
                    marketTag = fallbackTag;
                }
            }
            return marketTag;
        } else {//国内产品业务
            if (domesticMarketLogic == null) {
                domesticMarketLogic = new DomesticMarketJumper();
            }

            //先按渠道匹配对应的应用商店
            String channel = BBMCoreUtil.getChannel();
            String marketTag;
            // Each channel code maps to exactly one store, and the result is "" unless that store
            // is installed and available. An unknown channel gives "" and falls through to the
            // search below.
            switch (channel) {
                case "A004":
                    marketTag = PackageUtil2.isAppInstalled("com.xiaomi.market")
                            && MarketUtil.isMarketAvailable("com.xiaomi.market", packageName)
                            ? "com.xiaomi.market" : "";
                    break;
                case "A016":
                    marketTag = (PackageUtil2.isAppInstalled("com.oppo.market")
                            || PackageUtil2.isAppInstalled("com.heytap.market"))
                            && MarketUtil.isMarketAvailable("com.oppo.market", packageName)
                            ? "com.oppo.market" : "";
                    break;
                case "A017":
                    marketTag = PackageUtil2.isAppInstalled("com.bbk.appstore")
                            && MarketUtil.isMarketAvailable("com.bbk.appstore", packageName)
                            ? "com.bbk.appstore" : "";
                    break;
                case "A022":
                    marketTag = PackageUtil2.isAppInstalled("com.sec.android.app.samsungapps")
                            && MarketUtil.isMarketAvailable("com.sec.android.app.samsungapps", packageName)
                            ? "com.sec.android.app.samsungapps" : "";
                    break;
                case "A023":
                    marketTag = PackageUtil2.isAppInstalled("com.huawei.appmarket")
                            && MarketUtil.isMarketAvailable("com.huawei.appmarket", packageName)
                            ? "com.huawei.appmarket" : "";
                    break;
                case "A028":
                    marketTag = PackageUtil2.isAppInstalled("com.hihonor.appmarket")
                            && MarketUtil.isMarketAvailable("com.hihonor.appmarket", packageName)
                            ? "com.hihonor.appmarket" : "";
                    break;
                case "C011":
                    marketTag = PackageUtil2.isAppInstalled("cn.dream.android.appstore")
                            && MarketUtil.isMarketAvailable("cn.dream.android.appstore", packageName)
                            ? "cn.dream.android.appstore" : "";
                    break;
                case "C020":
                    marketTag = (PackageUtil2.isAppInstalled("com.noahedu.appdetail.curtainapp")
                            || PackageUtil2.isAppInstalled("com.noahedu.learnstore"))
                            && MarketUtil.isMarketAvailable("com.noahedu.appdetail.curtainapp", packageName)
                            ? "com.noahedu.appdetail.curtainapp" : "";
                    break;
                case "C022":
                    marketTag = PackageUtil2.isAppInstalled("com.eebbk.bbkmiddlemarket")
                            && MarketUtil.isMarketAvailable("com.eebbk.bbkmiddlemarket", packageName)
                            ? "com.eebbk.bbkmiddlemarket" : "";
                    break;
                // Records whether the phone or the pad store is installed before checking
                // availability. Both variants are checked, and returned, under the phone package
                // name.
                case "C026":
                    //联想商店区分手机版与平板版
                    if (PackageUtil2.isAppInstalled("com.lenovo.leos.appstore")) {
                        SilentMarketConfig.getInstance().isLenovoPad = false;
                    } else if (PackageUtil2.isAppInstalled("com.lenovo.leos.appstore.pad")) {
                        SilentMarketConfig.getInstance().isLenovoPad = true;
                    } else {
                        // With neither Lenovo package installed, availability is not checked and
                        // the fallback search runs.
                        marketTag = "";
                        break;
                    }
                    marketTag = MarketUtil.isMarketAvailable("com.lenovo.leos.appstore", packageName)
                            ? "com.lenovo.leos.appstore" : "";
                    break;
                default:
                    marketTag = "";
                    break;
            }

            // The channel store was missing or unavailable, so the installed stores are tried in
            // fixed priority order.
            if (TextUtils.isEmpty(marketTag)) {
                //未匹配到渠道商店时按顺序查找已安装的商店
                String fallbackTag = "";
                // A labelled block: each break leaves at the first match, so the stores listed
                // later are never queried once one has matched.
                fallback:
                {
                    if (PackageUtil2.isAppInstalled("com.huawei.appmarket")
                            && MarketUtil.isMarketAvailable("com.huawei.appmarket", packageName)) {
                        fallbackTag = "com.huawei.appmarket";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.hihonor.appmarket")
                            && MarketUtil.isMarketAvailable("com.hihonor.appmarket", packageName)) {
                        fallbackTag = "com.hihonor.appmarket";
                        break fallback;
                    }
                    if ((PackageUtil2.isAppInstalled("com.oppo.market")
                            || PackageUtil2.isAppInstalled("com.heytap.market"))
                            && MarketUtil.isMarketAvailable("com.oppo.market", packageName)) {
                        fallbackTag = "com.oppo.market";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.bbk.appstore")
                            && MarketUtil.isMarketAvailable("com.bbk.appstore", packageName)) {
                        fallbackTag = "com.bbk.appstore";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.xiaomi.market")
                            && MarketUtil.isMarketAvailable("com.xiaomi.market", packageName)) {
                        fallbackTag = "com.xiaomi.market";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.eebbk.bbkmiddlemarket")
                            && MarketUtil.isMarketAvailable("com.eebbk.bbkmiddlemarket", packageName)) {
                        fallbackTag = "com.eebbk.bbkmiddlemarket";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("cn.dream.android.appstore")
                            && MarketUtil.isMarketAvailable("cn.dream.android.appstore", packageName)) {
                        fallbackTag = "cn.dream.android.appstore";
                        break fallback;
                    }
                    // Reaching this check also updates isLenovoPad as a side effect whenever
                    // either Lenovo store is installed, even if a later store ends up chosen.
                    boolean lenovoInstalled = true;
                    if (PackageUtil2.isAppInstalled("com.lenovo.leos.appstore")) {
                        SilentMarketConfig.getInstance().isLenovoPad = false;
                    } else if (PackageUtil2.isAppInstalled("com.lenovo.leos.appstore.pad")) {
                        SilentMarketConfig.getInstance().isLenovoPad = true;
                    } else {
                        lenovoInstalled = false;
                    }
                    if (lenovoInstalled && MarketUtil.isMarketAvailable("com.lenovo.leos.appstore", packageName)) {
                        fallbackTag = "com.lenovo.leos.appstore";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.sec.android.app.samsungapps")
                            && MarketUtil.isMarketAvailable("com.sec.android.app.samsungapps", packageName)) {
                        fallbackTag = "com.sec.android.app.samsungapps";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.meizu.mstore")
                            && MarketUtil.isMarketAvailable("com.meizu.mstore", packageName)) {
                        fallbackTag = "com.meizu.mstore";
                        break fallback;
                    }
                    if ((PackageUtil2.isAppInstalled("com.noahedu.appdetail.curtainapp")
                            || PackageUtil2.isAppInstalled("com.noahedu.learnstore"))
                            && MarketUtil.isMarketAvailable("com.noahedu.appdetail.curtainapp", packageName)) {
                        fallbackTag = "com.noahedu.appdetail.curtainapp";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.tencent.android.qqdownloader")
                            && MarketUtil.isMarketAvailable("com.tencent.android.qqdownloader", packageName)) {
                        fallbackTag = "com.tencent.android.qqdownloader";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.qihoo.appstore")
                            && MarketUtil.isMarketAvailable("com.qihoo.appstore", packageName)) {
                        fallbackTag = "com.qihoo.appstore";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.baidu.appsearch")
                            && MarketUtil.isMarketAvailable("com.baidu.appsearch", packageName)) {
                        fallbackTag = "com.baidu.appsearch";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.pp.assistant")
                            && MarketUtil.isMarketAvailable("com.pp.assistant", packageName)) {
                        fallbackTag = "com.pp.assistant";
                        break fallback;
                    }
                    if (PackageUtil2.isAppInstalled("com.wandoujia.phoenix2")
                            && MarketUtil.isMarketAvailable("com.wandoujia.phoenix2", packageName)) {
                        fallbackTag = "com.wandoujia.phoenix2";
                        break fallback;
                    }
                    // This is the last candidate, so no break is needed. If it fails, fallbackTag
                    // stays "".
                    if (PackageUtil2.isAppInstalled("com.wyt.appstore_baidu")
                            && MarketUtil.isMarketAvailable("com.wyt.appstore_baidu", packageName)) {
                        fallbackTag = "com.wyt.appstore_baidu";
                    }
                }
                // Same final rule as the overseas branch: "DEFAULT_METHOD" only when nothing
                // matched and the default method is allowed.
                if (TextUtils.isEmpty(fallbackTag) && BBMCoreUtil.isSupportToUseDefaultMethodToOpenMarket()) {
                    marketTag = "DEFAULT_METHOD";
                } else {
                    marketTag = fallbackTag;
                }
            }
            return marketTag;
        }
    }

    /**
     * Returns true for the Xiaomi store only when its recorded version is 1, and for the Honor
     * store only when its recorded version is 1. The Lenovo store always returns true. Any other
     * tag, including null, returns false.
     */
    @Override
    public boolean isSupportSilentDownload(String marketTag) {
        SilentMarketConfig cfg = SilentMarketConfig.getInstance();
        if ("com.xiaomi.market".equals(marketTag)) {
            return cfg.xiaomiMarketVersion == 1;
        }
        if ("com.hihonor.appmarket".equals(marketTag)) {
            return cfg.honorMarketVersion == 1;
        }
        return "com.lenovo.leos.appstore".equals(marketTag);
    }

    /**
     * Sends the request to the jumper for the configured environment. Each branch follows the same
     * steps: validate, log, jump.
     */
    @Override
    public void jumpMarket(JumpMarketData jumpMarketData) {
        int runEnvironment = config.getRunEnvironment();
        if (runEnvironment == 1) {//谷歌商店
            if (googleMarketLogic == null) {
                googleMarketLogic = new GoogleMarketJumper();
            }

            try {
                // Invalid data returns quietly, with no toast.
                if(googleMarketLogic.isDataInvalid(jumpMarketData)){
                    return;
                }


                LogUtil2.logMessage("i", "BBM_CORE_谷歌逻辑", "jumpMarket:" + JsonUtil2.parser.toJson(jumpMarketData));


                //谷歌商店跳转
                googleMarketLogic.jumpToMarket(jumpMarketData);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil2.showMarketNotSupportedToast();
            }

        } else if (runEnvironment == 2) {
            //走其它环境
            if (overseasMarketLogic == null) {
                overseasMarketLogic = new OverseasMarketJumper();
            }

            try {
                if(overseasMarketLogic.isDataInvalid(jumpMarketData)){
                    return;
                }

                LogUtil2.logMessage("i", "BBM_CORE_海外逻辑", "jumpMarket:" + JsonUtil2.parser.toJson(jumpMarketData));


                overseasMarketLogic.jumpToMarket(jumpMarketData);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil2.showMarketNotSupportedToast();
            }

        } else {//国内产品业务
            if (domesticMarketLogic == null) {
                domesticMarketLogic = new DomesticMarketJumper();
            }

            try {
                if(domesticMarketLogic.isDataInvalid(jumpMarketData)){
                    return;
                }

                LogUtil2.logMessage("i", "BBM_CORE_国内逻辑", "jumpMarket:" + JsonUtil2.parser.toJson(jumpMarketData));


                domesticMarketLogic.jumpToMarket(jumpMarketData);
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil2.showMarketNotSupportedToast();
            }
        }


    }

    /**
     * Convenience overload. An empty target returns after logging, and no store is resolved.
     */
    @Override
    public void jumpMarket(String jumpMarketPackageName) {
        if(TextUtils.isEmpty(jumpMarketPackageName)){
            LogUtil2.logMessage("i", "BBM_跳转市场", "jumpMarket jumpMarketPackageName isEmpty");
            return;
        }

        // The store is resolved with an empty package name, so availability is checked without the
        // target app. The result may be "" or "DEFAULT_METHOD", and it is passed on unchanged.
        String marketTag = getMarketTag("");

        JumpMarketData jumpMarketData =  new JumpMarketData(marketTag,jumpMarketPackageName);

        jumpMarket(jumpMarketData);

    }

    /**
     * Skips store selection and goes straight to MarketJumper's fallback jump using the SDK
     * context.
     */
    @Override
    public void jumpMarketWithDefaultMethod(String jumpMarketPackageName) {
        if(TextUtils.isEmpty(jumpMarketPackageName)){
            LogUtil2.logMessage("i", "BBM_跳转市场", "jumpMarketWithDefaultMethod jumpMarketPackageName isEmpty");
            return;
        }

        Context mContext = BBMCoreUtil.getContext();
        MarketJumper.jumpToFallbackMarket(mContext,jumpMarketPackageName);
    }

    /**
     * Always returns false, for every tag.
     */
    @Override
    public boolean isSupportHuaweiUnionDownload(String marketTag) {
        return false;
    }

    /**
     * Creates the holder on first use, then replaces its current list with softs.
     */
    @Override
    public void setSupportHuaweiDownloadList(List<String> softs) {
        if(huaweiDownloadData == null){
            huaweiDownloadData = new SupportHuaweiDownloadData();
        }

        huaweiDownloadData.setCurList(softs);
    }

    /**
     * Delegates to SilentMarketConfig, which returns the recorded version for the given store.
     */
    @Override
    public int getAutoDownTypeWithMarketTag(String marketTag) {
        return SilentMarketConfig.getInstance().getMarketVersion(marketTag);
    }

    /**
     * Delegates to MarketUtil.canShowWeMedia, and the result depends only on that call.
     */
    @Override
    public boolean isShowWeMediaWithInstalledRightMarket() {
        return MarketUtil.canShowWeMedia();
    }
}
