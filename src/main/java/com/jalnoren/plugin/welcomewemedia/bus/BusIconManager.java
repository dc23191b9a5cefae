/*
 * Manages the bus entry icon: it takes the icon URL and config id from global config, stores them
 * as JSON in a cache directory, downloads the image into the same directory, and serves the local
 * path and id to the welcome page. requestConfig is the entry point; its callback either clears
 * the cache directory or saves the record and starts a download. getImagePath reads the JSON back
 * on each call and also records the config id, which getConfigIdText, reportClick and setExposed
 * report only while visible is true. The overseas flag is set as a side effect of the first
 * getIconDir call, and reportEvent later uses it to choose an event id.
 */
package com.jalnoren.plugin.welcomewemedia.bus;

import android.text.TextUtils;

import com.jalnoren.app.AiolosKey;
import com.jalnoren.app.C;
import com.jalnoren.plugin.welcomewemedia.PluginWelcomeWeMedia;
import com.jalnoren.plugin.welcomewemedia.bean.BusIconData;
import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.ExtendBBFileUtil;
import com.jalnoren.utils.StringUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

/**
 * Describe:巴士车管理类
 */
public class BusIconManager {

    private static final String DATA_FILE_NAME = "bus_icon.data";

    /**
     * Stays false until getIconDir runs in an international-channel build, so reportEvent depends
     * on the directory having been computed first.
     */
    private boolean overseas;

    private static BusIconManager instance;

    /**
     * Defaults to false, so ids are reported as 0 until setExposed(true) is called.
     */
    private boolean visible;
    /**
     * Set from the saved JSON by getImagePath, so it stays 0 until a valid local image has been
     * found.
     */
    private int busConfigId;
    /**
     * Filled on the first getIconDir call; after that the channel check is not repeated.
     */
    private String cachedIconDir;

    public static BusIconManager getInstance() {
        if (instance == null) {
            synchronized (BusIconManager.class) {
                if (instance == null) {
                    instance = new BusIconManager();
                }
            }
        }
        return instance;
    }

    public boolean isGifImage() {
        String imagePath = getImagePath();
        // Checks only the path suffix: a path ending in "bus.gif" gives true, and an empty path
        // gives false.
        return !TextUtils.isEmpty(imagePath) && imagePath.endsWith("gif");
    }

    public void reportClick() {
        // Reports 0 instead of the last config id when the entry is not marked visible, and also
        // clears busConfigId.
        if (!visible) {
            busConfigId = 0;
        }
        String configIdText = String.valueOf(busConfigId);
        AiolosKey.WebViewBusEntry.reportClick("欢迎页面", configIdText);
    }

    public String getImagePath() {
        // The JSON record sits in the icon directory as bus_icon.data.
        String filePath = getIconDir() + DATA_FILE_NAME;
        if (BBFileUtil.checkFile(filePath)) {
            String filePathData = ExtendBBFileUtil.getData(filePath);
            if (!TextUtils.isEmpty(filePathData)) {
                try {
                    BusIconData data = new Gson().fromJson(filePathData, BusIconData.class);
                    if (data != null && !TextUtils.isEmpty(data.getLocalImage())) {
                        // Webp images are rejected even when the file exists, so the caller gets
                        // an empty path.
                        if (data.getLocalImage().endsWith("webp")) {
                            PluginWelcomeWeMedia.showLog("巴士车图标 当前版本不支持webp");
                            return "";
                        }
                        if (BBFileUtil.checkFile(data.getLocalImage())) {
                            PluginWelcomeWeMedia.showLog("巴士车图标 getImagePath imagePath = " + data.getLocalImage());
                            // Recording the id here is what lets later click and exposure reports
                            // carry it.
                            this.busConfigId = data.getConfigId();
                            return data.getLocalImage();
                        } else {
                            PluginWelcomeWeMedia.showLog("巴士车图标 文件不存在");
                        }
                    } else {
                        PluginWelcomeWeMedia.showLog("巴士车图标 本地路径为空不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            PluginWelcomeWeMedia.showLog("巴士车图标 getImagePath file is not found");
        }
        return "";
    }


    public void requestConfig() {
        // Runs when config results arrive and rereads matrix_Home_Webcar_Icon each time.
        ConfigManager.getInstance().addRequestCallback((allConfigReady) -> {
            String iconUrl = ConfigManager.getInstance().getConfig("matrix_Home_Webcar_Icon", "image", "");
            if (TextUtils.isEmpty(iconUrl)) {
                PluginWelcomeWeMedia.showLog("巴士车图标 全局配置,iconUrl无数据");
                // An empty URL switches the icon off, so the whole cache directory, JSON record
                // and image alike, is deleted through ThreadManager.
                clearLocalData();
                return;
            }
            BusIconData data = new BusIconData();
            int configId = ConfigManager.getInstance()
                    .getConfigId("matrix_Home_Webcar_Icon");
            data.setImage(iconUrl);
            data.setConfigId(configId);
            PluginWelcomeWeMedia.showLog("巴士车图标 全局配置,iconUrl:" + iconUrl);
            PluginWelcomeWeMedia.showLog("巴士车图标 全局配置,configId:" + configId);
            saveIconData(data);
        });
    }

    public String getConfigIdText() {
        if (!visible) {
            busConfigId = 0;
        }
        return String.valueOf(busConfigId);
    }


    private void saveIconData(BusIconData data) {
        // Derives the local path from the URL before serializing, so the stored JSON already
        // contains localImage.
        data.setLocalImage(buildLocalPath(data.getImage()));
        String jsonData = new Gson().toJson(data);
        String oldData = ExtendBBFileUtil.getData(getIconDir() + DATA_FILE_NAME);
        // Rewrites the record only when it differs from the stored text, which avoids a file write
        // when the config repeats.
        if (TextUtils.isEmpty(oldData) || !TextUtils.equals(jsonData, oldData)) {
            ExtendBBFileUtil.saveData(jsonData,
                    getIconDir(),
                    DATA_FILE_NAME);
        }
        // Runs even when the record is unchanged; downloadImage itself skips a file that already
        // exists.
        downloadImage(data);
    }


    /**
     * 下载巴士车图标
     */
    private void downloadImage(BusIconData data) {
        if (data == null) {
            return;
        }
        String filePath = data.getLocalImage();
        // An image that is already on disk skips the network and the completion event.
        if (BBFileUtil.checkFile(filePath)) {
            PluginWelcomeWeMedia.showLog("巴士车图标 图片已经存在 = " + filePath);
            return;
        }
        PluginWelcomeWeMedia.showLog("巴士车图标 filePath = " + filePath);
        DownloadManagerPao.startSimpleDownload(data.getImage(), filePath, false, new DownloadListener() {
            @Override
            public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                PluginWelcomeWeMedia.showLog("巴士车图标 onCompleted");
                // The event fires only after a completed download, not when the image was already
                // cached.
                reportEvent(data.getConfigId());
            }

            @Override
            public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errCode, String errMessage) {
                PluginWelcomeWeMedia.showLog("巴士车图标 onFailed = " + errCode + "," + errMessage);
            }
        });
    }


    /**
     * Reports exposure with the current id, or 0 when hidden; call it with true before
     * getConfigIdText or reportClick so they report a real id.
     */
    public void setExposed(boolean visiable) {
        this.visible = visiable;
        if (!visiable) {
            this.busConfigId = 0;
        }
        AiolosKey.WebViewBusEntry.reportExposure("欢迎页面", String.valueOf(busConfigId));
    }

    private String buildLocalPath(String image) {
        if (TextUtils.isEmpty(image)) {
            return "";
        }
        String fileName = StringUtil.getFileNameWithOutExtension(image);
        PluginWelcomeWeMedia.showLog("巴士车图标 fileName = " + fileName);
        String suffix = StringUtil.getEndType(image);
        PluginWelcomeWeMedia.showLog("巴士车图标 suffix = " + suffix);
        // File name and suffix are appended directly to the icon directory, so two URLs with the
        // same file name map to the same local file.
        String imageSavePath = getIconDir() + fileName + suffix;
        PluginWelcomeWeMedia.showLog("巴士车图标 imageSavePath = " + imageSavePath);
        return imageSavePath;
    }

    private String getIconDir(){
        if (!TextUtils.isEmpty(cachedIconDir)) {
            return cachedIconDir;
        }

        String root = C.Path.SDCARD_SELF_PATH;
        // International-channel builds nest the cache under an overseas folder and set the flag
        // that reportEvent reads.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            overseas = true;
            root = root + "/overseas/";
        }
        cachedIconDir = root + "bus_icon_global_config/";
        return cachedIconDir;
    }

    /**
     * 上报事件
     */
    public void reportEvent(int configId) {
        String id;
        // Picks one of two fixed event ids by the overseas flag, which is still false if
        // getIconDir has not yet run.
        if (overseas) {
            id = "EA01D5E44_D1B2_46F2_A512_A5BF96DEF1DD";
        } else {
            id = "FC737B786_9711_471F_16BA_3A5464D0AE0D";
        }
        AnalysisHelper.getAiolosAnalysis().recordEvent(id, String.valueOf(configId));
    }

    private void clearLocalData() {
        ThreadManager.run(() -> {
            PluginWelcomeWeMedia.showLog("巴士车图标 清空本地数据");
            // Removing the directory also removes bus_icon.data, so getImagePath returns an empty
            // string afterwards.
            BBFileUtil.removeDirectory(getIconDir());
        });
    }

}
