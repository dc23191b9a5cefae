/*
 * Pulls still frames from local video files and resolves a URL to an already downloaded local
 * video file. The two path lookups share one flow: fetch the stored download record for the URL,
 * check that its file exists, then confirm the download finished. They differ only in how
 * completion is confirmed, using the system DownloadManager status or the stored state and the
 * OkHttp download status. A file that exists but is not confirmed complete is deleted. A missing
 * record, an empty path, a missing file or any exception all yield null.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.download.okhttp.DownloadStatus;

import java.io.File;
import java.io.IOException;

public class VideoUtil {

    public static Bitmap getFrameAtFirstTime(String filePath){
        return getFrameAtTime(filePath, 0);
    }

    /**
     * timeUs is in microseconds, and OPTION_CLOSEST_SYNC returns the sync frame nearest to it,
     * which need not be the exact frame at that time. Failures from setDataSource or
     * getFrameAtTime are not caught, so they reach the caller after the finally block has released
     * the retriever.
     */
    public static Bitmap getFrameAtTime(String filePath, long timeUs){
        MediaMetadataRetriever retr = null;
        try{

            retr = new MediaMetadataRetriever();
            retr.setDataSource( filePath);

            return retr.getFrameAtTime( timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC );
        } finally {
            try {
                if( retr != null ) {
                    retr.release();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getVideoDownloadPath(Context context, String url){
        try {
            // The record is looked up by url; the first two arguments are fixed values.
            AdDownloadBean bean = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(1,"",url);
            if( bean != null ) {
                String path = bean.path;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        // The path is returned only when DownloadManager reports STATUS_SUCCESSFUL
                        // for the stored downloadId; any other state deletes the file, so a later
                        // call finds nothing and returns null.
                        if (DownloadManager.STATUS_SUCCESSFUL == DownloadUtil.queryDownloadState(context.getApplicationContext(), bean.downloadId)) {
                            return path;
                        } else {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVideoDownloadPathOkHttp(Context context, String url){
        try {
            AdDownloadBean bean = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(1,"",url);
            if( bean != null ) {
                String path = bean.path;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        // Either the stored state equal to STATUS_SUCCESSFUL or an OkHttp status
                        // of COMPLETED for the url is enough, and the OkHttp query is skipped when
                        // the stored state already matches.
                        if (DownloadManager.STATUS_SUCCESSFUL == bean.state || DownloadStatus.COMPLETED == OkDownloadUtil.queryDownloadStatus(url)) {
                            return path;
                        } else {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calling getFrameAtTime with no time lets the platform pick a representative frame. The
     * retriever is created before the try, so release always runs on it.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
