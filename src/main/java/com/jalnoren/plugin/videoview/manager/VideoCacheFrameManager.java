/*
 * Extracts the first frame of the startup video, saves it as a PNG named by the video's MD5 under
 * the external cache dir, and holds the bitmap behind a soft reference. prepareCacheFrame picks
 * the video source, which is either a bundled asset whose path starts with "res" or a file on
 * storage. It hashes that source and calls createCacheFrame only when the PNG is missing and the
 * retry limit is not reached. A per-version attempt counter in preferences, bumped by a task
 * posted with a 3000 ms delay, caps attempts at three. Callers get the frame through
 * getFrameBitmap, or through cacheFrameBitmap, which reloads it from the saved PNG.
 */
package com.jalnoren.plugin.videoview.manager;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugin.videoview.common.TimedEntry;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.SDCardUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class VideoCacheFrameManager {

    /**
     * The version code is appended to this prefix, so each version code has its own counter and a
     * new version starts again from the default 0.
     */
    private static final String RETRY_COUNT_KEY = "CREATE_CACHE_FRAME_TIME";
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * The collector may clear a soft reference under memory pressure, so getFrameBitmap can return
     * null even while this field is set.
     */
    private SoftReference<android.graphics.Bitmap> mFrameBitmap;
    private static volatile VideoCacheFrameManager mInstance;

    //是否结束缓存帧流程
    private boolean finished;

    /**
     * Set by prepareCacheFrame and read by createCacheFrame to choose an asset descriptor or a
     * file path, so it is only valid after prepareCacheFrame has run.
     */
    private boolean fromAssets;

    /**
     * Stays null until prepareCacheFrame has an MD5, and until then loadFrameBitmap returns null.
     */
    private String mImagePath;

    public static VideoCacheFrameManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoCacheFrameManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoCacheFrameManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * For example, a stored count of 3 for the current version blocks any further extraction.
     */
    private boolean isRetryExceeded() {
        return SpUtil.getInt(RETRY_COUNT_KEY + App.getAppInfo().getVersionCode(), 0) >= MAX_RETRY_COUNT;
    }

    private void markFinished() {
        if (!finished) {
            finished = true;
        }
    }

    /**
     * Returns the bundled asset path when storage permission is missing, or when the downloaded
     * mov.mp4 is absent or older than the bundled video. Otherwise it returns the downloaded file
     * path, and it returns null only when neither bundled asset exists.
     */
    public String resolveVideoPath() {

        String language = UIUtil.getLanguage();
        TimedEntry startEntry = VideoCacheUtil.getStartVideoEntry();

        if (startEntry == null) {
            return null;
        }

        if (!PermissionUtil.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return startEntry.key;
        }

        // Must run before the checks below, so that a finished mov2.mp4 is renamed to mov.mp4 and
        // its time is recorded first.
        VideoCacheUtil.promoteDownloadedVideo(language);
        String localPath = VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + language + "/mov.mp4";
        long localTimeStamp = startEntry.timestamp;
        long curTimeStamp = VideoCacheUtil.getLocalTime(language);
        LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 VideoView", "curTimeStamp：" + curTimeStamp + ",localTimeStamp:" + localTimeStamp);
        // Example: the bundled time is 200 and the local time is 150, so 150 < 200 and the asset
        // path is used.
        if (!SDCardUtil.checkFileExist(localPath) || curTimeStamp < localTimeStamp) {
            localPath = startEntry.key;
        }

        return localPath;
    }

    public void prepareCacheFrame() {
        // Reset so that each call starts a new pass.
        finished = false;

        try {

            String localPath;

            if (ApkUtil.isInternationalApp()) {
                localPath = resolveVideoPath();
            } else {
                // When resType is 1, the splash manager's resName is used as the path directly
                // instead of being resolved here.
                if (SplashVideoManager2.getInstance().getResType() == 1) {
                    localPath = SplashVideoManager2.getInstance().getResName();
                } else {
                    localPath = resolveVideoPath();
                }
            }


            if (TextUtils.isEmpty(localPath)) {
                LogUtil.e("BB_VideoViewCacheFrameManager", "createCacheFrame TextUtils.isEmpty(path)");
                return;
            }
            LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 获取md5开始");
            String mp4Md5;
            // Asset paths from getStartVideoEntry begin with "res", so this prefix chooses hashing
            // through the AssetManager stream rather than through a File.
            if (localPath.startsWith("res")) {
                fromAssets = true;
                InputStream open = App.get().getAssets().open(localPath);
                mp4Md5 = BBFileUtil.getInputStreamMD5(open);
            } else {
                fromAssets = false;
                mp4Md5 = BBFileUtil.getFileMD5(new File(localPath));
            }
            LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 获取md5结束");

            if (TextUtils.isEmpty(mp4Md5)) {
                markFinished();
                return;
            }
            // Naming the PNG by MD5 means a changed video gets a new file, while the same video
            // finds its existing PNG.
            mImagePath = App.get().getExternalCacheDir() + "/cacheframe/" + mp4Md5 + ".png";
            LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 mImagePath:" + mImagePath);
            // The frame is skipped when the PNG is already saved or three attempts have been
            // counted for this version.
            if (BBFileUtil.checkFile(mImagePath) || isRetryExceeded()) {
                markFinished();
                return;
            }

            createCacheFrame(localPath);

        } catch (Exception e) {
            // Any failure while opening or hashing the source ends the pass as finished.
            e.printStackTrace();
            markFinished();
        }
    }

    /**
     * 缓存启动动画的第一帧
     */
    private void createCacheFrame(String localPath) throws Exception {
        //先标记再截帧
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // The count rises even when extraction succeeds; the saved PNG short-circuits
                // later passes anyway, and the count never goes past MAX_RETRY_COUNT.
                String SPKey = RETRY_COUNT_KEY + App.getAppInfo().getVersionCode();
                int spRetryCount = SpUtil.getInt(SPKey, 0);
                if (spRetryCount < MAX_RETRY_COUNT) {
                    SpUtil.putInt(SPKey, ++spRetryCount);
                }
            }
        }, 3000);
        MediaMetadataRetriever mediaMetadataRetriever = null;
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            if (fromAssets) {
                LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 assets = " + localPath);
                assetFileDescriptor = App.get().getAssets().openFd(localPath);
                // An asset lives inside the APK, so the retriever needs the descriptor together
                // with its start offset and length to read only that entry.
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } else {
                LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 sdcard = " + localPath);
                mediaMetadataRetriever.setDataSource(localPath);
            }
            // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start of the video.
            android.graphics.Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // Keeps the fresh bitmap so that getFrameBitmap can return it without reading the PNG.
            mFrameBitmap = new SoftReference<>(bitmap);
            BBFileUtil.savePNG(bitmap, mImagePath);
            markFinished();
        } catch (Exception e) {
            // Here finished stays false while the delayed count still rises, so a later
            // prepareCacheFrame tries again until the cap.
            e.printStackTrace();
        } finally {
            // Released and closed whether or not extraction worked, so the native retriever and
            // the asset descriptor are not left open.
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        }
    }

    public void clearFrame() {
        if (mFrameBitmap != null) {
            // Only drops this reference; cacheFrameBitmap can later reload the frame from the PNG
            // on disk.
            mFrameBitmap = null;
        }
    }

    public android.graphics.Bitmap loadFrameBitmap() {
        if (TextUtils.isEmpty(mImagePath)) {
            LogUtil.e("BB_VideoViewCacheFrameManager", "缓存帧 loadFrameBitmap mImagePath为空");
            return null;
        }
        // Decodes the PNG anew on each call without storing it; cacheFrameBitmap is the method
        // that keeps the result.
        return BitmapUtil.getBitmapFromPath(mImagePath);
    }


    public android.graphics.Bitmap getFrameBitmap() {
        LogUtil.e("BB_VideoViewCacheFrameManager", "getFrameBitmap:" + (mFrameBitmap == null));
        if (mFrameBitmap == null) {
            return null;
        }
        return mFrameBitmap.get();
    }

    public void cacheFrameBitmap() {
        // Reloads only when the soft reference is empty or has been cleared by the collector.
        if (getFrameBitmap() != null) {
            return;
        }
        android.graphics.Bitmap frameBitmap = loadFrameBitmap();
        if (frameBitmap != null) {
            mFrameBitmap = new SoftReference<>(frameBitmap);
        }
    }
}
