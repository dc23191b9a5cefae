/*
 * Downloads ad resources through the OkHttpDownloadManager singleton into a per-URL file under the
 * app cache, and records each download's lifecycle in a database row through DownloadDao.
 * startDownload asks the manager for the URL's status and starts or restarts only when nothing
 * usable exists. urlToFilePath builds the target from downloadSaveDirectory plus a SHA-1 hex name,
 * so one URL always maps to one file. The listener inserts a row when the download starts and
 * later updates that row's state column from a worker thread. Each static method first offers the
 * call to a Robust patch through PatchProxy.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.download.okhttp.DownloadStatus;
import com.ralbetec.jalnoren.download.okhttp.OkHttpDownloadListener;
import com.ralbetec.jalnoren.download.okhttp.OkHttpDownloadManager;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * okhttp 策略下载广告资源工具类
 */
public class OkDownloadUtil {
    /**
     * Robust patch hook. While no patch is installed here, PatchProxy.proxy reports isSupported as
     * false and each method runs its own body. When a patch supports a call, the method returns
     * the patch's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Writes every byte as exactly two lowercase hex digits, so the output is twice as long as the
     * input. %02x formats a byte's unsigned value, e.g. byte 10 gives "0a" and byte -1 gives "ff",
     * which keeps the string fixed-width.
     */
    private static String bytesToHexString(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, "bytesToHexString(byte[])", new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /**
     * Returns the okhttp_download folder and creates it on demand. The folder sits inside the
     * external cache when the external storage state is "mounted", and inside the internal cache
     * otherwise. An IOException from here reaches startDownload, which logs it and starts nothing.
     */
    private static String downloadSaveDirectory(Context context) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "downloadSaveDirectory(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Context appContext = context.getApplicationContext();
        String storagePath = "mounted".equals(Environment.getExternalStorageState()) ? appContext.getExternalCacheDir().getAbsolutePath() : appContext.getCacheDir().getAbsolutePath();
        String downloadPath = storagePath + File.separator + "okhttp_download";
        File downloadDirectory = new File(downloadPath);
        boolean exists = downloadDirectory.exists();
        // A plain file sitting at the folder path is deleted first so mkdir can take its place. A
        // folder already there is returned as is, and a missing path falls through to mkdir.
        if (exists && !downloadDirectory.isDirectory()) {
            if (!downloadDirectory.delete()) {
                throw new IOException("File " + downloadPath + " can not be deleted.");
            }
        } else if (exists) {
            return downloadPath;
        }
        // mkdir creates only the final path element, so if the chosen cache directory itself is
        // absent it returns false and an IOException is thrown.
        if (!downloadDirectory.mkdir()) {
            throw new IOException("Directory " + downloadPath + " can not be created.");
        }
        return downloadPath;
    }

    /**
     * Returns the manager's status for url, the same value startDownload uses to decide whether to
     * start. The lookup is keyed by URL, not by the file on disk.
     */
    public static DownloadStatus queryDownloadStatus(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "queryDownloadStatus(String)", new Class[]{String.class}, DownloadStatus.class);
        if (result.isSupported) {
            return (DownloadStatus) result.result;
        }
        return OkHttpDownloadManager.getInstance().getDownloadStatus(url);
    }

    /**
     * Starts downloading url to its hashed cache path unless the manager already tracks it in a
     * state worth keeping. contentType is only logged and passed into the database row. Errors
     * while preparing or starting are caught and logged, so the caller gets no error signal.
     */
    public static void startDownload(final Context context, final String url, final int contentType) {
        if (PatchProxy.proxy(new Object[]{context, url, new Integer(contentType)}, null, changeQuickRedirect, true, "startDownload(Context,String,int)", new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The message is built inside a lambda, so the concatenation happens only when LogUtil
        // invokes it.
        LogUtil.i("OkDownloadUtil", () -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(contentType), url}, null, changeQuickRedirect, true, "lambda$startDownload$0(int,String)", new Class[]{Integer.TYPE, String.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "content type:" + contentType + ",Url:" + url;
        });
        // Null or empty URLs are dropped after logging, before any directory is created.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // restartFlag stays false for a brand-new download and turns true when an existing entry
        // must be redone.
        boolean restartFlag = false;
        try {
            String destPath = urlToFilePath(context, url);
            DownloadStatus downloadStatus = OkHttpDownloadManager.getInstance().getDownloadStatus(url);
            // A null or NOT_FOUND status skips this block and starts a new download. CANCELED or
            // FAILED restarts. COMPLETED restarts only when the file at destPath is gone, e.g.
            // because the cache was cleared. Every other status, including COMPLETED with the file
            // present, returns without calling the manager.
            if (downloadStatus != null && downloadStatus != DownloadStatus.NOT_FOUND) {
                if (downloadStatus == DownloadStatus.CANCELED || downloadStatus == DownloadStatus.FAILED) {
                    restartFlag = true;
                }
                if (!restartFlag && downloadStatus == DownloadStatus.COMPLETED && !new File(destPath).exists()) {
                    restartFlag = true;
                }
                if (!restartFlag) {
                    return;
                }
            }
            // The application context is captured so the listener does not hold the caller's
            // context, such as an Activity, for the whole download.
            final Context appCtx = context.getApplicationContext();
            OkHttpDownloadManager.getInstance().startDownload(url, destPath, new OkHttpDownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Primary key of the row inserted by onDownloadStarted. It is -1 until that insert
                // has run on the worker thread, and every update below is skipped while it is not
                // positive, so such an event leaves the database untouched.
                private long dbRowId = -1;

                @Override
                public void onDownloadStarted(final String url2) {
                    if (PatchProxy.proxy(new Object[]{url2}, this, changeQuickRedirect, false, "onDownloadStarted(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The insert runs on a worker thread with contentType, the URL, destPath and a
                    // new SystemDownloadBean, and the returned key is kept in dbRowId for the
                    // later updates.
                    ThreadHelper.postWorkThread(() -> {
                        if (PatchProxy.proxy(new Object[]{appCtx, new Integer(contentType), url2, destPath}, this, changeQuickRedirect, false, "lambda$onDownloadStarted$0(Context,int,String,String)", new Class[]{Context.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dbRowId = DownloadDao.getInstance(BaseDBHelper.getInstance(appCtx)).insert(contentType, null, Long.MIN_VALUE, url2, destPath, new SystemDownloadBean());
                    }, 0L);
                }

                @Override
                public void onDownloadPaused(String url2) {
                    if (PatchProxy.proxy(new Object[]{url2}, this, changeQuickRedirect, false, "onDownloadPaused(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThreadHelper.postWorkThread(() -> {
                        if (PatchProxy.proxy(new Object[]{appCtx}, this, changeQuickRedirect, false, "lambda$onDownloadPaused$2(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Pausing sets the row's state to 4 and keeps the partial file, unlike
                        // cancel and failure.
                        if (dbRowId > 0) {
                            ContentValues cv = new ContentValues();
                            cv.put("state", Integer.valueOf(4));
                            DownloadDao.getInstance(BaseDBHelper.getInstance(appCtx)).updateAdDownloadBeanWithPk(dbRowId, cv);
                        }
                    }, 0L);
                }

                @Override
                public void onDownloadCanceled(String url2) {
                    if (PatchProxy.proxy(new Object[]{url2}, this, changeQuickRedirect, false, "onDownloadCanceled(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThreadHelper.postWorkThread(() -> {
                        if (PatchProxy.proxy(new Object[]{appCtx, destPath}, this, changeQuickRedirect, false, "lambda$onDownloadCanceled$3(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Canceling writes state 16, the same value failure writes, then deletes
                        // whatever part of the file exists, ignoring any delete failure. A later
                        // startDownload sees CANCELED and starts the URL again.
                        if (dbRowId > 0) {
                            ContentValues cv2 = new ContentValues();
                            cv2.put("state", Integer.valueOf(16));
                            DownloadDao.getInstance(BaseDBHelper.getInstance(appCtx)).updateAdDownloadBeanWithPk(dbRowId, cv2);
                        }
                        File file = new File(destPath);
                        try {
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                        }
                    }, 0L);
                }

                @Override
                public void onDownloadFailed(final String url2, int code, final String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{url2, new Integer(code), errorMsg}, this, changeQuickRedirect, false, "onDownloadFailed(String,int,String)", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The error is logged on the calling thread before the cleanup is queued. The
                    // lambda captures code and errorMsg for the message.
                    LogUtil.e("OkDownloadUtil", () -> {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorMsg, new Integer(code), url2}, null, changeQuickRedirect, true, "lambda$onDownloadFailed$4(String,int,String)", new Class[]{String.class, Integer.TYPE, String.class}, String.class);
                        if (result.isSupported) {
                            return (String) result.result;
                        }
                        return "onDownloadFailed:" + errorMsg + "(" + code + "), Url:" + url2;
                    });
                    ThreadHelper.postWorkThread(() -> {
                        if (PatchProxy.proxy(new Object[]{appCtx, destPath}, this, changeQuickRedirect, false, "lambda$onDownloadFailed$5(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Failure is handled like cancel: the state is set to 16, then the partial
                        // file at destPath is removed, with any delete failure ignored.
                        if (dbRowId > 0) {
                            ContentValues cv2 = new ContentValues();
                            cv2.put("state", Integer.valueOf(16));
                            DownloadDao.getInstance(BaseDBHelper.getInstance(appCtx)).updateAdDownloadBeanWithPk(dbRowId, cv2);
                        }
                        File file = new File(destPath);
                        try {
                            if (file.exists()) {
                                file.delete();
                            }
                        } catch (Exception e) {
                        }
                    }, 0L);
                }

                @Override
                public void onDownloadCompleted(String url2, String path) {
                    if (PatchProxy.proxy(new Object[]{url2, path}, this, changeQuickRedirect, false, "onDownloadCompleted(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ThreadHelper.postWorkThread(() -> {
                        if (PatchProxy.proxy(new Object[]{appCtx}, this, changeQuickRedirect, false, "lambda$onDownloadCompleted$1(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Completion only sets state 8. The file stays at destPath, which is what
                        // startDownload later checks for a COMPLETED URL.
                        if (dbRowId > 0) {
                            ContentValues cv = new ContentValues();
                            cv.put("state", Integer.valueOf(8));
                            DownloadDao.getInstance(BaseDBHelper.getInstance(appCtx)).updateAdDownloadBeanWithPk(dbRowId, cv);
                        }
                    }, 0L);
                }

                // Progress is not tracked.
                @Override
                public void onProgressUpdate(String url2, long bytesRead, long contentLength) {
                }
            });
        } catch (Exception e) {
            // Catches the IOException from directory setup, the IllegalStateException from
            // hashing, and anything the manager throws. All of them are logged under the
            // OkHttpUtil tag.
            LogUtil.e("OkHttpUtil", () -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, "lambda$startDownload$1(Exception)", new Class[]{Exception.class}, String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                return "startDownRequest exception with: " + e.getMessage();
            });
        }
    }

    /**
     * Names the file by the SHA-1 digest of the URL's bytes in the platform default charset. 20
     * digest bytes become 40 hex characters, so a URL of any length yields a fixed-length name
     * made only of 0-9 and a-f, and the same URL always gives the same file.
     */
    private static String urlToFileName(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "urlToFileName(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            return bytesToHexString(messageDigest.digest(url.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform implementation must provide SHA-1, so this unchecked wrap is not
            // expected to fire. If it did, startDownload's catch would log it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins the download directory and the hashed name, e.g. <cache>/okhttp_download/<40 hex
     * characters>. As a side effect it creates the directory, and it passes that step's
     * IOException on to the caller.
     */
    private static String urlToFilePath(Context context, String url) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, "urlToFilePath(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String downloadPath = downloadSaveDirectory(context);
        String fileName = urlToFileName(url);
        return downloadPath + File.separator + fileName;
    }
}
