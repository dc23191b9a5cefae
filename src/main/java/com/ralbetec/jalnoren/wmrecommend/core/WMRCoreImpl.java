/*
 * Implements the core recommendation SDK as one shared instance. init checks the config, then sets
 * up networking, downloads, the record database, content-provider URIs, reporting, installed-app
 * scanning and the saved place-id list, and sets isInit only at the very end. Most methods start
 * with a PatchProxy check, which lets an installed Robust patch run instead and return early. Most
 * SDK calls then go through isNotInit, so calls made before a successful init are logged and
 * dropped. Data requests go to RecommendDataLoader, exposure and lifecycle events go to
 * ReportManager, clicks go through the callback in RecommendsData, and blacklist entries go into
 * BlackListManager's alternating lists.
 */
package com.ralbetec.jalnoren.wmrecommend.core;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRBaseConfig;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRToastUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.AudioPlayer;
import com.ralbetec.jalnoren.wmrecommend.core.business.BlackListManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceConfigCache;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceIdListType;
import com.ralbetec.jalnoren.wmrecommend.core.business.RecommendClickHandler;
import com.ralbetec.jalnoren.wmrecommend.core.business.RecommendDataLoader;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportDbTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportUploadTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.SaveRequestListTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.download.DownloadImpl;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCore;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRExitListener;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;
import com.ralbetec.jalnoren.wmrecommend.core.util.SystemPropertyReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class WMRCoreImpl implements IWMRCore {
    /**
     * Robust patch redirect read by each PatchProxy.proxy call in this class, including the one in
     * the anonymous Runnable. When a patch reports isSupported, the method returns without running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only as the last step of a successful init. A config that fails validation, or an
     * exception part-way through, leaves it false, so init can be called again.
     */
    private boolean isInit;

    @Override
    public void init(WMRConfig wmrConfig) {
        if (PatchProxy.proxy(new Object[]{wmrConfig}, this, changeQuickRedirect, false, "init(WMRConfig)", new Class[]{WMRConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // A repeated init is logged and ignored, so the first config stays in mConfig and the
        // components built from it are not set up again.
        if (isInit) {
            WMRLog.t("WMR_CORE", "已初始化");
            return;
        }
        // isErrorConfig shows its own toast, so a rejected config only needs to return here with
        // isInit still false.
        if (isErrorConfig(wmrConfig)) {
            return;
        }
        // initSDK stores mConfig first, so getConfig returns the caller's config for the rest of
        // init and afterwards.
        initSDK(wmrConfig);
        // The thread utilities must be ready before anything is posted to them: initProp, the
        // report DB task and the installed-apps task below all post work.
        WMRThreadUtil.init();
        initProp();
        NetworkImpl.getInstance().init(wmrConfig);
        DownloadImpl.getInstance().init(wmrConfig);
        // The return value is discarded; the call only makes sure the DAO singleton exists before
        // the report DB task is queued.
        RecordDao.getInstance();
        ProviderUris providerUris = ProviderUris.getInstance();
        String packageName = BBModuleManager.getContext().getPackageName();
        providerUris.reportUri = Uri.parse("content://" + packageName + ".WMRContentProvider/report_data");
        providerUris.multiReportUri = Uri.parse("content://" + packageName + ".WMRContentProvider/report_multi_data");
        providerUris.downloadUri = Uri.parse("content://" + packageName + ".WMRContentProvider/download_data");
        ReportManager reportManager = ReportManager.getInstance();
        // The report manager gets the config before its DB task is queued on the DB worker thread.
        reportManager.config = wmrConfig;
        WMRThreadUtil.postDbWorkThread(new ReportDbTask(reportManager));
        InstalledAppsConfig installedAppsConfig = InstalledAppsConfig.getInstance();
        WMRThreadUtil.postWorkThread(new InstalledAppsTask(installedAppsConfig));
        RecommendDataLoader recommendDataLoader = RecommendDataLoader.instance;
        // Starts from an empty list, so the field is non-null when nothing was saved or when
        // parsing throws.
        recommendDataLoader.requestedPlaceIds = new ArrayList<>();
        // Reads the last requested place-id list from the LAST_REQUEST_LIST preference. The empty
        // default skips parsing.
        String lastRequestList = WMRSPUtil.getString(BBModuleManager.getContext().getApplicationContext(),
                "babybuswmrsdk_config", "LAST_REQUEST_LIST", "");
        if (!TextUtils.isEmpty(lastRequestList)) {
            WMRLog.i("WMR_CORE", "lastRequestData：" + lastRequestList);
            try {
                // PlaceIdListType gives Gson the generic List type. If parsing throws, the stack
                // trace is printed and the empty list is kept.
                recommendDataLoader.requestedPlaceIds = (List) WMRGsonUtil.getGson()
                        .fromJson(lastRequestList, new PlaceIdListType().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        OperationalImpl.getInstance().init(wmrConfig);
        DefaultDataImpl.getInstance().init(wmrConfig);
        isInit = true;
    }

    /**
     * Each mode is on only when its property equals exactly "1". The one exception is download-app
     * mode, which is on when the test-mode property equals "2".
     */
    private static final String PROP_TEST_MODE = "debug.wmr.jalnoren.mode";
    private static final String PROP_LOG_MODE = "debug.wmr.jalnoren.log.mode";
    private static final String PROP_HTTP_MODE = "debug.wmr.jalnoren.http.mode";
    /**
     * These three flags are written on a worker thread by initProp, so they read false until that
     * task has run.
     */
    private boolean isTestDefaultData;//展示默认数据测试模式
    private boolean isHttpMode;//http请求
    private boolean isDownloadAppMode;//应用类型全下载模式
    private void initProp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initProp()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The log switch is read synchronously, so logging is configured before the rest of init
        // writes log lines. The other properties are read later on a worker thread.
        boolean isShowLog = TextUtils.equals(SystemPropertyReader.getSystemProperty(PROP_LOG_MODE), "1");
        WMRBaseConfig.setShowLog(isShowLog);
        WMRLog.i("WMR_CORE", "isShowLog:" + isShowLog);
        WMRThreadUtil.postWorkThread(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // One property drives two exclusive modes. "1" turns on default-data testing, "2"
                // turns on download-app mode, and any other value, including a missing property,
                // leaves both off.
                String testMode = SystemPropertyReader.getSystemProperty(PROP_TEST_MODE);
                isTestDefaultData = TextUtils.equals(testMode, "1");
                WMRLog.i("WMR_CORE", "isTestDefaultData:" + isTestDefaultData);
                isDownloadAppMode = TextUtils.equals(testMode, "2");
                WMRLog.i("WMR_CORE", "isDownloadAppMode:" + isDownloadAppMode);
                String httpMode = SystemPropertyReader.getSystemProperty(PROP_HTTP_MODE);
                isHttpMode = TextUtils.equals(httpMode, "1");
                WMRLog.i("WMR_CORE", "isHttpMode:" + isHttpMode);
            }
        });
    }

    @Override
    public String getSDKVersion() {
        // The version is returned as a literal. initSDK logs the same string separately, so both
        // must be changed together.
        return "4.2.0";
    }

    /**
     * Holds the config given to init. If getConfig is read before init, this is first filled with
     * a default WMRConfig.
     */
    private WMRConfig mConfig;
    @Override
    public WMRConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getConfig()", new Class[0], WMRConfig.class);
        if (result.isSupported) {
            return (WMRConfig) result.result;
        }
        // Before init, getConfig creates and caches an empty WMRConfig so callers get a non-null
        // config. initSDK later replaces it with the caller's config.
        if (mConfig == null) {
            mConfig = new WMRConfig();
        }
        return mConfig;
    }

    private void initSDK(WMRConfig wmrConfig) {
        if (PatchProxy.proxy(new Object[]{wmrConfig}, this, changeQuickRedirect, false, "initSDK(WMRConfig)", new Class[]{WMRConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        WMRLog.t("WMR_CORE", "初始化");
        mConfig = wmrConfig;
        // getConfig here returns the config just stored, so the debug flag and the logged info
        // both come from the caller's config.
        WMRBaseConfig.setDebug(getConfig().isDebug());
        SourceDataManager.getInstance().initWithConfig(wmrConfig);
        WMRLog.i("WMR_CORE", "设置配置信息:" + getConfig().showInfo());
        WMRLog.t("WMR_CORE", "SDK版本号:4.2.0");
    }

    private boolean isErrorConfig(WMRConfig wmrConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wmrConfig}, this, changeQuickRedirect, false, "isErrorConfig(WMRConfig)", new Class[]{WMRConfig.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The checks run in order and only the first failure is shown: null config, empty channel,
        // product id <= 0, business id <= 0, then empty domain info. For example, a config with
        // channel "x", product id 5 and business id 0 shows the BusinessId message and returns
        // true.
        String en = null;
        if (wmrConfig == null) {
            en = "wmrConfig不能为空";
        } else if (TextUtils.isEmpty(wmrConfig.getChannel())) {
            en = "渠道channel不能为空";
        } else if (isErrorParam(wmrConfig.getAiolosProductId())) {
            en = "AiolosProductId获取异常";
        } else if (isErrorParam(wmrConfig.getBusinessId())) {
            en = "BusinessId获取异常";
        } else if (TextUtils.isEmpty(wmrConfig.getDomainInfo())) {
            en = "域名信息未设置！！！";
        }
        if (en != null) {
            WMRToastUtil.showToast(en);
            return true;
        }
        return false;
    }

    /**
     * An id is valid only when it is positive; 0 and negative values are rejected.
     */
    private boolean isErrorParam(int i) {
        return i <= 0;
    }

    private boolean isNotInit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isNotInit()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Logs and returns true until init has finished successfully.
        if (!isInit) {
            WMRLog.t("WMR_CORE", "Core SDK未初始化");
            return true;
        }
        return false;
    }

    public boolean isScreenVertical() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isScreenVertical()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Before init, this reads the orientation from the default WMRConfig that getConfig
        // creates.
        return getConfig().isScreenVertical();
    }

    @Override
    public void prepareCacheData(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "prepareCacheData(List)", new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        WMRLog.i("WMR_CORE", "prepareCacheData");
    }

    @Override
    public void loadResourceInfoFromAssets(PlaceConfig placeConfig) {

    }

    /**
     * recommendsJson is a JSON RecommendsBean and is reported as one view. Empty input, or JSON
     * that parses to null, is only logged. Malformed JSON throws from fromJson and is not caught
     * here.
     */
    @Override
    public void exposureApp(String recommendsJson) {
        if (PatchProxy.proxy(new Object[]{recommendsJson}, this, changeQuickRedirect, false, "exposureApp(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        ReportManager reportManager = ReportManager.getInstance();
        String message;
        if (TextUtils.isEmpty(recommendsJson)) {
            message = "stats: data is empty";
        } else {
            RecommendsBean recommendsBean = WMRGsonUtil.getGson().fromJson(recommendsJson, RecommendsBean.class);
            if (recommendsBean != null) {
                WMRLog.json("WMR_数据上报", "stateDataFromOutside recommendsBean:", recommendsBean);
                // Each call reports one view: the StatsBean carries view count 1 and is queued
                // through addStatsInBackground.
                StatsBean statsBean = new StatsBean();
                statsBean.setView(1);
                reportManager.addStatsInBackground(recommendsBean, statsBean, false);
                return;
            }
            message = "stateDataFromOutside recommendsBean is null";
        }
        WMRLog.i("WMR_数据上报", message);
    }

    @Override
    public void updateBlackList(RecommendsBean recommendsBean) {
        if (PatchProxy.proxy(new Object[]{recommendsBean}, this, changeQuickRedirect, false, "updateBlackList(RecommendsBean)", new Class[]{RecommendsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        // The BlackListManager is created on first use, using double-checked locking on its class.
        if (BlackListManager.instance == null) {
            synchronized (BlackListManager.class) {
                if (BlackListManager.instance == null) {
                    BlackListManager.instance = new BlackListManager();
                }
            }
        }
        BlackListManager blackListManager = BlackListManager.instance;
        // The pending flush is removed before a new one is posted 500 ms later. This debounces it:
        // a burst of calls gives a single flush about 500 ms after the last call.
        WMRThreadUtil.removeUiThread(blackListManager.processTask);
        // Two lists alternate: new entries go into the idle one, then the flush task is rescheduled
        ArrayList<RecommendsBean> targetList;
        // When useAList is true, list A counts as busy and the entry goes to list B; otherwise it
        // goes to list A.
        if (blackListManager.useAList) {
            WMRLog.i("WMR_黑名单处理", "b列表闲置，存入b列表");
            targetList = blackListManager.listB;
        } else {
            WMRLog.i("WMR_黑名单处理", "a列表闲置，存入a列表");
            targetList = blackListManager.listA;
        }
        targetList.add(recommendsBean);
        WMRThreadUtil.postUiThread(blackListManager.processTask, 500L);
    }

    @Override
    public void clickApp(String recommendsJson) {
        if (PatchProxy.proxy(new Object[]{recommendsJson}, this, changeQuickRedirect, false, "clickApp(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        // The string form wraps the bean with a new RecommendsCallbackImpl and passes an
        // EmptyClickCallback, so no click state is reported back to the caller.
        RecommendsCallbackImpl recommendsCallbackImpl = new RecommendsCallbackImpl();
        RecommendsData recommendsData = new RecommendsData();
        recommendsData.setIRecommendsAppCallback(recommendsCallbackImpl);
        // If this parse yields a null bean, the overload below only logs.
        recommendsData.setRecommendsBean(WMRGsonUtil.fromJson(recommendsJson, RecommendsBean.class));
        clickApp(recommendsData, new EmptyClickCallback());
    }

    @Override
    public void clickApp(RecommendsData recommendsData, IClickActionCallback iClickActionCallback) {
        if (PatchProxy.proxy(new Object[]{recommendsData, iClickActionCallback}, this, changeQuickRedirect, false, "clickApp(RecommendsData,IClickActionCallback)", new Class[]{RecommendsData.class, IClickActionCallback.class}, Void.TYPE).isSupported || isNotInit()) {
            return;
        }
        // The return value is discarded; the call only makes sure the click handler singleton
        // exists before the callback's onClick runs.
        RecommendClickHandler.getInstance();
        if (recommendsData != null && recommendsData.getRecommendsBean() != null) {
            // The bean is flagged with executeOpenMarket true before the callback receives it.
            recommendsData.getRecommendsBean().setExecuteOpenMarket(true);
            WMRLog.json("WMR_数据上报", "clickAction stateDataFromOutside recommendsBean:", recommendsData.getRecommendsBean());
            // Precondition: when a bean is present, getIRecommendsAppCallback must return a
            // non-null callback.
            recommendsData.getIRecommendsAppCallback().onClick(recommendsData.getRecommendsBean(), iClickActionCallback);
        } else {
            WMRLog.i("WMR_点击", "clickAction data is null");
        }
    }

    /**
     * These accessors return the modes set by initProp's worker task, and return false until that
     * task has run.
     */
    public boolean isTestDefaultData() {
        return isTestDefaultData;
    }

    public boolean isDownloadAppMode() {
        return isDownloadAppMode;
    }

    public boolean isHttpMode() {
        return isHttpMode;
    }

    @Override
    public void getData(PlaceConfig placeConfig, IGetDataCallback iGetDataCallback) {
        if (PatchProxy.proxy(new Object[]{placeConfig, iGetDataCallback}, this, changeQuickRedirect, false, "getData(PlaceConfig,IGetDataCallback)", new Class[]{PlaceConfig.class, IGetDataCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            // Before init, the callback, if one is given, fails with code 10000. A null callback
            // is only logged.
            if (iGetDataCallback != null) {
                iGetDataCallback.fail(10000, "SDK未初始化");
            } else {
                WMRLog.e("WMR_CORE", "iGetDataCallback == null");
            }
            return;
        }
        WMRLog.json("WMR_CORE", "getData start:", placeConfig);
        PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
        // The cache map is created lazily and keyed by place id.
        if (placeConfigCache.placeConfigs == null) {
            placeConfigCache.placeConfigs = new ConcurrentHashMap<>();
        }
        // Requires a non-null placeConfig. The first config seen for an id is kept; for example,
        // two getData calls for place 7 with different configs leave the first one cached.
        if (!placeConfigCache.placeConfigs.containsKey(placeConfig.getPlaceId())) {
            placeConfigCache.placeConfigs.put(placeConfig.getPlaceId(), placeConfig);
        }
        // Loading the data and calling back with success or failure is left to
        // RecommendDataLoader.
        RecommendDataLoader.instance.getData(placeConfig, iGetDataCallback);
    }

    @Override
    public void setRequestPlacesInfo(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "setRequestPlacesInfo(List)", new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        WMRLog.json("WMR_CORE", "setRequestPlacesInfo:", list);
        // The in-memory list is replaced at once, while saving it runs on a worker thread. Both
        // hold the same list object, so the caller should not change it afterwards.
        RecommendDataLoader.instance.requestedPlaceIds = list;
        WMRThreadUtil.postWorkThread(new SaveRequestListTask(list));
    }

    @Override
    public void exit(IWMRExitListener iWMRExitListener) {
        if (PatchProxy.proxy(new Object[]{iWMRExitListener}, this, changeQuickRedirect, false, "exit(IWMRExitListener)", new Class[]{IWMRExitListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        ReportManager reportManager = ReportManager.getInstance();
        // The listener is stored on the report manager before the upload thread starts, so it is
        // in place when that task runs.
        reportManager.exitListener = iWMRExitListener;
        WMRLog.i("WMR_数据上报", "退出应用");
        // The upload runs on a new plain thread rather than through WMRThreadUtil. reportData then
        // runs on the calling thread.
        new Thread(new ReportUploadTask(reportManager)).start();
        reportManager.reportData();
    }

    @Override
    public void fromBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fromBackground()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        // Only makes sure the ReportManager singleton exists and logs; nothing is reported when
        // the app returns to the foreground.
        ReportManager.getInstance();
        WMRLog.i("WMR_数据上报", "返回前台");
    }

    @Override
    public void intoBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoBackground()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isNotInit()) {
            return;
        }
        ReportManager reportManager = ReportManager.getInstance();
        WMRLog.i("WMR_数据上报", "进入后台");
        // Pending reports are sent through reportData first, then any playing audio is stopped.
        reportManager.reportData();
        // The AudioPlayer is created on first use, using double-checked locking on its class.
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        AudioPlayer audioPlayer = AudioPlayer.instance;
        WMRLog.i("WMR_音频播放", "进入后台");
        try {
            MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
            // The player is stopped if it is playing, then released, and the field is cleared so a
            // later move to the background does not release it again. Any exception is printed and
            // swallowed.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    audioPlayer.mediaPlayer.stop();
                }
                audioPlayer.mediaPlayer.release();
                audioPlayer.mediaPlayer = null;
                WMRLog.i("WMR_音频播放", "停止播放");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created eagerly. The field is not final, so code in this package can replace it, and
     * getInstance returns whatever it currently holds.
     */
    static WMRCoreImpl INSTANCE = new WMRCoreImpl();

    public static WMRCoreImpl getInstance() {
        return INSTANCE;
    }

    public String getPackageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getPackageName()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the host app's package name, the same one used to build the provider URIs in
        // init.
        return BBModuleManager.getContext().getPackageName();
    }
}
