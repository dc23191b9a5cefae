package com.jalnoren.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalnoren.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件操作
 */
public class BBFileUtil {

    /**
     * 文件是否存在
     */
    public static boolean checkFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 应用 files 目录下的文件或目录是否存在
     */
    public static boolean checkFileInFilesDir(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            return false;
        }
        return new File(App.get().getFilesDir(), relativePath).exists();
    }

    /**
     * 在应用 files 目录下建目录
     */
    public static boolean createFileToFilesDir(String relativePath) {
        File dir = new File(App.get().getFilesDir(), relativePath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean removeFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * 删除目录及其内容
     */
    public static boolean removeDirectory(String path) {
        return removeFile(path);
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * 在 dir 下写入 name 文件（name 可带子目录）
     */
    public static boolean writeToFile(File dir, String name, byte[] data) {
        File file = new File(dir, name);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把 assets 中的文件复制到 dir/fileName
     */
    public static boolean copyAssets(String assetPath, String dir, String fileName) {
        File target = new File(dir, fileName);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = App.get().getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 保存为 PNG
     */
    public static boolean savePNG(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * PNG 文件是否完整：签名正确、以 IEND 块结束且能解码出尺寸
     */
    public static boolean isCompletePng(String path) {
        if (!checkFile(path)) {
            return false;
        }
        File file = new File(path);
        byte[] head = new byte[8];
        byte[] tail = new byte[12];
        try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(file, "r")) {
            if (raf.length() < 20) {
                return false;
            }
            raf.readFully(head);
            raf.seek(raf.length() - 12);
            raf.readFully(tail);
        } catch (IOException e) {
            return false;
        }
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        for (int i = 0; i < signature.length; i++) {
            if (head[i] != signature[i]) {
                return false;
            }
        }
        if (tail[4] != 'I' || tail[5] != 'E' || tail[6] != 'N' || tail[7] != 'D') {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            return getInputStreamMD5(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 流内容的 MD5（32 位小写），读取失败时为空串
     */
    public static String getInputStreamMD5(InputStream in) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * 选择图片的 Intent
     */
    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(intent, null);
    }
}
