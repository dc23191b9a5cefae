/*
 * Downloads APK files through the Android system DownloadManager, records each download in the
 * local database, and opens the system installer once the file is present. The startDownload
 * overloads first look up an earlier record by type, unique id and url, then check its
 * DownloadManager status. A finished download whose file still exists goes to install, and a
 * pending or running one gets only a toast. Any other case starts a fresh download, in some
 * overloads after a confirmation step. downloading enqueues the request, saves the record on a
 * worker thread and reports the start url, while toasts are posted to the UI thread.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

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
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ralbetec.jalnoren.ad.apibase.interfaces.CommonDialogInterface;
import com.ralbetec.jalnoren.ad.apibase.interfaces.DownloadDialogInterface;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 系统下载工具类
 */
public class DownloadUtil {

    /**
     * 判断系统下载器是否可用
     *
     * @param context
     * @return
     */
    public static boolean isCanDownload(Context context) {
        int state = 0;
        try {
            String packageForDownloader = "com.android.providers.downloads";
            // Throws when the downloads provider package is not installed, which the catch turns
            // into false.
            state = context.getApplicationContext().getPackageManager().getApplicationEnabledSetting(packageForDownloader);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // The default and enabled states both count as usable; only the three disabled states
        // reject.
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    /**
     * Validates the bean and fills in defaults in place: an empty unique id or name becomes an
     * empty string, and an empty description becomes "下载中". Later steps and the database record
     * therefore see those values. Only a null bean or an empty url fails.
     */
    private static boolean isCanDownload(Context activity, SystemDownloadBean systemDownloadBean) {
        if (systemDownloadBean == null
                || TextUtils.isEmpty(systemDownloadBean.getUrl())) {
            showToast(activity, "下载链接不正确");
            return false;
        }
        String uniqueId = systemDownloadBean.getUniqueId();
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = "";
            systemDownloadBean.setUniqueId(uniqueId);
        }
        String name = systemDownloadBean.getName();
        String desc = systemDownloadBean.getDesc();
        if (TextUtils.isEmpty(name)) {
            name = "";
            systemDownloadBean.setName(name);
        }
        if (TextUtils.isEmpty(desc)) {
            desc = "下载中";
            systemDownloadBean.setDesc(desc);
        }
        return true;
    }

    /**
     * Without a confirmation step, a record with status FAILED, PAUSED or no DownloadManager row
     * is downloaded again at once. A successful record whose file was deleted is also downloaded
     * again.
     */
    public static void startDownload(Context activity, SystemDownloadBean systemDownloadBean) {
        if (!isCanDownload(activity, systemDownloadBean)) {
            //下载规则不合法
            return;
        }
        LogUtil.i("DownloadUtil", () -> "systemDownloadBean type:" + systemDownloadBean.getType()
                + ",UniqueId:" + systemDownloadBean.getUniqueId()
                + ",Url:" + systemDownloadBean.getUrl());
        // 获取下载安装信息
        AdDownloadBean adDownloadBean = DownloadDao.getInstance(BaseDBHelper.getInstance(activity))
                .queryAdDownloadBean(systemDownloadBean.getType(),
                        systemDownloadBean.getUniqueId(),
                        systemDownloadBean.getUrl());
        if (adDownloadBean != null) {
            // queryDownloadState returns STATUS_FAILED when DownloadManager no longer has the id,
            // so a removed task counts as not started.
            int state = queryDownloadState(activity, adDownloadBean.downloadId);
            LogUtil.i("DownloadUtil", () -> "queryDownloadState status:" + state
                    + ", SUCCESSFUL:" + (state == DownloadManager.STATUS_SUCCESSFUL ? "true" : "false"));
            //下载成功且文件存在，直接跳转安装界面
            if (state == DownloadManager.STATUS_SUCCESSFUL && new File(adDownloadBean.path).exists()) {
                install(activity, adDownloadBean.path);
                return;
            }
            //下载等待或下载进行中
            if (state == DownloadManager.STATUS_PENDING || state == DownloadManager.STATUS_RUNNING) {
                showToast(activity, "下载中...");
                return;
            }
        } else {
            LogUtil.i("DownloadUtil", () -> "queryDownloadState adDownloadBean is null");
        }
        downloading(activity, systemDownloadBean);
    }

    public static void startDownload(Context activity, SystemDownloadBean systemDownloadBean, DownloadDialogInterface downloadDialogInterface, boolean isHideVirtualKey) {
        // Uses download as the confirming step, so the bean's downloadConfirm flag decides whether
        // a dialog is shown.
        startDownload(activity, systemDownloadBean, downloadDialogInterface, isHideVirtualKey, DownloadUtil::download);
    }

    /**
     * Same lookup as the two-argument overload, but every case that would start a download is
     * handed to confirming, which defaults to download when null. The callback hears onConfirm for
     * an install or a running download.
     */
    public static void startDownload(Context activity, SystemDownloadBean systemDownloadBean, DownloadDialogInterface downloadDialogInterface, boolean isHideVirtualKey, IConfirming confirming) {

        if (confirming == null) {
            confirming = DownloadUtil::download;
        }
        if (!isCanDownload(activity, systemDownloadBean)) {
            //下载规则不合法
            return;
        }
        // 获取下载安装信息
        AdDownloadBean adDownloadBean = DownloadDao.getInstance(BaseDBHelper.getInstance(activity))
                .queryAdDownloadBean(systemDownloadBean.getType(),
                        systemDownloadBean.getUniqueId(),
                        systemDownloadBean.getUrl());
        if (adDownloadBean != null) {
            int state = queryDownloadState(activity, adDownloadBean.downloadId);
            //下载等待或下载进行中
            if (state == DownloadManager.STATUS_PENDING || state == DownloadManager.STATUS_RUNNING) {
                // With no callback given, a running download is left alone silently, without a
                // toast.
                if (downloadDialogInterface == null) {
                    return;
                }
                showToast(activity, "下载中...");
                downloadDialogInterface.onConfirm();
                return;
            }
            //下载成功
            else if (state == DownloadManager.STATUS_SUCCESSFUL) {
                //判断文件是否存在
                File file = new File(adDownloadBean.path);
                if (file.exists()) {
                    //跳转安装界面
                    install(activity, adDownloadBean.path);
                    //这里安装不校验用户点击结果，用户点击取消，下次点击按钮时，跳转安装界面

                    if (downloadDialogInterface == null) {
                        return;
                    }
                    downloadDialogInterface.onConfirm();
                    return;
                }
            }
        }
        // Reached when there is no record, when the status is failed or paused, or when a
        // successful download's file is gone.
        confirming.dialog(activity, systemDownloadBean, downloadDialogInterface, isHideVirtualKey);
    }

    /**
     * If downloadConfirm is set, the callback gets onShow, then the shared dialog asks first, and
     * only confirm leads to downloading; otherwise the callback gets onConfirm and the download
     * starts at once.
     */
    private static void download(final Context activity, SystemDownloadBean systemDownloadBean, DownloadDialogInterface downloadDialogInterface, boolean isHideVirtualKey) {
        String name = systemDownloadBean.getName();
        if (systemDownloadBean.isDownloadConfirm()) {
            String content = !TextUtils.isEmpty(name) ? "确认下载\"" + name + "\"应用?" : "确认下载该应用?";
            if (!TextUtils.isEmpty(systemDownloadBean.getDownloadDialogTitle())) {
                // A title holding at least two comma-separated parts replaces the name-based
                // prompt. For example, "Game,12MB" gives 确认下载"Game"应用?(12MB). A title without a
                // comma keeps the prompt built from the name.
                String[] split = systemDownloadBean.getDownloadDialogTitle().split(",");
                if (1 < split.length) {
                    content = "确认下载\"" + split[0] + "\"应用?(" + split[1] + ")";
                }
            }
            if (downloadDialogInterface != null) {
                downloadDialogInterface.onShow();
            }
            CommonDialogUtil.showDialog(activity, content, new CommonDialogInterface() {

                @Override
                public void onConfirm() {
                    if (downloadDialogInterface != null) {
                        downloadDialogInterface.onConfirm();
                    }
                    if (!TextUtils.isEmpty(name)) {
                        showToast(activity, "开始下载 " + name);
                    }
                    downloading(activity, systemDownloadBean);
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onCancel() {
                    if (downloadDialogInterface != null) {
                        downloadDialogInterface.onCancel();
                    }
                }
            }, isHideVirtualKey);
        } else {
            if (downloadDialogInterface != null) {
                downloadDialogInterface.onConfirm();
            }
            if (!TextUtils.isEmpty(name)) {
                showToast(activity, "开始下载 " + name);
            }
            downloading(activity, systemDownloadBean);
        }
    }

    /**
     * Hook that replaces the confirmation step of startDownload; it receives the same arguments
     * and is responsible for calling downloading when the download should go ahead.
     */
    public interface IConfirming {
        void dialog(Context activity, SystemDownloadBean systemDownloadBean, DownloadDialogInterface downloadDialogInterface, boolean isHideVirtualKey);
    }


    public static boolean isDialogShowing() {
        return CommonDialogUtil.isShowing();
    }

    /**
     * Uses the application context so the toast does not depend on the caller's activity being
     * alive.
     */
    private static void showToast(final Context activity, final String text) {
        //因为有可能不是主线程过来调用
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks for a usable system downloader, builds and enqueues a DownloadManager request, then
     * stores its id with the bean. Any failure while building or enqueuing only shows the "下载失败"
     * toast.
     */
    public static void downloading(final Context activity, final SystemDownloadBean systemDownloadBean) {
        if (!isCanDownload(activity)) {
            showToast(activity, "系统没有下载器，无法下载");
            return;
        }
        try {
            String downloadUrl = systemDownloadBean.getUrl();
            // With no name, the current time in milliseconds becomes the title, so each such
            // download gets a different label.
            String title = TextUtils.isEmpty(systemDownloadBean.getName()) ? String.valueOf(System.currentTimeMillis()) : systemDownloadBean.getName();
            String appName = title;
            //跟下载任务相关的信息
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            //通知栏显示下载
            if (systemDownloadBean.isShowNotification()) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            } else {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            }

            final String uniqueId = systemDownloadBean.getUniqueId();
            String uniqueUrl;
            try {
                //用url保证文件名唯一性，MD5后作为文件名
                Uri uri = Uri.parse(downloadUrl);
                uniqueUrl = uri.getScheme() + uri.getSchemeSpecificPart();
            } catch (Exception e) {
                e.printStackTrace();
                uniqueUrl = downloadUrl;
            }
            String file = md5Encrypt(uniqueUrl);
            int type = systemDownloadBean.getType();
            // The path is the app's external Downloads directory plus the 32-hex-character MD5 of
            // the url and the type's postfix, so the same url and type reuse one file name.
            final String filePath = activity.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + file + SystemDownloadBean.getPostfix(type);
            // The destination is set only while external storage is mounted; otherwise
            // DownloadManager picks its own location.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                //链接指向要保存的路径
                request.setDestinationUri(Uri.fromFile(new File(filePath)));
            }
            //设置显示
            request.setTitle(appName + SystemDownloadBean.getPostfix(type));
            if (!TextUtils.isEmpty(systemDownloadBean.getDesc())) {
                request.setDescription(systemDownloadBean.getDesc());
            }
            String mimeString = "application/vnd.android.package-archive";
            request.setMimeType(mimeString);

            DownloadManager downloadManager = (DownloadManager) activity.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns the id that queryDownloadState later uses to look up this download's
            // status.
            final long downloadId = downloadManager.enqueue(request);
            LogUtil.i("DownloadUtil", () -> {
                return "DownloadManager.Request " +
                        "downloadUrl:" + downloadUrl +
                        ",downloadId:" + downloadId + "," +
                        "DestinationUri:" + filePath + "," +
                        "title:" + appName + SystemDownloadBean.getPostfix(type) + ","
                        + "description:" + systemDownloadBean.getDesc();
            });
            // 一个类型，一个id，一个链接，确定唯一的apk文件
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The insert runs off the calling thread; the row keyed by type, unique id and
                    // url is what startDownload later queries to find this download.
                    DownloadDao.getInstance(BaseDBHelper.getInstance(activity))
                            .insert(type, uniqueId, downloadId, downloadUrl, filePath, systemDownloadBean);
                }
            });

            //上报链接
            ReportUtil.reportAd(systemDownloadBean.getStartDownloadUrl());
        } catch (Exception e) {
            e.printStackTrace();
            showToast(activity, "下载失败");
        }
    }

    /**
     * Hashes the string's bytes in the platform default charset with MD5. MD5 is a required JDK
     * algorithm, so the NoSuchAlgorithmException branch becomes an unchecked error.
     */
    private static String md5Encrypt(String password) {
        try {
            //获得MD5摘要算法的 MessageDigest 对象
            MessageDigest digest = MessageDigest.getInstance("MD5");
            //使用指定的字节更新摘要
            digest.update(password.getBytes());
            //获得md5摘要
            byte[] result = digest.digest();
            return bytesToHexString(result);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x prints a byte as two unsigned hex digits: the byte -1 gives "ff" and 10 gives
            // "0a", so 16 digest bytes make 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 查询指定下载文件的下载状态
     *
     * @param context
     * @param id
     * @return
     */
    public static int queryDownloadState(Context context, long id) {
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = null;
        // Stays STATUS_FAILED when the id has no row or the query throws, and callers treat that
        // as "download again".
        int status = DownloadManager.STATUS_FAILED;
        try {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                status = cursor.getInt(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closed in finally so the cursor is released on both the success path and the
                // exception path.
                cursor.close();
                cursor = null;
            }
        }
        return status;
    }

    public static void install(Context context, String path) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        String mimeString;
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            apkUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".babybusad.fileprovider", file);
            //7.0以上需要添加临时读取权限
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mimeString = context.getContentResolver().getType(apkUri);
        } else {
            apkUri = Uri.fromFile(file);
            mimeString = getMIMEType(file);
        }
        installIntent.setDataAndType(apkUri, mimeString);
        try {
            context.getApplicationContext().startActivity(installIntent);
        } catch (Exception e) {
            e.printStackTrace();
            // Shown when no activity handles the intent, or when starting it throws for another
            // reason.
            showToast(context, "没有找到打开此类文件的程序");
        }
    }

    private static String getMIMEType(File file) {
        String mimeType;
        String name = file.getName();
        // Takes the text after the last dot and lowercases it: "a.APK" gives "apk". A name without
        // a dot gives the whole name, since lastIndexOf returns -1.
        String extension = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }
}
