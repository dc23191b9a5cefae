/*
 * Turns a list of online recommendations for one placement into a capped, de-duplicated queue and
 * downloads each queued bean's audio and image files in turn. process filters the input by
 * validity, appID, install state and the placement's blacklist. prepareDownloadList caps the
 * survivors, stores them as curDownloadList and caches a copy, and downloadNext works through that
 * queue head by head, audio first and then the image or images, each step resuming the next
 * through callbacks. canNotProcessList marks a run in progress, and processData holds the caller's
 * callback until the queue drains.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRApkUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.abtest.ABTestManager;
import com.ralbetec.jalnoren.wmrecommend.core.bean.AppInfoBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PreparedListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsExtendedData;
import com.ralbetec.jalnoren.wmrecommend.core.bo.BaseBo;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceConfigCache;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.download.DownloadImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;
import com.ralbetec.jalnoren.wmrecommend.core.operational.BlackListCache;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalCommonBos;
import com.ralbetec.jalnoren.wmrecommend.core.operational.SavePreparedDataTask;
import com.ralbetec.jalnoren.wmrecommend.core.util.BlackListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-instance state for one placement. Nothing here assigns tagName, savePath, placeId,
 * showCount, placeConfig or multiImage, so they must be filled in before process runs.
 */
public abstract class OnlineRecommendsProcessor extends BaseBo {
    /**
     * Static redirect handed to every PatchProxy.proxy call below; when that call reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only used as the suffix of getLogTag.
     */
    public String tagName;
    /**
     * Base directory for downloaded files. Paths are built as savePath + identifier + "/" + file
     * name with no separator added after savePath, so it must already end with one for the
     * identifier to become a subdirectory.
     */
    public String savePath;
    /**
     * Key used to pick this placement's config, extended data, loader, blacklist and prepared-list
     * cache entry.
     */
    public int placeId;
    /**
     * Upper bound on the size of curDownloadList; with 0 or less nothing is queued and the run
     * ends at once in downloadNext. Duplicate appIDs are removed only when it is above 1.
     */
    public int showCount;
    /**
     * Work queue for the current run; index 0 is the bean being worked on, and prepareDownloadList
     * replaces the whole list on each run.
     */
    public ArrayList curDownloadList;
    /**
     * Busy flag set when process accepts a list; prepareDownloadList and downloadNext clear it
     * when they find nothing left to do.
     */
    public boolean canNotProcessList;
    /**
     * process assigns this only while it is null, so it keeps the first run's first-level filtered
     * list.
     */
    public ArrayList firstFilterList;
    /**
     * Caller's callback for the run in progress; it is ended and set to null when the queue
     * empties, so it fires at most once per run.
     */
    public IProcessData processData;
    /**
     * Its image type list feeds the needsImageUpdate check in process, so it must be non-null
     * before process is called.
     */
    public PlaceConfig placeConfig;
    /**
     * Chooses between one image per bean (getDownloadResourceUrl and setLocalImagePath) and one
     * image per type (getDownloadResourceUrlMap and setLocalImagePathMap).
     */
    public boolean multiImage;
    /**
     * Image types still to fetch for the current bean; reloaded from the placement config before
     * each multi-image bean and consumed from index 0.
     */
    public List<Integer> imageTypeList;

    /**
     * 单个推荐的下载步骤结束的回调
     */
    public interface TaskEndCallback extends IProcessData {
    }

    /**
     * Fallback audio source used by downloadNext when the bean's own extended data is absent or
     * invalid. It calls taskEndCallback.end() so the image step still runs when the placement
     * already has valid extended data, when no loader or AppInfoBean exists for this placeId and
     * appID, or when the AppInfo extended data is empty or fails to parse. Otherwise it sets the
     * bean's sound duration and local sound path and downloads the audio unless the file is
     * already present.
     */
    public final void loadAudioFromAppInfo(final RecommendsBean recommendsBean, final TaskEndCallback taskEndCallback) {
        if (PatchProxy.proxy(new Object[]{recommendsBean, taskEndCallback}, this, changeQuickRedirect, false, "a(RecommendsBean,a$a)", new Class[]{RecommendsBean.class, TaskEndCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
        ConcurrentHashMap<Integer, RecommendsExtendedData> extendedDataMap = placeConfigCache.extendedDataMap;
        // Place-level extended data wins: if it is valid, nothing is read from AppInfo and the
        // step ends immediately.
        RecommendsExtendedData placeExtendedData = (extendedDataMap != null && !extendedDataMap.isEmpty()) ? placeConfigCache.extendedDataMap.get(Integer.valueOf(this.placeId)) : null;
        if (placeExtendedData != null && !placeExtendedData.isErrorData()) {
            WMRLog.i(getLogTag(), "音频信息 使用位置下的");
            taskEndCallback.end();
            return;
        }
        WMRLog.i(getLogTag(), "音频信息 去AppInfo下找");
        OperationalCommonBos operationalCommonBos = OperationalCommonBos.INSTANCE;
        int i = this.placeId;
        // A null or empty extraBos yields a null loader instead of an exception.
        RecommendDataLoader recommendDataLoader = (operationalCommonBos.extraBos == null || operationalCommonBos.extraBos.isEmpty()) ? null : operationalCommonBos.extraBos.get(i);
        if (recommendDataLoader == null) {
            WMRLog.i(getLogTag(), "音频信息 未找到1");
            taskEndCallback.end();
            return;
        }
        Map<Integer, AppInfoBean> map = recommendDataLoader.appInfoMap;
        // An empty map and a missing appID both end the step, so the lookup below runs only for a
        // key that is present.
        if (WMRCollectionUtil.isEmpty(map) || !map.containsKey(Integer.valueOf(recommendsBean.getAppID()))) {
            WMRLog.i(getLogTag(), "音频信息 未找到2");
            taskEndCallback.end();
            return;
        }
        AppInfoBean appInfoBean = map.get(Integer.valueOf(recommendsBean.getAppID()));
        String extendedData = appInfoBean.getExtendedData();
        if (TextUtils.isEmpty(extendedData)) {
            WMRLog.i(getLogTag(), "音频信息 为空");
            taskEndCallback.end();
            return;
        }
        // A parse failure and data marked as error are treated alike.
        RecommendsExtendedData recommendsExtendedData = WMRGsonUtil.fromJson(extendedData, RecommendsExtendedData.class);
        if (recommendsExtendedData == null || recommendsExtendedData.isErrorData()) {
            WMRLog.i(getLogTag(), "音频信息 AppInfo也未找到");
            taskEndCallback.end();
            return;
        }
        String audioUrl = recommendsExtendedData.getAudioUrl();
        // Same layout as the image paths: savePath + identifier + "/" + the URL's file name, so a
        // bean's audio and images share one directory.
        String audioPath = this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(audioUrl);
        // Duration and local path are set before the existence check, so the bean carries them
        // whether the file is reused or downloaded.
        recommendsBean.setSoundDuration(recommendsExtendedData.getAudioDuration());
        recommendsBean.setLocalSoundPath(audioPath);
        if (WMRFileUtil.checkFile(audioPath)) {
            WMRLog.i(getLogTag(), "音频存在");
            taskEndCallback.end();
        } else {
            // The end callback is handed to AudioDownloadCallback instead of being called here, so
            // the image step is left to that callback.
            DownloadImpl.getInstance().download(recommendsBean, recommendsExtendedData.getAudioUrl(), this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(audioUrl), new AudioDownloadCallback(this, taskEndCallback));
        }
    }

    /**
     * Handles the head of curDownloadList without removing it: first an optional audio step, then
     * the image step held in the TaskEndCallback built below. The image step removes the head
     * after a reused image, or when a bean's image types run out, and then calls downloadNext
     * again, so this method acts as the loop over the queue. When the queue is empty, it clears
     * the busy flag and ends the caller's callback.
     */
    public final void downloadNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (WMRCollectionUtil.isEmpty(this.curDownloadList)) {
            WMRLog.i(getLogTag(), "无数据进行下载");
            this.canNotProcessList = false;
            WMRLog.i(getLogTag(), "canNotProcessList:" + this.canNotProcessList);
            if (this.processData != null) {
                this.processData.end();
                this.processData = null;
                return;
            }
            return;
        }
        // The head is read, not removed; removal belongs to the image step, so the bean stays
        // queued while its files download.
        final RecommendsBean recommendsBean = (RecommendsBean) this.curDownloadList.get(0);
        WMRLog.i(getLogTag(), "有数据要下载,bean = " + WMRGsonUtil.getGson().toJson(recommendsBean));
        // prepareDownloadList never queues null beans.
        if (recommendsBean == null) {
            return;
        }
        // Image step run after the audio step ends.
        final TaskEndCallback iProcessData = new TaskEndCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void end() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                OnlineRecommendsProcessor processor = OnlineRecommendsProcessor.this;
                // Multi-image beans reload the placement's image type list each time, as a copy,
                // because downloadImages consumes it. A missing config gives an empty list, which
                // makes downloadImages drop the bean at once and move on.
                if (processor.multiImage) {
                    PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
                    int i = OnlineRecommendsProcessor.this.placeId;
                    PlaceConfig config = (WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs) || placeConfigCache.placeConfigs.get(Integer.valueOf(i)) == null) ? null : placeConfigCache.placeConfigs.get(Integer.valueOf(i));
                    processor.imageTypeList = config == null ? new ArrayList<Integer>() : new ArrayList<>(config.getImageTypeList());
                    OnlineRecommendsProcessor.this.downloadImages(recommendsBean);
                    return;
                }
                DownloadListCallback downloadListCallback = new DownloadListCallback(processor);
                // Same path that prepareDownloadList stored with setLocalImagePath.
                String imagePath = processor.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(recommendsBean.getDownloadResourceUrl());
                // An existing file skips the download: the head is removed and the next bean
                // starts straight away, on this thread.
                if (WMRFileUtil.checkFile(imagePath)) {
                    WMRLog.i(processor.getLogTag(), "图片存在");
                    if (WMRCollectionUtil.isEmpty(processor.curDownloadList)) {
                        WMRLog.i(processor.getLogTag(), "无下载数据进行移除");
                    } else {
                        processor.curDownloadList.remove(0);
                    }
                    processor.downloadNext();
                    return;
                }
                DownloadImpl.getInstance().download(recommendsBean, recommendsBean.getDownloadResourceUrl(), imagePath, downloadListCallback);
            }
        };
        PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
        int i = this.placeId;
        // Audio from the recommend data is only used when the place's audio mode is 1
        boolean useRecommendAudio = false;
        // Any exception, such as a null config for this placeId, leaves useRecommendAudio false,
        // so audio is skipped and the image step runs.
        try {
            useRecommendAudio = !WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs) && placeConfigCache.placeConfigs.get(Integer.valueOf(i)).getAudioMode() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!useRecommendAudio) {
            WMRLog.i(getLogTag(), "音频模式：非优先使用推荐数据，不继续接下里的逻辑");
            iProcessData.end();
            return;
        }
        // Without extended data on the bean, audio is looked up through loadAudioFromAppInfo
        // instead.
        if (TextUtils.isEmpty(recommendsBean.getExtendedData())) {
            WMRLog.i(getLogTag(), "无拓展数据");
            loadAudioFromAppInfo(recommendsBean, iProcessData);
            return;
        }
        RecommendsExtendedData recommendsExtendedData = WMRGsonUtil.fromJson(recommendsBean.getExtendedData(), RecommendsExtendedData.class);
        // Unparsable or error-marked data falls back the same way.
        if (recommendsExtendedData == null || recommendsExtendedData.isErrorData()) {
            WMRLog.i(getLogTag(), "推荐数据下音频信息异常");
            loadAudioFromAppInfo(recommendsBean, iProcessData);
            return;
        }
        WMRLog.i(getLogTag(), "从推荐数据处理音频下载逻辑");
        String audioUrl = recommendsExtendedData.getAudioUrl();
        String audioPath = this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(audioUrl);
        recommendsBean.setSoundDuration(recommendsExtendedData.getAudioDuration());
        recommendsBean.setLocalSoundPath(audioPath);
        if (WMRFileUtil.checkFile(audioPath)) {
            WMRLog.i(getLogTag(), "音频存在");
            iProcessData.end();
            return;
        }
        DownloadImpl.getInstance().download(recommendsBean, recommendsExtendedData.getAudioUrl(), this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(audioUrl), new AudioDownloadCallback(this, iProcessData));
    }

    /**
     * Fetches the current bean's images one type at a time from the front of imageTypeList. Each
     * type is looked up in the bean's URL map and in the local path map set by
     * prepareDownloadList. A file already on disk, or a finished download whether it succeeded or
     * failed, removes that type and recurses. When the list is empty, the bean is removed from the
     * queue and downloadNext moves on. Example: types [1, 2] with the file for 1 already on disk
     * fetch only 2, then remove the bean.
     */
    public final void downloadImages(RecommendsBean recommendsBean) {
        if (PatchProxy.proxy(new Object[]{recommendsBean}, this, changeQuickRedirect, false, "a(RecommendsBean)", new Class[]{RecommendsBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<Integer, String> urlMap = recommendsBean.getDownloadResourceUrlMap();
        if (WMRCollectionUtil.isEmpty(this.imageTypeList)) {
            if (WMRCollectionUtil.isEmpty(this.curDownloadList)) {
                WMRLog.i(getLogTag(), "无下载数据进行移除");
            } else {
                this.curDownloadList.remove(0);
            }
            downloadNext();
            return;
        }
        Integer imageType = this.imageTypeList.get(0);
        String url = urlMap.get(imageType);
        String localPath = recommendsBean.getLocalImagePathMap().get(imageType);
        if (WMRFileUtil.checkFile(localPath)) {
            WMRLog.i(getLogTag(), "图片存在");
            this.imageTypeList.remove(0);
            downloadImages(recommendsBean);
            return;
        }
        DownloadImpl.getInstance().download(recommendsBean, url, localPath, new IDownloadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void fail(RecommendsBean bean, String errorCode, String errorMsg) {
                if (PatchProxy.proxy(new Object[]{bean, errorCode, errorMsg}, this, changeQuickRedirect, false, "fail(RecommendsBean,String,String)", new Class[]{RecommendsBean.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                WMRLog.i(OnlineRecommendsProcessor.this.getLogTag(), "download fail:" + WMRGsonUtil.getGson().toJson(bean));
                WMRLog.i(OnlineRecommendsProcessor.this.getLogTag(), "download fail errorMsg:" + errorMsg);
                WMRLog.i(OnlineRecommendsProcessor.this.getLogTag(), "download fail errorCode:" + errorCode);
                // A failure still advances to the next type, so one bad image does not stop the
                // bean or the queue.
                if (!WMRCollectionUtil.isEmpty(OnlineRecommendsProcessor.this.imageTypeList)) {
                    OnlineRecommendsProcessor.this.imageTypeList.remove(0);
                    OnlineRecommendsProcessor.this.downloadImages(bean);
                }
            }

            @Override
            public final void success(RecommendsBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "success(RecommendsBean)", new Class[]{RecommendsBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                WMRLog.i(OnlineRecommendsProcessor.this.getLogTag(), "download success:" + WMRGsonUtil.getGson().toJson(bean));
                // Success advances in exactly the same way as failure.
                if (!WMRCollectionUtil.isEmpty(OnlineRecommendsProcessor.this.imageTypeList)) {
                    OnlineRecommendsProcessor.this.imageTypeList.remove(0);
                    OnlineRecommendsProcessor.this.downloadImages(bean);
                }
            }

            @Override
            public final void start(RecommendsBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "start(RecommendsBean)", new Class[]{RecommendsBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                WMRLog.i(OnlineRecommendsProcessor.this.getLogTag(), "download start:" + WMRGsonUtil.getGson().toJson(bean));
            }
        });
    }

    /**
     * Entry point for a new list. It refuses to start while a run is active, then filters in two
     * layers: first by validity, appID and install state, then by the placement's blacklist. The
     * survivors go to prepareDownloadList, which starts the downloads.
     */
    public final void process(List recommends, RecommendDataLoader.ProcessCallback processCallback) {
        if (PatchProxy.proxy(new Object[]{recommends, processCallback}, this, changeQuickRedirect, false, "a(List,g$a)", new Class[]{List.class, RecommendDataLoader.ProcessCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The early exits below end this call's callback directly, leaving a running run's callback in place.
        if (WMRCollectionUtil.isEmpty(recommends)) {
            WMRLog.i(getLogTag(), "当前数据为空");
            if (processCallback != null) {
                processCallback.end();
                return;
            }
            return;
        }
        WMRLog.i(getLogTag(), "canNotProcessList:" + this.canNotProcessList);
        if (this.canNotProcessList) {
            if (processCallback != null) {
                processCallback.end();
                return;
            }
            return;
        }
        // From here the run owns the flag and the callback until prepareDownloadList or
        // downloadNext finds nothing to do.
        this.canNotProcessList = true;
        this.processData = processCallback;
        WMRLog.i(getLogTag(), "【过滤数据】");
        ArrayList filtered = new ArrayList();
        for (int i = 0; i < recommends.size(); i++) {
            RecommendsBean recommendsBean = (RecommendsBean) recommends.get(i);
            if (recommendsBean != null) {
                // Beans for which needsImageUpdate reports true against the placement's image
                // types are logged and skipped.
                if (recommendsBean.needsImageUpdate(false, this.placeConfig.getImageTypeList())) {
                    WMRLog.e(getLogTag(), "error bean:" + WMRGsonUtil.getGson().toJson(recommendsBean));
                } else if (recommendsBean.getAppID() != SourceDataManager.getInstance().businessId) {
                    // Tag 3 beans are kept without any install check.
                    if (recommendsBean.getTag() == 3) {
                        WMRLog.e(getLogTag(), "是强推产品:" + recommendsBean.getPackageNameKey());
                        WMRLog.i(getLogTag(), "add：" + recommendsBean.getPackageNameKey());
                        filtered.add(recommendsBean);
                    } else {
                        InstalledAppsConfig installedAppsConfig = InstalledAppsConfig.getInstance();
                        String packageNameKey = recommendsBean.getPackageNameKey();
                        boolean installed;
                        // When the installed list is enabled, it alone decides and a null list
                        // counts as nothing installed; otherwise WMRApkUtil.isInstalled decides
                        // using the application context.
                        if (installedAppsConfig.installedListEnabled) {
                            if (installedAppsConfig.installedPackages == null) {
                                installedAppsConfig.installedPackages = new ArrayList<>();
                            }
                            installed = installedAppsConfig.installedPackages.contains(packageNameKey);
                        } else {
                            installed = WMRApkUtil.isInstalled(BBModuleManager.getContext().getApplicationContext(), packageNameKey);
                        }
                        if (!installed) {
                            WMRLog.i(getLogTag(), "add：" + recommendsBean.getPackageNameKey());
                            filtered.add(recommendsBean);
                        }
                    }
                }
            }
        }
        WMRLog.i(getLogTag(), "第一层过滤后:" + WMRGsonUtil.getGson().toJson(filtered));
        WMRLog.i(getLogTag(), "第一层过滤后 size:" + filtered.size());
        // Only the first run's result is kept, since later runs find the list non-null.
        if (this.firstFilterList == null) {
            this.firstFilterList = new ArrayList();
            this.firstFilterList.addAll(filtered);
        }
        List blackList = null;
        ABTestManager.getInstance();
        if (this.placeId == 10001) {
            WMRLog.i("WMR_AB测", "isContrast:false");
        }
        BlackListCache blackListCache = BlackListCache.getInstance();
        int placeId = this.placeId;
        // The first cache entry whose type equals placeId supplies the blacklist; no match leaves
        // it null, which skips all blacklist handling below.
        if (!WMRCollectionUtil.isEmpty(blackListCache.caches)) {
            Iterator it = blackListCache.caches.iterator();
            while (it.hasNext()) {
                BlackListCacheBean blackListCacheBean = (BlackListCacheBean) it.next();
                if (blackListCacheBean != null && placeId == blackListCacheBean.getType()) {
                    blackList = blackListCacheBean.getBlackList();
                    break;
                }
            }
        }
        WMRLog.i(getLogTag(), "当前黑名单:" + WMRGsonUtil.getGson().toJson(blackList));
        WMRLog.i(getLogTag(), "处理黑名单逻辑");
        if (WMRCollectionUtil.isEmpty(blackList)) {
            WMRLog.i(getLogTag(), "黑名单为空，停止处理黑名单逻辑");
        } else {
            // allBlocked stays true when filtered is empty; otherwise it stays true only when
            // idents is non-empty and holds every filtered identifier. Example: filtered A, B with
            // idents [A, B] clears the blacklist so both stay; with idents [A], the blacklist is
            // kept and A can be removed further down.
            ArrayList idents = BlackListUtil.filterDepletedIdents(blackList);
            // The blacklist is cleared when there is no data or every item of it is blacklisted
            boolean allBlocked = true;
            if (!WMRCollectionUtil.isEmpty(filtered)) {
                allBlocked = !WMRCollectionUtil.isEmpty(idents);
                if (allBlocked) {
                    for (Object bean : filtered) {
                        if (!idents.contains(((RecommendsBean) bean).getIdentifier())) {
                            allBlocked = false;
                            break;
                        }
                    }
                }
            }
            if (!allBlocked) {
                WMRLog.i(getLogTag(), "黑名单更新数据");
                // Entries whose ident matches a candidate but whose updateTime differs are
                // dropped, so a recommendation whose updateTime changed is no longer held back by
                // its old entry.
                if (!WMRCollectionUtil.isEmpty(filtered) && !WMRCollectionUtil.isEmpty(blackList)) {
                    Iterator it2 = filtered.iterator();
                    while (it2.hasNext()) {
                        RecommendsBean candidate = (RecommendsBean) it2.next();
                        Iterator it3 = blackList.iterator();
                        while (it3.hasNext()) {
                            BlackListBean blackListBean = (BlackListBean) it3.next();
                            if (TextUtils.equals(blackListBean.getIdent(), candidate.getIdentifier()) && blackListBean.getUpdateTime() != candidate.getUpdateTime()) {
                                it3.remove();
                            }
                        }
                    }
                }
                WMRLog.i(getLogTag(), "剔除掉更新时间不同的黑名单数据");
                // The trimmed list is written back under this placeId; if trimming emptied it,
                // nothing is saved.
                if (!WMRCollectionUtil.isEmpty(blackList)) {
                    BlackListCache.getInstance().updateBlackList(this.placeId, blackList);
                    WMRLog.i(getLogTag(), "保存黑名单数据");
                }
            } else {
                WMRLog.i(getLogTag(), "黑名单清空");
                // Clearing empties the local list, so the filter below removes nothing and
                // updateBlackList is not called in this branch.
                blackList.clear();
            }
        }
        if (WMRCollectionUtil.isEmpty(filtered)) {
            WMRLog.i(getLogTag(), "无数据进行黑名单过滤");
        } else if (!WMRCollectionUtil.isEmpty(blackList)) {
            // A bean is removed only when its identifier matches an entry whose showNumIsDepleted
            // is true; matching entries with shows left keep it.
            for (int i = 0; i < blackList.size(); i++) {
                BlackListBean blackListBean = (BlackListBean) blackList.get(i);
                Iterator it4 = filtered.iterator();
                while (it4.hasNext()) {
                    if (TextUtils.equals(((RecommendsBean) it4.next()).getIdentifier(), blackListBean.getIdent()) && blackListBean.showNumIsDepleted()) {
                        it4.remove();
                    }
                }
            }
        } else {
            WMRLog.i(getLogTag(), "无黑名单数据");
        }
        prepareDownloadList(filtered);
    }

    /**
     * Builds the queue for this run: non-null beans in input order, at most showCount of them, and
     * with showCount above 1 no two sharing an appID. Each queued bean gets its local image path
     * or per-type path map. Example: showCount 2 with appIDs 5, 5, 7, 9 queues 5 and 7; showCount
     * 1 queues only the first bean. The queue is then copied into the placement's prepared-list
     * cache and saved on a worker thread before downloadNext starts.
     */
    public final void prepareDownloadList(ArrayList beans) {
        if (PatchProxy.proxy(new Object[]{beans}, this, changeQuickRedirect, false, "a(ArrayList)", new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty input finishes the run here: the busy flag is cleared and the caller's callback
        // is ended once.
        if (WMRCollectionUtil.isEmpty(beans)) {
            WMRLog.i(getLogTag(), "无数据需进行下载过滤逻辑");
            this.canNotProcessList = false;
            WMRLog.i(getLogTag(), "canNotProcessList:" + this.canNotProcessList);
            if (this.processData != null) {
                this.processData.end();
                this.processData = null;
                return;
            }
            return;
        }
        // A new list replaces any queue left from earlier runs.
        this.curDownloadList = new ArrayList();
        WMRLog.i(getLogTag(), "重置mCurDownloadList");
        for (int i = 0; i < beans.size(); i++) {
            RecommendsBean recommendsBean = (RecommendsBean) beans.get(i);
            if (recommendsBean != null) {
                int appID = recommendsBean.getAppID();
                boolean duplicate = false;
                // Duplicate appIDs are checked only when showCount exceeds 1; with 1, the cap
                // below already keeps a single bean.
                if (!WMRCollectionUtil.isEmpty(this.curDownloadList) && this.showCount > 1) {
                    int j = 0;
                    while (true) {
                        if (j >= this.curDownloadList.size()) {
                            break;
                        }
                        if (((RecommendsBean) this.curDownloadList.get(j)).getAppID() != appID) {
                            j++;
                        } else {
                            WMRLog.i(getLogTag(), "存在单次展示多条相同数据情况，这里进行去重，appID:" + appID);
                            duplicate = true;
                            break;
                        }
                    }
                }
                if (!duplicate) {
                    // Beans beyond showCount are skipped, but the loop still walks the whole
                    // input.
                    if (this.curDownloadList.size() < this.showCount) {
                        if (this.multiImage) {
                            // One path for each image type key in the URL map, so downloadImages
                            // finds local paths only for types the bean has URLs for.
                            HashMap localPathMap = new HashMap();
                            for (Integer imageType : recommendsBean.getDownloadResourceUrlMap().keySet()) {
                                localPathMap.put(imageType, this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(recommendsBean.getDownloadResourceUrlMap().get(imageType)));
                            }
                            recommendsBean.setLocalImagePathMap(localPathMap);
                        } else {
                            recommendsBean.setLocalImagePath(this.savePath + recommendsBean.getIdentifier() + "/" + WMRStringUtil.getFileName(recommendsBean.getDownloadResourceUrl()));
                        }
                        this.curDownloadList.add(recommendsBean);
                    }
                }
            }
        }
        BlackListCache blackListCache = BlackListCache.getInstance();
        int placeId = this.placeId;
        ArrayList downloadList = this.curDownloadList;
        // The cache update runs while holding the BlackListCache monitor; the stored list is a
        // copy, so later removals from curDownloadList do not change it.
        synchronized (blackListCache) {
            ArrayList preparedList = new ArrayList(downloadList);
            boolean found = false;
            Iterator it5 = blackListCache.unusedCaches.iterator();
            while (it5.hasNext()) {
                PreparedListCacheBean preparedListCacheBean = (PreparedListCacheBean) it5.next();
                // Every entry with a matching type gets the new list; a new entry is added only if
                // none matched.
                if (preparedListCacheBean != null && placeId == preparedListCacheBean.getType()) {
                    preparedListCacheBean.setPreparedList(preparedList);
                    found = true;
                }
            }
            if (!found) {
                PreparedListCacheBean newCacheBean = new PreparedListCacheBean();
                newCacheBean.setType(placeId);
                newCacheBean.setPreparedList(preparedList);
                blackListCache.unusedCaches.add(newCacheBean);
            }
            // The JSON is built here from downloadList, before downloadNext can start removing its
            // items.
            WMRThreadUtil.postWorkThread(new SavePreparedDataTask(blackListCache, WMRGsonUtil.getGson().toJson(downloadList), placeId));
        }
        downloadNext();
    }

    /**
     * Prefix plus tagName, used as the tag for every log line in this class; a null tagName gives
     * the text null after the prefix.
     */
    public final String getLogTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "WMR_在线数据_" + this.tagName;
    }
}
