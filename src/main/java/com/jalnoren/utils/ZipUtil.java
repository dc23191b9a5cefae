package com.jalnoren.utils;

import com.jalnoren.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip
 */
public class ZipUtil {

    /**
     * 解压文件到目录，返回解出的文件
     */
    public static List<File> unzipFile(String zipPath, String destDir) throws IOException {
        try (InputStream in = new FileInputStream(zipPath)) {
            return unzip(in, destDir);
        }
    }

    public static void unzip(String zipPath, String destDir) throws IOException {
        unzipFile(zipPath, destDir);
    }

    /**
     * 解压 assets 中的 zip
     */
    public static void unzipWithAssets(String assetPath, String destDir) throws IOException {
        try (InputStream in = App.get().getAssets().open(assetPath)) {
            unzip(in, destDir);
        }
    }

    private static List<File> unzip(InputStream in, String destDir) throws IOException {
        List<File> files = new ArrayList<>();
        File dest = new File(destDir);
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // 条目不得解到目标目录之外
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    while ((len = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                files.add(file);
            }
        }
        return files;
    }
}
