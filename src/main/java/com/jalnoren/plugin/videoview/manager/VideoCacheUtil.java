/*
 * Locates the startup video and keeps its bookkeeping. It picks a bundled asset by UI language and
 * reads the bundled videos' times from manifest values. It stores per-language local and remote
 * times as strings in the "matrix_sp_video_view" preferences and promotes a downloaded mov2.mp4 to
 * mov.mp4. After a successful rename the remote time becomes the local time, which
 * VideoCacheFrameManager compares with the bundled time to choose a source. shouldCheckNow limits
 * update checks to one per hour.
 */
package com.jalnoren.plugin.videoview.manager;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.app.C;
import com.jalnoren.plugin.videoview.common.TimedEntry;
import com.ralbetec.jalnoren.utils.AssetsUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.ManifestUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.android.base.util.SpUtil;

import java.io.File;

public class VideoCacheUtil {

    /**
     * Downloaded videos live under this root in com.ralbetec.jalnoren/mov/<language>/.
     */
    public static final String VIDEO_ROOT_PATH = C.Path.SELF_PATH + "/default/mov/";

    //mov最后检查时间
    private static final String LAST_CHECK_KEY = "cbbpv_p_box";

    private static final String LOCAL_TIME_SUFFIX = "pvvctbm_t";
    private static final String REMOTE_TIME_SUFFIX = "pvvwtbm_t";


    public static TimedEntry getStartVideoEntry() {
        TimedEntry startEntry;

        // Each entry pairs an asset path with its manifest update time, which is later compared
        // with the downloaded file's local time.
        TimedEntry chEntry = new TimedEntry("res/mov/jalnoren_start_zh.mp4", getZhUpdateTime());
        TimedEntry enEntry = new TimedEntry("res/mov/jalnoren_start_en.mp4", getEnglishUpdateTime());
        // For "zh" the Chinese asset is preferred with English as the fallback, and every other
        // language prefers English and then Chinese; the result is null when neither asset exists.
        if (TextUtils.equals(UIUtil.getLanguage(), "zh")) {
            if (AssetsUtil.checkFileExist(App.get(), chEntry.key)) {
                startEntry = chEntry;
            } else if (AssetsUtil.checkFileExist(App.get(), enEntry.key)) {
                startEntry = enEntry;
            } else {
                return null;
            }
        } else {
            if (AssetsUtil.checkFileExist(App.get(), enEntry.key)) {
                startEntry = enEntry;
            } else if (AssetsUtil.checkFileExist(App.get(), chEntry.key)) {
                startEntry = chEntry;
            } else {
                return null;
            }
        }

        return startEntry;
    }

    public static void setLocalTime(String language, String value) {
        // The key is the language followed by the suffix, and the value is stored as a string that
        // readLongPref parses back.
        getSpUtil().set(language + LOCAL_TIME_SUFFIX, value);
    }

    public static long getEnglishUpdateTime() {
        return readManifestVersionTime("VIDEO_EN_UPDATE_TIME");
    }

    public static void setRemoteTime(String language, String value) {
        getSpUtil().set(language + REMOTE_TIME_SUFFIX, value + "");
    }

    /**
     * 获取启动视频在后台的更新远程时间
     */
    public static long getRemoteTime(String language) {
        // Returns 0 when the value is unset or cannot be parsed.
        return readLongPref(language + REMOTE_TIME_SUFFIX);
    }

    /**
     * 将下载完成的 mov2.mp4 替换为 mov.mp4
     */
    public static void promoteDownloadedVideo(String language) {
        String sdcard0FilePath = VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov" + "/" + language + "/mov.mp4";
        String sdcard1FilePath1 = VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov" + "/" + language + "/mov2.mp4";
        String sdcard1TmpPath = VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov" + "/" + language + "/mov2.tmp";//下载时产生的临时文件

        //1.删除.tmp文件
        if (BBFileUtil.checkFile(sdcard1TmpPath)) {
            BBFileUtil.deleteFile(sdcard1TmpPath);
        }

        //判断sdcard1的文件是否存在
        boolean sdcard1_fileIsExists = BBFileUtil.checkFile(sdcard1FilePath1);
        if (!sdcard1_fileIsExists) {
            return;
        }

        boolean sdcard0_fileIsExists = BBFileUtil.checkFile(sdcard0FilePath);
        if (sdcard0_fileIsExists) {
            BBFileUtil.deleteFile(sdcard0FilePath);
        }

        //2.将 mov2移动到mov
        File moveFile = new File(sdcard1FilePath1);
        File newFile = new File(sdcard0FilePath);
        boolean isOk = moveFile.renameTo(newFile);
        // The local time changes only when the rename works, so a failed rename keeps the previous
        // local time.
        if (isOk) {
            //更新本地时间
            String remoteTime = getRemoteTime(language) + "";
            setLocalTime(language, remoteTime);
        }
    }

    /**
     * 控制检查mov更新的频率
     */
    public static boolean shouldCheckNow() {
        long now = System.currentTimeMillis();

        // Example: the last check was at 1,000,000 ms and now is 4,700,000 ms, so the gap of
        // 3,700,000 ms exceeds 3,600,000 and the method returns true. On the first call the stored
        // value is 0, so it also returns true; each true result records the time and starts a new
        // hour.
        if (now - getLastCheckTime() > 60 * 60 * 1000) { //一小时检查一次
            getSpUtil().set(LAST_CHECK_KEY, now + "");
            return true;
        }

        return false;
    }

    /**
     * 获取上次检查时间
     */
    private static long getLastCheckTime() {
        return readLongPref(LAST_CHECK_KEY);
    }

    private static long readLongPref(String key) {
        // Missing keys default to "0", and unparsable values are logged and give 0.
        String time = getSpUtil().get(key, "0");
        long lTime = 0;
        try {
            lTime = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return lTime;
    }

    private static long readManifestVersionTime(String timeString) {
        // Returns 0 when the manifest value is missing or is not a long, because parseLong throws
        // NumberFormatException for both.
        String time = ManifestUtil.getValueWithSubString(timeString);
        long lTime = 0;
        try {
            lTime = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return lTime;
    }

    public static long getZhUpdateTime() {
        return readManifestVersionTime("VIDEO_ZH_UPDATE_TIME");
    }

    /**
     * 获取本地视频时间
     */
    public static long getLocalTime(String language) {
        return readLongPref(language + LOCAL_TIME_SUFFIX);
    }


    public static SpUtil getSpUtil() {
        return SpUtil.getInstance("matrix_sp_video_view");
    }
}
