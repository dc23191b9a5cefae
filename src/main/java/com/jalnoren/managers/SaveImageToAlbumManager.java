package com.jalnoren.managers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.permissionsutils.PermissionUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 保存图片到系统相册：本地图片或线上图片。Android 10 以下先要有存储权限，没有时申请，授权后再保存
 */
public class SaveImageToAlbumManager {
    public static final int REQUEST_CODE = 7011;

    private static final SaveImageToAlbumManager INSTANCE = new SaveImageToAlbumManager();

    private OkHttpClient client;
    /**
     * 等待存储权限的保存
     */
    private Runnable pendingSave;

    private SaveImageToAlbumManager() {
    }

    public static SaveImageToAlbumManager get() {
        return INSTANCE;
    }

    public void saveImageToAlbumWithLocal(final String filePath, final String platform) {
        BBLogUtil.d("saveImageToAlbumWithLocal " + filePath + " platform " + platform);
        runWithPermission(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try (InputStream in = new FileInputStream(filePath)) {
                    saved = save(in, new File(filePath).getName());
                } catch (IOException e) {
                    BBLogUtil.e(e);
                    saved = false;
                }
                showResult(saved);
            }
        });
    }

    public void saveImageToAlbumWithOnline(final String url, final String platform) {
        BBLogUtil.d("saveImageToAlbumWithOnline " + url + " platform " + platform);
        runWithPermission(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        saved = save(body.byteStream(), Uri.parse(url).getLastPathSegment());
                    }
                } catch (Exception e) {
                    BBLogUtil.e(e);
                }
                showResult(saved);
            }
        });
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingSave == null) {
            return;
        }
        Runnable save = pendingSave;
        pendingSave = null;
        if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ThreadManager.run(save);
        } else {
            showResult(false);
        }
    }

    private void runWithPermission(Runnable save) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ThreadManager.run(save);
            return;
        }
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            showResult(false);
            return;
        }
        pendingSave = save;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * 写入相册（Pictures/应用名），成功返回 true
     */
    private boolean save(InputStream in, String name) throws IOException {
        if (TextUtils.isEmpty(name)) {
            name = "image";
        }
        String fileName = System.currentTimeMillis() + "_" + name;
        if (!fileName.contains(".")) {
            fileName += ".png";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") ? "image/jpeg" : "image/png");
        String dir = Environment.DIRECTORY_PICTURES + File.separator + ApkUtil.getAppName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
        } else {
            File folder = new File(Environment.getExternalStorageDirectory(), dir);
            if (!folder.exists() && !folder.mkdirs()) {
                return false;
            }
            values.put(MediaStore.Images.Media.DATA, new File(folder, fileName).getAbsolutePath());
        }
        ContentResolver resolver = App.get().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                resolver.delete(uri, null, null);
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw e;
        }
        return true;
    }

    private void showResult(boolean saved) {
        ToastUtil.showToastShort(saved ? "已保存到相册" : "保存失败");
    }
}
