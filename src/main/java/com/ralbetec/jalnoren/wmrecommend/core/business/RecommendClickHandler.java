/*
 * Handles clicks on recommended apps by opening an app market or by driving a system download or
 * install of the recommended APK. jumpMarket, install and download first queue an after-click
 * stats report through ReportManager and then act. install and download share the pendingBeans
 * list and the callbacks map on the singleton, and record each bean and its callback there. A
 * download's state is found through RecordDao by type, unique id and URL, then queried from the
 * system DownloadManager. A finished download whose file exists and parses as an APK is opened
 * instead of being downloaded again.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRToastUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsMarketData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.util.ConfirmDialogHelper;
import com.ralbetec.jalnoren.wmrecommend.core.util.DownloadDialogAction;
import com.ralbetec.jalnoren.wmrecommend.core.util.DownloadUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：点击处理
 */
public final class RecommendClickHandler {

    //单例对象
    public static volatile RecommendClickHandler instance;

    /**
     * Beans passed to install or download that have a usable download URL; duplicates are skipped
     * through contains, so RecommendsBean equality decides what counts as the same bean.
     */
    public ArrayList<RecommendsBean> pendingBeans = new ArrayList<>();

    /**
     * Click callbacks keyed by bean.toString(); only the first callback stored under a key is
     * kept, and later callbacks for a bean with the same string are ignored.
     */
    public HashMap<String, IClickActionCallback> callbacks = new HashMap<>();

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the lock after creation,
     * and the volatile field lets other threads see the fully built instance.
     */
    public static RecommendClickHandler getInstance() {
        if (instance == null) {
            synchronized (RecommendClickHandler.class) {
                if (instance == null) {
                    instance = new RecommendClickHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 下载跳转市场
     */
    public static void jumpMarket(RecommendsBean recommendsBean) {
        // The market flag is set to 1 and the report is queued before the jump, so it is sent even
        // when jumpMarket2 later rejects the bean.
        WMRLog.i("WMR_点击", "market");
        ReportManager reportManager = ReportManager.getInstance();
        StatsBean statsBean = new StatsBean();
        StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
        afterClick.setMarket(1);
        statsBean.setAfterClick(afterClick);
        reportManager.addStatsInBackground(recommendsBean, statsBean, false);
        getInstance().jumpMarket2(recommendsBean);
    }

    /**
     * 按marketTag跳转市场，按模式附带utmData或自动下载标记
     */
    private void jumpMarket2(RecommendsBean recommendsBean) {
        // A null bean only logs; a bean with no market tag shows the unsupported-market toast
        // instead. Neither reaches the market SDK.
        if (recommendsBean == null) {
            WMRLog.i("WMR_跳转市场", "jumpMarketAction params error");
            return;
        }
        if (TextUtils.isEmpty(recommendsBean.getMarketTag())) {
            WMRToastUtil.showNoSupportMarketToast();
            return;
        }

        /** 跳转的目标商店 String **/
        String jumpMarketPackageName = recommendsBean.getCurJumpMarketPackageName();
        /** 跳转来源App String **/
        String sourceAppJumpMarketPackageName = getSourceAppJumpMarketPackageName(recommendsBean.getMarketTag());

        WMRLog.i("WMR_跳转市场", "jumpMarketPackageName:" + jumpMarketPackageName);

        // The payload depends on the run environment. 0 adds the SDK's auto-download type for the
        // tag and the app id. 1 adds UTM parameters. 2 sends only the tag and the two package
        // names. Any other value makes no jump at all.
        if (SourceDataManager.getInstance().runEnvironment == 0) {
            //包含更多参数的方式
            JumpMarketData jumpMarketData = new JumpMarketData(recommendsBean.getMarketTag(), jumpMarketPackageName, BBMarketSDKManager.get().getAutoDownTypeWithMarketTag(recommendsBean.getMarketTag()));
            jumpMarketData.setSourceAppJumpMarketPackageName(sourceAppJumpMarketPackageName);
            jumpMarketData.setAppID(recommendsBean.getAppID());
            BBMarketSDKManager.get().jumpMarket(jumpMarketData);
        } else if (SourceDataManager.getInstance().runEnvironment == 1) {
            /** utmData：优先取地点配置，其次取推荐数据 **/
            Map<String, String> utmDataByInterface = new HashMap<>();
            // Place configuration wins over the bean's own UTM data, and the two are not merged.
            // For example, place {"a":"1"} and bean {"b":"2"} send only {"a":"1"}. When both are
            // empty, an empty map is sent.
            if (!WMRCollectionUtil.isEmpty(getUtmDataByPlace(recommendsBean.getPlaces()))) {
                utmDataByInterface = new HashMap<>(getUtmDataByPlace(recommendsBean.getPlaces()));
            } else if (!WMRCollectionUtil.isEmpty(recommendsBean.getUtmData())) {
                utmDataByInterface = new HashMap<>(recommendsBean.getUtmData());
            }

            JumpMarketData jumpMarketData = new JumpMarketData(recommendsBean.getMarketTag(), jumpMarketPackageName);
            jumpMarketData.setSourceAppJumpMarketPackageName(sourceAppJumpMarketPackageName);
            jumpMarketData.setUtmMap(utmDataByInterface);
            BBMarketSDKManager.get().jumpMarket(jumpMarketData);
        } else if (SourceDataManager.getInstance().runEnvironment == 2) {
            JumpMarketData jumpMarketData = new JumpMarketData(recommendsBean.getMarketTag(), jumpMarketPackageName);
            jumpMarketData.setSourceAppJumpMarketPackageName(sourceAppJumpMarketPackageName);
            BBMarketSDKManager.get().jumpMarket(jumpMarketData);
        }
    }

    /**
     * 按marketTag从市场配置中取来源包名，取不到时用当前App包名
     */
    private static String getSourceAppJumpMarketPackageName(String marketTag) {
        // Returns "" for an empty tag, although jumpMarket2 already returns before calling with
        // one.
        SourceDataManager sourceDataManager = SourceDataManager.getInstance();
        if (TextUtils.isEmpty(marketTag)) {
            return "";
        }
        if (!TextUtils.isEmpty(sourceDataManager.marketPackageNameData)) {
            try {
                // The configured market list is parsed from JSON on every call, and the first
                // entry whose market code equals the tag supplies the package name. Any exception
                // during parsing or matching is printed and leads to the fallback below.
                List<RecommendsMarketData> marketDataList = WMRGsonUtil.getGson().fromJson(sourceDataManager.marketPackageNameData, new MarketDataListTypeToken().getType());
                if (!WMRCollectionUtil.isEmpty(marketDataList)) {
                    for (RecommendsMarketData marketData : marketDataList) {
                        if (marketData.getMarketCode().equals(marketTag)) {
                            return marketData.getPkName();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback when nothing is configured or no entry matches: the host application's own
        // package name.
        return BBModuleManager.getContext().getApplicationContext().getPackageName();
    }

    /**
     * 取地点配置中的utmData，为空时返回null
     */
    private static Map<String, String> getUtmDataByPlace(int places) {
        PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
        // Returns null, never an empty map, when there are no place configs, when the place is
        // absent or mapped to null, or when its UTM map is empty.
        if (WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs) || !placeConfigCache.placeConfigs.containsKey(places)
                || placeConfigCache.placeConfigs.get(places) == null) {
            return null;
        }
        Map<String, String> utmData = placeConfigCache.placeConfigs.get(places).getUtmData();
        if (WMRCollectionUtil.isEmpty(utmData)) {
            return null;
        }
        return utmData;
    }

    /**
     * 安装App
     *
     * @param callback 安装回调
     */
    public final void install(RecommendsBean bean, IClickActionCallback callback) {
        // The install flag is reported before the bean is validated, so invalid clicks are counted
        // too.
        WMRLog.i("WMR_点击", "install");
        ReportManager reportManager = ReportManager.getInstance();
        StatsBean statsBean = new StatsBean();
        StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
        afterClick.setInstall(1);
        statsBean.setAfterClick(afterClick);
        reportManager.addStatsInBackground(bean, statsBean, false);
        // An unusable bean only logs these three possible causes and does nothing else.
        if (bean == null || bean.getApkData() == null || TextUtils.isEmpty(bean.getApkData().getDownloadUrl())) {
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean.getApkData() == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是DownloadUrl == null");
        } else {
            // The download bean is built the same way in install, download and isDownloaded, so
            // all three look up the same record by package key and URL.
            SystemDownloadBean systemDownloadBean = new SystemDownloadBean();
            systemDownloadBean.setUniqueId(bean.getPackageNameKey());
            systemDownloadBean.setName(bean.getAppName());
            systemDownloadBean.setUrl(bean.getApkData().getDownloadUrl());
            systemDownloadBean.setShowNotification(true);
            // When the list is empty it is replaced with a fresh list before adding; otherwise the
            // bean is appended only if it is not already present.
            if (WMRCollectionUtil.isEmpty(pendingBeans)) {
                pendingBeans = new ArrayList<>();
                pendingBeans.add(bean);
            } else {
                if (!pendingBeans.contains(bean)) {
                    pendingBeans.add(bean);
                }
            }
            if (callbacks == null) {
                callbacks = new HashMap<>();
            }
            // An existing callback under this bean's key is kept, and the new one is dropped.
            if (!callbacks.containsKey(bean.toString())) {
                callbacks.put(bean.toString(), callback);
            }
            Context context = BBModuleManager.getContext();
            // When the check fails, install only logs; it never starts a download itself.
            if (!DownloadUtil2.checkDownloadBean(context, systemDownloadBean)) {
                WMRLog.i("WMR_下载App", "无法下载");
            } else {
                DownloadBean downloadBean = RecordDao.getInstance().findDownload(systemDownloadBean.getType(), systemDownloadBean.getUniqueId(), systemDownloadBean.getUrl());
                if (downloadBean != null) {
                    // install acts only on a finished download. If there is no record, the status
                    // is not successful, the file is gone or the archive cannot be parsed, the
                    // method ends with no visible action.
                    int status = DownloadUtil2.queryDownloadStatus(context, downloadBean.downloadId);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        File file = new File(downloadBean.path);
                        if (file.exists()) {
                            String apkPath = downloadBean.path;
                            // getPackageArchiveInfo returns null for a file that is not a readable
                            // APK, so a truncated or corrupt file is never handed to the
                            // installer.
                            PackageInfo info = BBModuleManager.getContext().getApplicationContext().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                            if (info != null) {
                                DownloadUtil2.openDownloadedFile(context, downloadBean.path);
                                return;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * 下载App
     *
     * @param bean     bean
     * @param callback 下载回调
     */
    public final void download(RecommendsBean bean, final IClickActionCallback callback) {
        // Same sequence as install: report first, validate, build the download bean and record the
        // pending bean and callback. Afterwards it may also start a new download.
        WMRLog.i("WMR_点击", "download");

        /** 点击后上报 **/
        ReportManager reportManager = ReportManager.getInstance();
        StatsBean statsBean = new StatsBean();
        StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
        afterClick.setDownload(1);
        statsBean.setAfterClick(afterClick);
        reportManager.addStatsInBackground(bean, statsBean, false);

        if (bean == null || bean.getApkData() == null || TextUtils.isEmpty(bean.getApkData().getDownloadUrl())) {
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean.getApkData() == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是DownloadUrl == null");
        } else {
            final SystemDownloadBean systemDownloadBean = new SystemDownloadBean();
            systemDownloadBean.setUniqueId(bean.getPackageNameKey());
            systemDownloadBean.setName(bean.getAppName());
            systemDownloadBean.setUrl(bean.getApkData().getDownloadUrl());
            systemDownloadBean.setShowNotification(true);
            if (WMRCollectionUtil.isEmpty(pendingBeans)) {
                pendingBeans = new ArrayList<>();
                pendingBeans.add(bean);
            } else {
                if (!pendingBeans.contains(bean)) {
                    pendingBeans.add(bean);
                }
            }
            if (callbacks == null) {
                callbacks = new HashMap<>();
            }
            if (!callbacks.containsKey(bean.toString())) {
                callbacks.put(bean.toString(), callback);
            }

            final Context context = BBModuleManager.getContext();
            // The dialog callback is notified through onShow when a confirmation dialog appears
            // and through onConfirm when the download proceeds or is already running.
            final DownloadDialogCallback dialogCallback = new DownloadDialogCallback();

            if (!DownloadUtil2.checkDownloadBean(context, systemDownloadBean)) {
                WMRLog.i("WMR_下载App", "无法下载");
                return;
            }
            DownloadBean downloadBean = RecordDao.getInstance().findDownload(systemDownloadBean.getType(), systemDownloadBean.getUniqueId(), systemDownloadBean.getUrl());
            if (downloadBean != null) {
                int status = DownloadUtil2.queryDownloadStatus(context, downloadBean.downloadId);
                // A pending or running download only shows a toast and signals confirmation; no
                // second request is queued, so repeated clicks do not start duplicate downloads.
                if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                    WMRToastUtil.showToast(context, "下载中...");
                    dialogCallback.onConfirm();
                    return;
                } else if (status == DownloadManager.STATUS_SUCCESSFUL) {//当前下载任务已完成
                    File file = new File(downloadBean.path);
                    if (file.exists()) {
                        String apkPath = downloadBean.path;
                        PackageInfo info = BBModuleManager.getContext().getApplicationContext().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
                        if (info != null) {
                            DownloadUtil2.openDownloadedFile(context, downloadBean.path);
                            return;
                        }
                    }
                }
            }
            String name = systemDownloadBean.getName();
            // When the download bean asks for confirmation, a dialog is shown first. Otherwise the
            // download starts immediately.
            if (systemDownloadBean.isDownloadConfirm()) {
                String confirmDownloadDialogTitleRecommends = "";
                if (TextUtils.isEmpty(name)) {
                    confirmDownloadDialogTitleRecommends = "确认下载该应用?";
                } else {
                    confirmDownloadDialogTitleRecommends = "确认下载\"" + name + "\"应用?";
                }

                if (!TextUtils.isEmpty(systemDownloadBean.getDownloadDialogTitle())) {
                    // A custom title is used only when it splits on commas into at least two
                    // parts; the first part is the shown name and the second is appended in
                    // parentheses. For example, "Foo,12MB" gives 确认下载"Foo"应用?(12MB). A title
                    // without a comma keeps the name-based title.
                    String[] downloadDialogTitleArr = systemDownloadBean.getDownloadDialogTitle().split(",");
                    if (downloadDialogTitleArr.length > 1) {
                        confirmDownloadDialogTitleRecommends = "确认下载\"" + downloadDialogTitleArr[0] + "\"应用?(" + downloadDialogTitleArr[1] + ")";
                    }
                }

                //弹出确认下载dialog
                dialogCallback.onShow();
                // DownloadDialogAction receives the callback, name, context and download bean, so
                // the dialog's buttons decide what happens next.
                ConfirmDialogHelper.showConfirmDialog(context, confirmDownloadDialogTitleRecommends, new DownloadDialogAction(dialogCallback, name, context, systemDownloadBean));
            } else {
                // Without confirmation, the callback is signalled first, then a toast names the
                // app when a name exists, and then the download is queued.
                dialogCallback.onConfirm();
                if (!TextUtils.isEmpty(name)) {
                    WMRToastUtil.showToast(context, "开始下载 " + name);
                }
                DownloadUtil2.startDownload(context, systemDownloadBean);
            }
        }
    }

    /**
     * Reports true only when a download record exists, DownloadManager says it succeeded and the
     * file is still on disk. Unlike install and download, it does not parse the archive, report
     * stats or touch pendingBeans and callbacks.
     */
    public static boolean isDownloaded(RecommendsBean bean) {
        if (bean == null || bean.getApkData() == null || TextUtils.isEmpty(bean.getApkData().getDownloadUrl())) {
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean.getApkData() == null");
            WMRLog.i("WMR_下载App", "无法下载，可能是DownloadUrl == null");
            return false;
        } else {
            final SystemDownloadBean systemDownloadBean = new SystemDownloadBean();
            systemDownloadBean.setUniqueId(bean.getPackageNameKey());
            systemDownloadBean.setName(bean.getAppName());
            systemDownloadBean.setUrl(bean.getApkData().getDownloadUrl());
            systemDownloadBean.setShowNotification(true);
            // The application context is used here, while install and download pass the module
            // context directly.
            final Context context = BBModuleManager.getContext().getApplicationContext();
            if (!DownloadUtil2.checkDownloadBean(context, systemDownloadBean)) {
                WMRLog.i("WMR_下载App", "无法下载");
                return false;
            }
            DownloadBean downloadBean = RecordDao.getInstance().findDownload(systemDownloadBean.getType(), systemDownloadBean.getUniqueId(), systemDownloadBean.getUrl());
            if (downloadBean != null) {
                int status = DownloadUtil2.queryDownloadStatus(context, downloadBean.downloadId);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {//当前下载任务已完成
                    File file = new File(downloadBean.path);
                    if (file.exists()) {
                        return true;
                    }
                }
            } else {
                // No stored record means the app was never downloaded through this path.
                return false;
            }
            return false;
        }

    }

    /**
     * 回调点击动作状态
     */
    public static void callbackActionState(int state, IClickActionCallback callback, HashMap map) {
        // The state and map are logged before forwarding. The callback is dereferenced without a
        // check, so a null callback throws.
        WMRLog.i("WMR_点击", "callbackActionState，state:" + state);
        WMRLog.i("WMR_点击", "callbackActionState，map:" + map);
        callback.actionState(state, map);
    }
}
