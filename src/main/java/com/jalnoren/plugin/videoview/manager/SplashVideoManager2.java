/*
 * Manages the splash-screen material: it picks which resource to show at launch, downloads
 * material for later launches, and keeps a separately downloaded default video up to date.
 * initData reads the last assembled list from disk and uses a random seed to pick currentBean,
 * then calls requestData. requestData fetches the remote list, or falls back to the cached one,
 * and feeds it to handleNetData. handleNetData starts a chained walk: startHandleData, then
 * processNextBean, then downloadResource or downloadPic, then back to processNextBean. Each
 * download callback advances the walk, and finishHandleData saves the result. Flags set along the
 * way are consumed later by clearUnusedFiles, and the getters report on the pick that initData
 * made.
 */
package com.jalnoren.plugin.videoview.manager;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Range;

import com.jalnoren.app.C;
import com.jalnoren.plugin.videoview.analysis.VideoAnalytics;
import com.jalnoren.plugin.videoview.bean.ConfigVideoBean;
import com.jalnoren.plugin.videoview.bean.SplashDataBean;
import com.jalnoren.plugin.videoview.bean.VideoDecoderInfo;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.DateUtil;
import com.jalnoren.utils.IOUtil;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SDCardUtil;
import com.jalnoren.utils.ScreenUtil;
import com.jalnoren.utils.StringUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.util.FileUtils;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;
import com.ralbetec.jalnoren.network.BaseSimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * @desc : 开启管理者,专门用来在发现管理startMV的下载和生成相关信息的管理类
 */
public class SplashVideoManager2 {

    /**
     * Root folder for downloaded material. Files are stored under their URL's file name, so the
     * same URL always maps to the same path, and the existence check before each download turns a
     * repeat into a skip.
     */
    private static final String materialDir = C.Path.SELF_PATH + "/splash/material/";
    /**
     * Holds the two JSON caches: the raw network payload (NET_DATA_FILE) and the filtered list
     * left after processing (ASSEMBLED_DATA_FILE).
     */
    private final static String dataDir = C.Path.SELF_PATH + "/splash/material/data/";
    public final static String NET_DATA_FILE = "data.json";
    public final static String ASSEMBLED_DATA_FILE = "after_assemble_data.json";

    public final static int RES_TYPE_VIDEO = 1;
    public final static int RES_TYPE_IMAGE = 2;
    public static final int TYPE_INVALID = -1;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile SplashVideoManager2 instance = null;

    private SplashVideoManager2() {
    }

    /**
     * Cursor into assembledList for the download walk. startHandleData sets it to -1 so that the
     * first processNextBean call moves it to 0.
     */
    private int dataIndex = 0;
    /**
     * The resource chosen for this launch. It is assigned only in initData and only from the
     * cached list, so newly fetched data affects a later launch rather than the current one.
     */
    private SplashDataBean.SplashBean currentBean;
    /**
     * Set while a download walk is running. startHandleData ignores calls while it is true, and
     * finishHandleData clears it when the cursor passes the end of the list.
     */
    private boolean isHandling = false;
    /**
     * Read from ASSEMBLED_DATA_FILE in initData. It is reused as-is when the network fails or when
     * the network payload matches the saved one.
     */
    private List<SplashDataBean.SplashBean> oldDataList;// 老数据集合
    private List<SplashDataBean.SplashBean> assembledList;// 处理完之后的最终数据集合
    /**
     * Width and height of the video that getResName resolved, filled in as a side effect of that
     * call. It stays null until getResName handles a video resource.
     */
    private List<Integer> curResolution;
    /**
     * Built lazily, once, by loadVideoDecoderInfo. After that the list is reused for every
     * resolution check in this process.
     */
    private List<VideoDecoderInfo> decoderInfoList;// 解码器使用情况
    /**
     * Set when the network returns no usable entries. clearUnusedFiles reads the flag, resets it,
     * and empties materialDir.
     */
    private boolean needClearNonDefault = false;// 是否删除不是默认的素材文件夹
    /**
     * Set when the remote config has no entry. clearUnusedFiles then empties the folder used for
     * the default video.
     */
    private boolean needClearDefault = false;// 是否删除默认的素材文件夹
    /**
     * Updated only when a primary download completes. It is sent to VideoAnalytics so that the
     * downloaded resource can be matched to the one later shown.
     */
    String currentResId = "";// 当前下载资源ID,用来统计与启动资源匹配保证ABC测试生效

    /**
     * 每次启动生成一个随机seed，范围0-99，按各资源的累计概率与seed比较选中资源
     */
    private final int seed = new Random().nextInt(100);

    /**
     * 获取视频编解码器的解码能力
     */
    private void loadVideoDecoderInfo() {
        // Returns early once the list exists, so the codec enumeration runs at most once even
        // though isResolutionSupported calls this for every check.
        if (decoderInfoList != null) {
            LogUtil.e("BB_VideoView", "videoDecoderInfoList != null");
            return;
        }
        decoderInfoList = new ArrayList<>();
        LogUtil.e("BB_VideoView", "获取videoDecoderInfoList信息");
        // Enumerates all codecs and keeps only decoders that handle "video/avc" (H.264). For each
        // one it records the supported width, height and frame-rate ranges.
        for (MediaCodecInfo codecInfo : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (codecInfo.isEncoder()) {
                continue;
            }
            for (String type : codecInfo.getSupportedTypes()) {
                if (type.equalsIgnoreCase("video/avc")) {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                    LogUtil.e("BB_VideoView", "Codec: " + codecInfo.getName());
                    Range<Integer> supportedWidths = videoCapabilities.getSupportedWidths();
                    LogUtil.e("BB_VideoView", "supportedWidths 最小 =  " + supportedWidths.getLower());
                    LogUtil.e("BB_VideoView", "supportedWidths 最大 =  " + supportedWidths.getUpper());
                    Range<Integer> supportedHeights = videoCapabilities.getSupportedHeights();
                    LogUtil.e("BB_VideoView", "supportedHeights 最小 =  " + supportedHeights.getLower());
                    LogUtil.e("BB_VideoView", "supportedHeights 最大 =  " + supportedHeights.getUpper());
                    Range<Integer> supportedFrameRates = videoCapabilities.getSupportedFrameRates();
                    LogUtil.e("BB_VideoView", "supportedFrames 最小 =  " + supportedFrameRates.getLower());
                    LogUtil.e("BB_VideoView", "supportedFrames 最大 =  " + supportedFrameRates.getUpper());
                    VideoDecoderInfo decoderInfo = new VideoDecoderInfo();
                    decoderInfo.setName(codecInfo.getName());
                    decoderInfo.setSupportedHeights(supportedHeights);
                    decoderInfo.setSupportedWidths(supportedWidths);
                    decoderInfo.setSupportedFrames(supportedFrameRates);
                    decoderInfoList.add(decoderInfo);
                }
            }
        }
    }

    /**
     * 请求失败或者无网络时，处理旧数据
     */
    private void useOldData() {
        LogUtil.e("BB_VideoView", "请求失败或者无网络时，处理旧数据");
        // With nothing cached there is nothing to download or refresh, so the walk is not started.
        if (oldDataList == null || oldDataList.isEmpty()) {
            LogUtil.e("BB_VideoView", "本地数据为空，不进行接下来操作");
            return;
        }
        // Uses the cached list directly. It was already filtered by validity period when it was
        // assembled and is not filtered again here.
        assembledList = oldDataList;
        startHandleData();
    }

    /**
     * 挨个处理，开启递归方式处理
     */
    private void processNextBean() {
        // Advances the walk and stops it past the end. Every download path returns here through
        // its callback or an immediate call, which is how the list is processed one entry at a
        // time. Example: with 3 entries, the calls with dataIndex 0, 1 and 2 download, and the
        // call that reaches 3 finishes.
        dataIndex += 1;
        if (dataIndex >= assembledList.size()) {
            finishHandleData();
            return;
        }
        SplashDataBean.SplashBean item = assembledList.get(dataIndex);
        LogUtil.e("BB_VideoView", "handlerNextData bean= " + JsonUtil.toJson(item));
        downloadResource(item);
    }

    /**
     * 判断设备是否支持该分辨率
     *
     * @param resolution 分辨率
     */
    private boolean isResolutionSupported(String resolution) {
        // parseResolution runs inside the try below, so a NumberFormatException from it is
        // treated as unsupported.
        try {
            // A null result means the string is empty, does not have exactly two parts, or has a
            // value of zero or less. A non-numeric part throws from parseInt, and the catch below
            // turns that into false.
            List<Integer> resList = parseResolution(resolution);
            if (resList == null) {
                return false;
            }
            loadVideoDecoderInfo();
            return isDecoderSupported(resList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开始处理数据
     */
    private void startHandleData() {
        LogUtil.e("BB_VideoView", "startHandlerData: ");
        // The guard stops a second walk from resetting dataIndex while a first one is still in
        // flight.
        if (!isHandling) {
            isHandling = true;
            // Starts at -1 because processNextBean increments before reading the entry, so the
            // first entry handled is index 0.
            dataIndex = -1;
            processNextBean();
        }
    }

    /**
     * 双重判空、线程安全，保证单例
     *
     * @return SplashVideoManager2
     */
    public static SplashVideoManager2 getInstance() {
        if (instance == null) {
            synchronized (SplashVideoManager2.class) {
                if (instance == null) {
                    instance = new SplashVideoManager2();
                }
            }
        }
        return instance;
    }

    public String getCurrentResId() {
        // Falls back to a fixed placeholder string when initData picked no resource.
        return currentBean == null ? "未定义" : currentBean.getResID();
    }

    public List<Integer> getCurResolution() {
        return curResolution;
    }

    /**
     * 获取最终的资源路径给到启动展示文件
     *
     * @return 返回的格式可以是'图片'或'视频',返回的是路径完整路径，便于查找
     */
    public String getResName() {
        if (currentBean == null) {
            LogUtil.e("BB_VideoView", "getResName: is null");
            return "";
        }
        if (RES_TYPE_VIDEO == currentBean.getResType()) {
            // Runs selectResUrl again with the current screen and decoder state, so it resolves to
            // the same file name that downloadResource used when it chose between the widescreen
            // and default URLs. The returned path points to where that file would be, whether or
            // not it exists yet.
            Pair<Boolean, String> resUrlPair = selectResUrl(currentBean);
            if (resUrlPair == null) {
                return "";
            }
            String resPath = materialDir + StringUtil.getFileName(resUrlPair.second);
            // The Pair's first value tells which variant was chosen: true means widescreen, so the
            // widescreen resolution is parsed; otherwise the default resolution is used.
            if (resUrlPair.first) {
                curResolution = parseResolution(currentBean.getWideScreenResolution());
            } else {
                curResolution = parseResolution(currentBean.getDefaultResolution());
            }
            LogUtil.e("BB_VideoView", "getResName:" + resPath);
            for (Integer resolution : curResolution) {
                LogUtil.e("BB_VideoView", "curVideoResResolution:" + resolution);
            }
            return resPath;
        } else if (RES_TYPE_IMAGE == currentBean.getResType()) {
            // Images need no resolution check; the path is built straight from the resource URL's
            // file name.
            String resPath = materialDir + StringUtil.getFileName(currentBean.getResUrl());
            LogUtil.e("BB_VideoView", "getResName:" + resPath + " checkFile ");
            return resPath;
        }
        return "";
    }

    /**
     * 读取配置，下载默认的视频
     */
    public void getDefaultData2() {
        LogUtil.w("BB_VideoView", "getDefaultData() called");
        if (!NetUtil.isNetActive()) {
            return;
        }
        // Reads the "matrix_startMV" config entry. A null result means there is no default video,
        // so it is marked for deletion instead of refreshed.
        ConfigVideoBean configBean = ConfigManager.getInstance().getConfig("matrix_startMV", null, ConfigVideoBean.class);
        LogUtil.e("BB_VideoView", JsonUtil.toJson(configBean));
        if (configBean != null) {
            long remoteTime;
            long localTime;
            // Turns the config's "yyyy-MM-dd" date into seconds since the epoch. If parsing fails
            // the value is 0.
            Date date = DateUtil.getDateByFormat(configBean.getTimeStamp(), "yyyy-MM-dd");
            long time;
            if (date != null) {
                time = date.getTime() / 1000;
            } else {
                time = 0;
            }
            String videoUrl = configBean.getAnim();
            String language = UIUtil.getLanguage();
            localTime = VideoCacheUtil.getLocalTime(language);
            remoteTime = VideoCacheUtil.getRemoteTime(language);
            // Downloads only when a URL exists and the stored state disagrees with the config: no
            // remote time stored, local and remote times differ, or the stored remote time differs
            // from the config date. Example: if both stored times already equal the config value T
            // (and T is non-zero), nothing is downloaded.
            if (!TextUtils.isEmpty(videoUrl) && (remoteTime == 0 || localTime != remoteTime || remoteTime != time)) {
                // 需要下载视频
                LogUtil.e("BB_VideoView", "准备下载默认视频");
                downloadDefaultVideo(videoUrl, time);
            }
        } else {
            needClearDefault = true;
            LogUtil.e("BB_VideoView", "无数据返回时，清空本地视频文件");
        }
    }

    /**
     * 初始化数据，第一时间读取本地老数据
     */
    public void initData() {
        // International builds skip splash material completely. getResType returns TYPE_INVALID
        // for them too.
        if (ApkUtil.isInternationalApp()) {
            LogUtil.e("BB_VideoView", "海外环境 return");
            return;
        }
        // A missing or unreadable file gives back whatever text was read, and the JSON parse below
        // may then produce null. The null check afterwards covers that.
        String json = readDataFile(ASSEMBLED_DATA_FILE);
        oldDataList = JsonUtil.fromJson(json, new TypeToken<List<SplashDataBean.SplashBean>>() {
        }.getType());
        LogUtil.e("BB_VideoView", "当前seed的值为 【" + seed + " 】");
        if (oldDataList != null && !oldDataList.isEmpty()) {
            // 概率在每一个bean中保留，按累计概率与seed比较拿到最终使用的资源数据bean
            int total = 0;
            // Entries outside their validity period are skipped without adding their probability,
            // so the remaining entries cover the range. Example: probabilities 30 and 50 with seed
            // 40: first entry 40 <= 0+30 fails and total becomes 30; second entry 40 <= 30+50
            // passes and is picked. If the probabilities add up to less than the seed, nothing is
            // picked and currentBean stays null.
            for (SplashDataBean.SplashBean item : oldDataList) {
                if (!isInValidPeriod(item)) {
                    continue;
                }
                if (seed <= total + item.getProbability()) {
                    currentBean = item;
                    break;
                } else {
                    total += item.getProbability();
                }
            }
        } else {
            LogUtil.e("BB_VideoView", "oldData is empty");
        }
        // 请求网络
        SplashVideoManager2.getInstance().requestData();
    }

    public String getPicPath() {
        if (currentBean == null) {
            return "";
        }
        // The theme picture shares materialDir with the main resource and is also keyed by its
        // URL's file name, matching where downloadPic saved it.
        return materialDir + StringUtil.getFileName(currentBean.getPicUrl());
    }

    /**
     * 外部 - 请求网络数据
     */
    public void requestData() {
        // Without a network connection the cached list is processed straight away, and a failure
        // event is recorded.
        if (!NetUtil.isNetActive()) {
            LogUtil.e("BB_VideoView", "无网络");
            AnalysisManager.recordEvent("E502035D7_7780_4227_BE65_FED62F14B0FD", "失败");
            useOldData();
            return;
        }
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // handleNetData, file checks and download scheduling start from the main thread.
        OpenCartoonManager.getInstance().getApi().getOpenCartoonData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BBResponse<SplashDataBean>>() {
                    @Override
                    public void onNext(BBResponse<SplashDataBean> response) {
                        LogUtil.e("BB_VideoView", JsonUtil.toJson(response));
                        try {
                            // A successful response with no data or no data set is treated as an
                            // empty list rather than a failure. That path marks the material
                            // folder for clearing.
                            if (response.isSuccess()) {
                                List<SplashDataBean.SplashBean> dataSet;
                                if (response.getData() != null) {
                                    dataSet = response.getData().getDataSet();
                                    AnalysisManager.recordEvent("E502035D7_7780_4227_BE65_FED62F14B0FD", "成功");
                                    if (dataSet != null) {
                                        handleNetData(dataSet);
                                    } else {
                                        handleNetData(new ArrayList<>());
                                    }
                                } else {
                                    LogUtil.e("BB_VideoView", "成功，但是空数据");
                                    handleNetData(new ArrayList<>());
                                }
                            } else {
                                // A non-success response or a transport error falls back to the
                                // cached list, the same as having no network.
                                AnalysisManager.recordEvent("E502035D7_7780_4227_BE65_FED62F14B0FD", "失败");
                                useOldData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("BB_VideoView", e.getMessage());
                        AnalysisManager.recordEvent("E502035D7_7780_4227_BE65_FED62F14B0FD", "失败");
                        useOldData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取资源类型
     *
     * @return 资源类型
     */
    public int getResType() {
        if (ApkUtil.isInternationalApp()) {
            return TYPE_INVALID;
        }
        return currentBean == null ? TYPE_INVALID : currentBean.getResType();
    }

    /**
     * 清除启动页缓存文件
     */
    public void clearUnusedFiles() {
        // Each flag is reset before its folder is deleted, so a single request triggers one
        // deletion. An exception from either deletion is caught and logged, and any remaining
        // deletion in this call is skipped.
        try {
            if (needClearNonDefault) {
                needClearNonDefault = false;
                LogUtil.e("BB_VideoView", "清空非默认素材文件夹下的数据");
                FileUtils.deleteAllInDir(materialDir);
            }
            if (needClearDefault) {
                needClearDefault = false;
                FileUtils.deleteAllInDir(VideoCacheUtil.VIDEO_ROOT_PATH);
                LogUtil.e("BB_VideoView", "清空本地下载的默认数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载主题图片资源
     *
     * @param curBean 当前下标对象
     */
    private void downloadPic(SplashDataBean.SplashBean curBean) {
        // Called only for image resources, after the main image download ends in either success or
        // failure. It always ends by calling processNextBean, directly or from a callback, so the
        // walk continues even when the picture is missing.
        String picUrl = curBean.getPicUrl();
        // 当主题图片链接为空时，处理下一个数据
        if (TextUtils.isEmpty(picUrl)) {
            processNextBean();
            return;
        }
        String picPath = materialDir + StringUtil.getFileName(picUrl);
        // 下载前先判断本地文件是否存在
        if (!BBFileUtil.checkFile(picPath)) {
            DownloadManager.download(
                    picUrl,
                    picPath,
                    new DownloadListener() {
                        @Override
                        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                            LogUtil.e("BB_VideoView", "下载图片完成：" + downloadInfo.getFilePath());
                            processNextBean();
                        }

                        @Override
                        public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int status, String failedMsg) {
                            super.onFailed(task, downloadInfo, status, failedMsg);
                            LogUtil.e("BB_VideoView", "下载图片失败：" + failedMsg);
                            processNextBean();
                        }
                    });
        } else {
            processNextBean();
        }
    }

    /**
     * 是否是合法类型
     */
    private boolean isValidResType(SplashDataBean.SplashBean bean) {
        return bean.getResType() == RES_TYPE_VIDEO || bean.getResType() == RES_TYPE_IMAGE;
    }

    /**
     * 处理完成
     */
    private void finishHandleData() {
        LogUtil.e("BB_VideoView", "endHandlerData: ");
        // Clearing the flag here lets a later handleNetData or useOldData start a new walk.
        isHandling = false;
        //处理数据完成后缓存处理后的JSON数据，当断网时可使用
        saveJson(JsonUtil.toJson(assembledList), ASSEMBLED_DATA_FILE);
    }

    /**
     * 最终选定资源请求地址，只针对视频类型资源
     */
    private Pair<Boolean, String> selectResUrl(SplashDataBean.SplashBean curBean) {
        // Prefers the widescreen variant only on a wide screen, when a widescreen URL exists and a
        // decoder supports its resolution. Otherwise it falls back to the default URL, under the
        // same decoder check on the default resolution. Null means neither variant qualifies, and
        // callers skip video handling for that entry.
        if (ScreenUtil.isWideScreen() &&
                !TextUtils.isEmpty(curBean.getWideScreenResUrl()) && isResolutionSupported(curBean.getWideScreenResolution())) {
            //有宽屏资源且设备支持拿宽屏资源
            return new Pair<>(true, curBean.getWideScreenResUrl());
        } else {
            LogUtil.e("BB_VideoView", "不支持宽屏资源");
            if (!TextUtils.isEmpty(curBean.getResUrl()) && isResolutionSupported(curBean.getDefaultResolution())) {
                //没有宽屏资源或者设备不支持拿默认资源
                return new Pair<>(false, curBean.getResUrl());
            } else {
                LogUtil.e("BB_VideoView", "不支持默认资源");
                return null;
            }
        }
    }

    /**
     * 判断是否在生效期内
     */
    private boolean isInValidPeriod(SplashDataBean.SplashBean curBean) {
        // Compared with System.currentTimeMillis, so start and end times are taken as
        // milliseconds. Both bounds are inclusive: an entry whose end equals the current time
        // still counts as valid.
        long startTime = curBean.getStartTime();
        long endTime = curBean.getEndTime();
        long currentTime = System.currentTimeMillis();
        if (startTime > currentTime) {
            LogUtil.e("BB_VideoView", "素材未开始, id = " + curBean.getResID());
            return false;
        }
        if (endTime < currentTime) {
            LogUtil.e("BB_VideoView", "素材已经结束id = " + curBean.getResID());
            return false;
        }
        return true;
    }

    /**
     * 判断解码器是否支持该分辨率
     *
     * @param resolution 传入的分辨率
     */
    private boolean isDecoderSupported(List<Integer> resolution) {
        // Returns false when no H.264 decoder was found. Otherwise it returns true as soon as one
        // decoder's width range contains the width and its height range contains the height.
        // Example: [1080, 1920] matches a decoder whose widths cover 1080 and whose heights cover
        // 1920.
        if (decoderInfoList == null || decoderInfoList.isEmpty() || resolution == null || resolution.isEmpty()) {
            return false;
        }
        for (VideoDecoderInfo item : decoderInfoList) {
            if (item.getSupportedWidths().contains(resolution.get(0)) && item.getSupportedHeights().contains(resolution.get(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析"宽*高"格式的分辨率数据
     *
     * @param resolution 传入的json分辨率数据
     */
    private List<Integer> parseResolution(String resolution) {
        if (TextUtils.isEmpty(resolution)) {
            return null;
        }
        // Splits on a literal "*", so "1080*1920" becomes [1080, 1920]. Index 0 is the width and
        // index 1 is the height, which is the order isDecoderSupported reads them in.
        String[] temp = resolution.split("\\*");
        if (temp.length != 2) {
            return null;
        }
        List<Integer> result = new ArrayList<>();
        for (String item : temp) {
            int value = Integer.parseInt(item);
            // A zero or negative value rejects the whole string, so "0*720" gives null rather than
            // a one-element list.
            if (value <= 0) {
                return null;
            }
            LogUtil.e("BB_VideoView", "value = " + value);
            result.add(value);
        }
        return result;
    }

    /**
     * 组装数据
     *
     * @param dataSet 数据集合
     * @return 组装后的集合
     */
    private List<SplashDataBean.SplashBean> assembleData(List<SplashDataBean.SplashBean> dataSet) {
        LogUtil.e("BB_VideoView", "assembleData");
        // Always returns a new list, and an empty list for null or empty input. handleNetData
        // reads an empty result as "nothing to show".
        List<SplashDataBean.SplashBean> assembledList = new ArrayList<>();
        if (dataSet == null || dataSet.isEmpty()) {
            return assembledList;
        }
        // Keeps only non-null entries inside their validity period. Resolution and resource-type
        // checks happen later, per entry, during the download walk.
        for (SplashDataBean.SplashBean item : dataSet) {
            if (item == null) {
                continue;
            }
            //在生效期内
            if (!isInValidPeriod(item)) {
                continue;
            }
            // 数据的本地处理递归写在processNextBean()
            assembledList.add(item);
        }
        return assembledList;
    }

    /**
     * 保存json数据
     */
    public void saveJson(String jsonData, String fileName) {
        // The write runs on a ThreadManager thread, so the call returns before the file exists.
        // The file is overwritten completely each time.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                try {
                    File fileParent = new File(dataDir);
                    if (!fileParent.exists()) {
                        // If creating the folder fails, the error is only logged; the write below
                        // then throws, and that exception is caught and logged.
                        boolean isSuccess = fileParent.mkdirs();
                        if (!isSuccess) {
                            // 创建文件失败
                            LogUtil.e("BB_VideoView", "开屏，创建json文件失败");
                        }
                    }
                    sb.append(jsonData);
                    FileOutputStream fos = new FileOutputStream(dataDir + fileName);
                    try {
                        fos.write(sb.toString().getBytes("UTF-8"));
                    } finally {
                        fos.close();
                    }
                    LogUtil.e("BB_VideoView", "保存Json数据");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 读取文件数据
     */
    private String readDataFile(String fileName) {
        String fileData = dataDir + fileName;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        // The builder is returned in both the success and the failure path. If reading fails
        // partway, the caller gets the text read up to that point.
        StringBuilder fileBuilder = new StringBuilder();
        try {
            inputStream = new FileInputStream(fileData);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            // Lines are joined without their line breaks, which leaves single-line JSON unchanged.
            while ((line = bufferedReader.readLine()) != null) {
                fileBuilder.append(line);
            }
            LogUtil.e("BB_VideoView", "fileData = " + fileData);
            return fileBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(bufferedReader);
            IOUtil.close(inputStreamReader);
            IOUtil.close(inputStream);
        }
        return fileBuilder.toString();
    }

    /**
     * 处理网络返回数据
     *
     * @param dataSet 网络返回数据
     */
    private void handleNetData(List<SplashDataBean.SplashBean> dataSet) {
        LogUtil.e("BB_VideoView", "handlerNetData() called with: dataSet = [" + JsonUtil.toJson(dataSet) + "]");
        if (dataSet == null) {
            return;
        }
        String jsonStr = JsonUtil.toJson(dataSet);
        // 判断是否是旧数据，旧数据的话不需要再json本地化，不需要处理，直接使用即可
        if (isDataUnchanged(jsonStr)) {
            assembledList = oldDataList;
            LogUtil.e("BB_VideoView", "旧数据，处理");
        } else {
            // 保存JSON数据
            saveJson(jsonStr, NET_DATA_FILE);
            LogUtil.e("BB_VideoView", "使用新数据");
            assembledList = assembleData(dataSet);
        }
        // An empty list only sets the clear flag and does not start a walk, so finishHandleData
        // does not run and ASSEMBLED_DATA_FILE keeps its earlier contents.
        if (assembledList == null || assembledList.isEmpty()) {
            LogUtil.e("BB_VideoView", "标记可以删除");
            needClearNonDefault = true;
        } else {
            // 进入资源的处理流程，下载等
            startHandleData();
        }
    }

    /**
     * 处理素材资源下载，并不更改资源生效时间
     *
     * @param currentBean 当前资源宽屏 宽屏RUL  默认URL 图片url
     */
    private void downloadResource(SplashDataBean.SplashBean currentBean) {
        // Video entries that neither variant supports are skipped straight to the next entry.
        // Entries whose type is neither video nor image are skipped as well.
        if (RES_TYPE_VIDEO == currentBean.getResType()) {
            Pair<Boolean, String> resUrlPair = selectResUrl(currentBean);
            if (resUrlPair == null) {
                LogUtil.e("BB_VideoView", "resUrl is null,可能是不合适或者没配置，直接执行下一个");
                processNextBean();
                return;
            }
            LogUtil.e("BB_VideoView", "触发下载的地址：" + resUrlPair.second);
            String videoResPath = materialDir + StringUtil.getFileName(resUrlPair.second);
            // 下载前先判断本地文件是否存在
            if (!BBFileUtil.checkFile(videoResPath)) {
                DownloadManager.download(
                        resUrlPair.second,
                        videoResPath,
                        new DownloadListener() {
                            @Override
                            public void onCompleted(BaseDownloadTask task, DownloadInfo info) {
                                currentResId = currentBean.getResID();
                                VideoAnalytics.getInstance().logFirstEvent(currentResId);
                                LogUtil.e("BB_VideoView", "下载资源完成：" + info.getFilePath());
                                processNextBean();
                            }

                            @Override
                            public void onFailed(BaseDownloadTask task, DownloadInfo info, int status, String failedMsg) {
                                super.onFailed(task, info, status, failedMsg);
                                LogUtil.e("BB_VideoView", "下载资源失败：" + failedMsg);
                                processNextBean();
                            }
                        });
            } else {
                processNextBean();
            }
            // On fold devices a second download is scheduled. It picks a URL and resolution based
            // on which variant was chosen above and needs both to be non-empty. Its callbacks
            // never call processNextBean, so it runs outside the sequential walk, which may
            // already have moved on.
            if (DeviceUtil.isFoldDevice()) {
                String backResUrl = currentBean.getResUrl();
                String backResolution = currentBean.getDefaultResolution();
                if (resUrlPair.first) {
                    backResUrl = currentBean.getWideScreenResUrl();
                    backResolution = currentBean.getWideScreenResolution();
                }
                if (TextUtils.isEmpty(backResUrl) || TextUtils.isEmpty(backResolution)) {
                    LogUtil.e("BB_VideoView", "地址异常，无法下载折叠屏的另一个资源");
                    return;
                }
                //检测分辨率是否支持
                if (!isResolutionSupported(backResolution)) {
                    LogUtil.e("BB_VideoView", "分辨率不支持当前设备解码器，不进行下载");
                    return;
                }
                String videoResPath2 = materialDir + StringUtil.getFileName(backResUrl);
                // 下载前先判断本地文件是否存在
                if (!BBFileUtil.checkFile(videoResPath2)) {
                    DownloadManager.download(
                            backResUrl,
                            videoResPath2,
                            new DownloadListener() {
                                @Override
                                public void onCompleted(BaseDownloadTask task, DownloadInfo info) {
                                    VideoAnalytics.getInstance().logFirstEvent(currentBean.getResID());
                                    LogUtil.e("BB_VideoView", "下载资源完成：" + info.getFilePath());
                                }

                                @Override
                                public void onFailed(BaseDownloadTask task, DownloadInfo info, int status, String failedMsg) {
                                    super.onFailed(task, info, status, failedMsg);
                                    LogUtil.e("BB_VideoView", "下载资源失败：" + failedMsg);
                                }
                            });
                }
            }
        } else if (RES_TYPE_IMAGE == currentBean.getResType()) {
            String resPath = currentBean.getResUrl();
            String videoResPath = materialDir + StringUtil.getFileName(resPath);
            // 下载前先判断本地文件是否存在
            if (!BBFileUtil.checkFile(videoResPath)) {
                DownloadManager.download(
                        resPath,
                        videoResPath,
                        new DownloadListener() {
                            @Override
                            public void onCompleted(BaseDownloadTask task, DownloadInfo info) {
                                currentResId = currentBean.getResID();
                                VideoAnalytics.getInstance().logFirstEvent(currentResId);
                                LogUtil.e("BB_VideoView", "下载资源完成：" + info.getFilePath());
                                downloadPic(currentBean);
                            }

                            @Override
                            public void onFailed(BaseDownloadTask task, DownloadInfo info, int status, String failedMsg) {
                                super.onFailed(task, info, status, failedMsg);
                                LogUtil.e("BB_VideoView", "下载资源失败：" + failedMsg);
                                downloadPic(currentBean);
                            }
                        });
            } else {
                downloadPic(currentBean);
            }
        } else {
            processNextBean();
        }
    }

    /**
     * 准备下载默认更新视频
     *
     * @param videoUrl  视频链接
     * @param longValue 时间戳
     */
    private void downloadDefaultVideo(String videoUrl, long longValue) {
        String language = UIUtil.getLanguage();
        // If mov2.tmp already exists, it is deleted and the stored remote time is reset to 0
        // first. A new mov2.tmp is then created before the download begins.
        if (SDCardUtil.checkFileExist(VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + language + "/", "mov2.tmp")) {
            SDCardUtil.deleteFile4SDCard(VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + language + "/", "mov2.tmp");
            VideoCacheUtil.setRemoteTime(language, "0");
        }
        LogUtil.e("BB_VideoView", "创建路径");
        SDCardUtil.createFile2SDCard(VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + language + "/", "mov2.tmp");
        String savePath = VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + language + "/" + "mov2.mp4";
        LogUtil.e("BB_VideoView", "保存时间戳" + longValue);
        // The new remote time is saved before the download starts and not after it finishes. The
        // video itself goes to mov2.mp4 in the folder for the current language.
        VideoCacheUtil.setRemoteTime(language, String.valueOf(longValue));
        DownloadManager.download(
                videoUrl,
                savePath,
                new DownloadListener() {
                    @Override
                    public void onCompleted(BaseDownloadTask task, DownloadInfo info) {
                        LogUtil.e("BB_VideoView", "下载默认视频完成：" + info.getFilePath());
                    }

                    @Override
                    public void onFailed(BaseDownloadTask task, DownloadInfo info, int status, String failedMsg) {
                        super.onFailed(task, info, status, failedMsg);
                        LogUtil.e("BB_VideoView", "下载默认视频失败：" + failedMsg);
                    }
                });
    }

    /**
     * json文件本地数据进行比对，判断是否是旧数据
     *
     * @param jsonData 网络返回的json数据
     * @return true：旧数据    false：新数据
     */
    public boolean isDataUnchanged(String jsonData) {
        // The saved raw payload is read back and both texts are hashed with MD5. The result is
        // true only when the hashes are equal, meaning the network payload matches what was last
        // saved to NET_DATA_FILE.
        String localJson = readDataFile(NET_DATA_FILE);
        String netMD5 = MD5.MD5Encode(jsonData);
        String localMD5 = MD5.MD5Encode(localJson);
        return TextUtils.equals(localMD5, netMD5);
    }
}
