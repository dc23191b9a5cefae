/*
 * Wraps the system DownloadManager for APK files. startDownload checks that the downloads provider
 * package is enabled, enqueues a request saved under an MD5-named file in the app's external
 * downloads directory, and records the download id in RecordDao. queryDownloadStatus reads the
 * status for such an id back, and openDownloadedFile launches a view intent for a file path.
 * checkDownloadBean validates a bean's URL and fills its empty fields with defaults.
 */
package com.ralbetec.jalnoren.wmrecommend.core.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRToastUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DownloadUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true only after the request is enqueued and recorded. A disabled or unreadable
     * downloads provider, or any exception while building or enqueuing, shows a toast and leads to
     * false.
     */
    public static boolean startDownload(Context context, SystemDownloadBean downloadBean) {
        Class[] parameterTypes = {Context.class, SystemDownloadBean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, downloadBean}, null, changeQuickRedirect, true, "a(Context,SystemDownloadBean)", parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {

            boolean isSupportDownload = true;
            //检测系统下载器是否可用
            try {
                int stateSystem = context.getApplicationContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                // Default, enabled and any other state count as available; only these three
                // disabled states block the download.
                if (stateSystem == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || stateSystem == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || stateSystem == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    isSupportDownload = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isSupportDownload = false;
            }

            if (!isSupportDownload) {
                WMRToastUtil.showToast(context, "系统没有下载器，无法下载");
            } else {
                try {
                    String url = downloadBean.getUrl();
                    String name;
                    if (TextUtils.isEmpty(downloadBean.getName())) {
                        // The timestamp fallback shows up in the title, and it is hashed into the
                        // file name only when the unique id is empty as well.
                        name = String.valueOf(System.currentTimeMillis());
                    } else {
                        name = downloadBean.getName();
                    }

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    if (downloadBean.isShowNotification()) {
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    } else {
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    }

                    String apkName = downloadBean.getUniqueId();
                    // The file name is the MD5 hex of the unique id, or of the display name when
                    // the id is empty. So the same id always maps to the same path, in the form
                    // <external downloads dir>/<32 hex chars>.apk.
                    String temp = md5Hex(TextUtils.isEmpty(apkName) ? name : apkName);
                    int type = downloadBean.getType();
                    String filePath = context.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + temp;
                    filePath = filePath + ".apk";

                    WMRLog.i("WMR_下载App", "path:" + filePath);

                    // Without mounted external storage no destination is set and DownloadManager
                    // uses its own default location, while the computed filePath is still what
                    // gets recorded.
                    if ("mounted".equals(Environment.getExternalStorageState())) {//sd卡可用
                        request.setDestinationUri(Uri.fromFile(new File(filePath)));
                    }

                    request.setTitle(name + ".apk");
                    if (!TextUtils.isEmpty(downloadBean.getDesc())) {
                        request.setDescription(downloadBean.getDesc());
                    }

                    request.setMimeType("application/vnd.android.package-archive");
                    DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    long downloadId = downloadManager.enqueue(request);
                    // apkName is stored as given, possibly empty, not as the hash used in the file
                    // name.
                    RecordDao.getInstance().insertDownload(type, apkName, downloadId, url, filePath);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    WMRToastUtil.showToast(context, "下载失败");
                }
            }
        }
        return false;
    }

    /**
     * On N and above, the file is shared through the app's FileProvider authority and read
     * permission is granted, because file URIs cannot be handed to other apps there. Below N a
     * plain file URI is used, and the MIME type comes from the file extension through MimeTypeMap.
     */
    public static void openDownloadedFile(Context context, String filePath) {

        Class[] parameterTypes = {Context.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, filePath}, null, changeQuickRedirect, true, "a(Context,String)", parameterTypes, Void.TYPE);
        if (!proxyResult.isSupported) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Required because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(filePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".wrm.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String type = context.getContentResolver().getType(uri);
                intent.setDataAndType(uri, type);
            } else {
                uri = Uri.fromFile(file);
                String path = file.getName();
                // Takes the text after the last dot, lowercased; a name without a dot yields the
                // whole name, since lastIndexOf gives -1 and the substring starts at 0.
                String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();
                MimeTypeMap MMt = MimeTypeMap.getSingleton();
                String type = MMt.getMimeTypeFromExtension(extension);
                intent.setDataAndType(uri, type);
            }

            try {
                context.getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                WMRToastUtil.showToast(context, "没有找到打开此类文件的程序");
            }

        }
    }

    /**
     * Hashes the key's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, giving a 32-character string. Negative bytes print as
     * their unsigned value, so -1 gives ff. A null key throws.
     */
    public static String md5Hex(String key) {
        Class[] parameterTypes = {String.class};
        String result2;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "a(String)", parameterTypes, String.class);
        String temp;
        if (proxyResult.isSupported) {
            result2 = (String) proxyResult.result;
            return result2;
        } else {
            try {
                StringBuilder hex = new StringBuilder();
                byte[] ks = MessageDigest.getInstance("MD5").digest(key.getBytes());
                byte[] arr = ks;
                int len = ks.length;

                for (int i = 0; i < len; ++i) {
                    byte b = arr[i];
                    hex.append(String.format("%02x", b));
                }

                temp = hex.toString();
                result2 = temp;
            } catch (NoSuchAlgorithmException e) {
                // MD5 is an algorithm every Java platform must provide, so this case is not
                // expected; it is rethrown unchecked.
                throw new IllegalStateException(e);
            }

            return result2;
        }
    }

    /**
     * Returns the status column of the DownloadManager row for downloadId. A missing row, a
     * missing column or an exception during the query leaves the default value.
     */
    public static int queryDownloadStatus(Context context, long downloadId) {
        Class[] parameterTypes = {Context.class, Long.TYPE};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, downloadId}, null, changeQuickRedirect, true, "a(Context,long)", parameterTypes, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else {
            DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(downloadId);

            Cursor cursor = null;
            // 16 is the failed status, returned when nothing could be read
            int status = 16;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("status");
                    if (columnIndex != -1) {
                        status = cursor.getInt(columnIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    // Closed in finally so that the cursor is released even when reading throws.
                    cursor.close();
                }

            }

            return status;
        }
    }

    /**
     * Shows a toast and returns false when the URL is empty. Otherwise it sets an empty unique id
     * and an empty name to "", gives an empty description a default text, and returns true; these
     * changes are made on the passed bean itself.
     */
    public static boolean checkDownloadBean(Context context, SystemDownloadBean downloadBean) {

        Class[] parameterTypes = {Context.class, SystemDownloadBean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, downloadBean}, null, changeQuickRedirect, true, "b(Context,SystemDownloadBean)", parameterTypes, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            boolean isValid = false;
            if (TextUtils.isEmpty(downloadBean.getUrl())) {
                WMRToastUtil.showToast(context, "下载链接不正确");
            } else {
                if (TextUtils.isEmpty(downloadBean.getUniqueId())) {
                    downloadBean.setUniqueId("");
                }

                if (TextUtils.isEmpty(downloadBean.getName())) {
                    downloadBean.setName("");
                }

                if (TextUtils.isEmpty(downloadBean.getDesc())) {
                    downloadBean.setDesc("下载中");
                }

                isValid = true;
            }

            return isValid;
        }
    }
}
