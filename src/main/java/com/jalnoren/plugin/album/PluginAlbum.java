package com.jalnoren.plugin.album;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.interfaces.IAlbumPickListener;
import com.jalnoren.plugins.interfaces.IAlbum;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册插件：从系统相册选图（可按边长缩放），保存视频到系统相册
 */
public class PluginAlbum extends AppModule<IAlbum> implements IAlbum {
    /**
     * 选图请求码
     */
    static final int REQUEST_PICK = 8501;
    static final int REQUEST_STORAGE_PERMISSION = 8502;

    private IAlbumPickListener pickListener;
    private boolean pickScale;
    private int pickTargetLength;

    public PluginAlbum(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Album";
    }

    @Override
    public String desc() {
        return "相册";
    }

    @Override
    public IAlbum getModuleImpl() {
        return this;
    }

    @Override
    public void openAlbum(IAlbumPickListener listener) {
        openAlbum(false, 0, listener);
    }

    @Override
    public void openAlbum(boolean isScale, int targetLength, IAlbumPickListener listener) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            if (listener != null) {
                listener.onFail();
            }
            return;
        }
        pickListener = listener;
        pickScale = isScale;
        pickTargetLength = targetLength;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (Exception e) {
            e.printStackTrace();
            pickListener = null;
            if (listener != null) {
                listener.onFail();
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        IAlbumPickListener listener = pickListener;
        pickListener = null;
        String path = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            path = savePicked(data.getData());
        }
        if (listener == null) {
            // 游戏的 util/openAlbum 不带监听：选好的图片路径（失败或取消时为空串）经通用回调 OpenAlbum 告诉游戏
            EngineCallbackManager.commonCallback("OpenAlbum", path == null ? "" : path);
            return;
        }
        if (path == null) {
            listener.onFail();
        } else {
            listener.onSucceed(path);
        }
    }

    /**
     * 把选中的图片存为应用缓存中的文件，需要时把长边缩到 targetLength
     */
    private String savePicked(Uri uri) {
        ContentResolver resolver = BBHelper.getAppContext().getContentResolver();
        File dir = new File(BBHelper.getAppContext().getCacheDir(), "album");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            if (!pickScale || pickTargetLength <= 0) {
                copy(in, new FileOutputStream(file));
                return file.getAbsolutePath();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > pickTargetLength) {
                float scale = (float) pickTargetLength / longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void requestExternalStoragePermission() {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
    }

    @Override
    public void saveVideoToAlbum(String filePath) {
        File video = new File(filePath);
        if (!video.isFile()) {
            return;
        }
        Context context = BBHelper.getAppContext();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                try {
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out != null) {
                        copy(new FileInputStream(video), out);
                    }
                } catch (Exception e) {
                    resolver.delete(uri, null, null);
                    throw e;
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                File target = new File(dir, video.getName());
                try (InputStream in = new FileInputStream(video)) {
                    OutputStream out = new FileOutputStream(target);
                    try {
                        copy(in, out);
                    } catch (IOException e) {
                        target.delete();
                        throw e;
                    }
                }
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        }
    }
}
