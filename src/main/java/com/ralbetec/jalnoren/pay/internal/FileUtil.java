package com.ralbetec.jalnoren.pay.internal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 支付日志文件读写
 */
public class FileUtil {

    public static String readTxt(String path) throws IOException {
        return readString(new File(path));
    }

    public static String readString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void writeTxt(String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Files.write(file.toPath(), content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
    }

    public static boolean delete(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child.getAbsolutePath());
                }
            }
        }
        return file.delete();
    }
}
