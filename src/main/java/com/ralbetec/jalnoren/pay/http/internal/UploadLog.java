/*
 * Packages the app's payment log for upload. It checks the channel and whether logging to file is
 * on, then encrypts the pay log text with AES, zips the encrypted copy and hands the zip and a
 * generated remote name to AServer.uploadFileLog. The two public entry points differ in timing and
 * cleanup. uploadLogFile runs the work from a Timer after 3 seconds and deletes the source files
 * only after a successful upload; uploadLogForReset runs it at once on a new thread and deletes
 * them before the upload starts. On success the order id and remote name go to the analytics
 * callback and the zip is removed.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.http.server.AServer;
import com.ralbetec.jalnoren.pay.internal.FileUtil;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.ZipUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadLog {
    /**
     * Passed to each PatchProxy.proxy call in the static methods; when the proxy reports a call as
     * supported, the method returns early with the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PAY_FILE_LOG = "B5D36ACC6_D266_FBFC_09E8_5141AF25AFE2";

    /**
     * Gson-mapped response envelope. isSuccess accepts only status 1, so any other value fails,
     * including the default 0 when the field is absent.
     */
    public static class ServerResult<T> implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("status")
        private int status;
        @SerializedName("data")
        protected T data;
        @SerializedName("info")
        private String info;

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isSuccess() {
            return this.status == 1;
        }

        public T getData() {
            return this.data;
        }

        public void setData(T data) {
            this.data = data;
        }

        public String getInfo() {
            return this.info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public class BaseFileBean  {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("path")
        private String path;

        public String getPath() {
            return this.path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Reports the outcome of AServer.uploadFileLog; uploadLog only logs the path passed to
     * onSuccess.
     */
    public interface FileLogUploadCallback {
        void onError();

        void onSuccess(String path);
    }

    /**
     * Does nothing unless LogUtil reports logging to file. Otherwise it runs one upload 3000 ms
     * later with deleteImmediate false, so the local log files survive a failed upload.
     */
    public static void uploadLogFile(final Activity activity, final AServer server) {
        if (PatchProxy.proxy(new Object[]{activity, server}, null, changeQuickRedirect, true,
                "uploadLogFile(Activity,AServer)", new Class[]{Activity.class, AServer.class}, void.class).isSupported) {
            return;
        }
        LogUtil.i("uploadLogFile");
        if (LogUtil.isLogInFile()) {
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    // Cancelling the Timer from inside its own task makes this run the last one,
                    // so the Timer's thread can end afterwards.
                    timer.cancel();
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    UploadLog.uploadLog(activity, server, false);
                }
            }, 3000L);
        }
    }

    /**
     * Uses the same gate as uploadLogFile, but starts at once on a new thread with deleteImmediate
     * true, so the source files are deleted before the upload outcome is known.
     */
    public static void uploadLogForReset(final Activity activity, final AServer server) {
        if (PatchProxy.proxy(new Object[]{activity, server}, null, changeQuickRedirect, true,
                "uploadLogForReset(Activity,AServer)", new Class[]{Activity.class, AServer.class}, void.class).isSupported) {
            return;
        }
        LogUtil.i("uploadLogForReset");
        if (LogUtil.isLogInFile()) {
            (new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    UploadLog.uploadLog(activity, server, true);
                }
            })).start();
        }
    }

    /**
     * Works in the pay folder under the app's files dir: pay.txt is encrypted into encrypt.txt,
     * which is zipped into order.zip, and the zip is uploaded. It returns quietly if the channel
     * check fails, pay.txt or order.txt is missing, order.txt is empty, or no zip was produced.
     * Any exception is printed and swallowed, so callers get no failure signal.
     */
    private static void uploadLog(final Activity activity, final AServer server, final boolean deleteImmediate) {
        if (PatchProxy.proxy(new Object[]{activity, server, new Byte(deleteImmediate ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "uploadLog(Activity,AServer,boolean)",
                new Class[]{Activity.class, AServer.class, boolean.class}, void.class).isSupported) {
            return;
        }
        try {
            // Logs are only uploaded for the A023 channel
            if (!"A023".equals(BBPayHttp.getInstance().getPayHttpConfig().getChannel())) {
                return;
            }

            final File payFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "pay", "pay.txt");
            final File orderFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "pay", "order.txt");
            File zipFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "pay", "order.zip");
            // Removing a zip left by an earlier run first means the later exists check reflects
            // only what ZipUtil produced in this run.
            if (zipFile.exists()) {
                delete(zipFile.getAbsolutePath());
            }
            File encryptFile = new File(activity.getFilesDir().getAbsolutePath() + File.separator + "pay", "encrypt.txt");
            if (payFile.exists() && orderFile.exists()) {
                String pay = FileUtil.readTxt(payFile.getAbsolutePath());
                // AES needs a key of 16, 24 or 32 bytes and CBC a 16-byte IV; otherwise encrypt
                // returns null.
                String encrypt = encrypt(pay, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
                FileUtil.writeTxt(encryptFile.getAbsolutePath(), encrypt);
                ZipUtil.zipFile(encryptFile, zipFile);


                // The order id is read only after the zip is built, so an empty id stops here with
                // the zip left on disk until the next run clears it.
                final String orderId = FileUtil.readString(orderFile);
                LogUtil.i("upload start orderId:" + orderId);
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }

                // Computed once and captured by the success callback, so the name sent to
                // analytics matches the uploaded name.
                final String fileName = getFileName();
                // The sources are removed on a background thread, but the zip is kept because it
                // is the file being uploaded.
                if (deleteImmediate) {
                    deleteFile(payFile, orderFile, encryptFile);
                }
                final File file = zipFile;
                if (!file.exists()) {
                    LogUtil.i("upload start zipFile is not exists");
                    return;
                }
                LogUtil.i("upload start zipFile exists");
                // Only onSuccess cleans up; onError just logs, leaving the zip and any sources not
                // yet deleted for a later run.
                server.uploadFileLog(activity, file.getAbsolutePath(), fileName, new FileLogUploadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onSuccess(String path) {
                        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false,
                                "onSuccess(String)", new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        LogUtil.i("upload onSuccess path:" + path);
                        recordEvent(orderId, fileName);
                        if (!deleteImmediate) {
                            deleteFile(payFile, orderFile, encryptFile);
                        }
                        if (file.exists()) {
                            delete(file.getAbsolutePath());
                        }
                    }

                    public void onError() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onError()",
                                new Class[0], void.class).isSupported) {
                            return;
                        }
                        LogUtil.i("upload onError");
                    }
                });
            } else {
                LogUtil.i("upload file is not exist");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the three files on a new thread so the caller does not wait on file I/O. delete()
     * catches its own exceptions, so one failed delete does not stop the others.
     */
    private static void deleteFile(File payFile, File orderFile, final File encryptFile) {
        if (PatchProxy.proxy(new Object[]{payFile, orderFile, encryptFile}, null, changeQuickRedirect, true,
                "deleteFile(File,File,File)", new Class[]{File.class, File.class, File.class}, void.class).isSupported) {
            return;
        }

        final File file = payFile;
        final File order = orderFile;
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                try {
                    delete(file.getAbsolutePath());
                    delete(order.getAbsolutePath());
                    delete(encryptFile.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static String getMIMEType(File f) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true,
                "getMIMEType(File)", new Class[]{File.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String name = f.getName();
        String end = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            return "audio/*";
        }
        if (end.equals("3gp") || end.equals("mp4")) {
            return "video/*";
        }
        if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
            return "image/*";
        }
        return end.equals("apk") ? "application/vnd.android.package-archive" : "*/*";
    }

    /**
     * Encrypts the UTF-8 bytes with AES/CBC/PKCS5Padding and returns Base64 on one line (flag 2 is
     * NO_WRAP). A 20-byte input pads to 32 bytes, which encode to 44 characters. Any failure is
     * printed and yields null.
     */
    private static String encrypt(String textStr, String key, String iv) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textStr, key, iv}, null, changeQuickRedirect, true,
                "encrypt(String,String,String)", new Class[]{String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] text = textStr.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            return Base64.encodeToString(cipher.doFinal(text), 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends JSON to the configured analytics callback under PAY_FILE_LOG: file_name holds the
     * remote name, arg1 and arg2 are empty, and arg3 holds the order id. A JSONException is only
     * printed, and whatever was put is still sent.
     */
    private static void recordEvent(String orderId, String file_name) {
        if (PatchProxy.proxy(new Object[]{orderId, file_name}, null, changeQuickRedirect, true,
                "recordEvent(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("file_name", file_name);
            json.put("arg1", "");
            json.put("arg2", "");
            json.put("arg3", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BBPayHttp.getInstance().getPayHttpConfig().getAnalyticsCallback().recordEvent(PAY_FILE_LOG, "AndroidHuaweiPay", json.toString());
    }

    /**
     * Wraps FileUtil.delete so errors are printed, not thrown.
     */
    private static void delete(String path) {
        if (PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, "delete(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        try {
            FileUtil.delete(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the remote path as date/2/package/version/tag/uuid.zip, with the date as eight digits
     * in yyyyMMdd order. The random UUID keeps names distinct for uploads from the same app
     * version on the same day.
     */
    private static String getFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getFileName()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return (new SimpleDateFormat("yyyyMMdd", Locale.CHINA)).format(new Date(System.currentTimeMillis())) + "/" +
                "2" + "/" +
                BBPayHttp.getInstance().getPayHttpConfig().getPackageName() + "/" +
                BBPayHttp.getInstance().getPayHttpConfig().getVersionName() + "/" +
                "Android_Huawei_Pay" + "/" +
                UUID.randomUUID() + ".zip";
    }
}
