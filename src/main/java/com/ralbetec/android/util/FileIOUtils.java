package com.ralbetec.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static String readFile2String(String filePath) {
        return readFile2String(FileUtils.getFileByPath(filePath));
    }

    /**
     * @return 文件内容（UTF-8），文件不存在或读取失败返回 null
     */
    public static String readFile2String(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 以 UTF-8 覆盖写入
     */
    public static boolean writeFileFromString(String filePath, String content) {
        File file = FileUtils.getFileByPath(filePath);
        if (file == null || content == null || !FileUtils.createOrExistsParent(file)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 经 FileChannel 覆盖写入
     *
     * @param isForce 是否立即写入存储设备
     */
    public static boolean writeFileFromBytesByChannel(String filePath, byte[] bytes, boolean isForce) {
        File file = FileUtils.getFileByPath(filePath);
        if (file == null || bytes == null || !FileUtils.createOrExistsParent(file)) {
            return false;
        }
        try (FileChannel channel = new FileOutputStream(file, false).getChannel()) {
            channel.write(ByteBuffer.wrap(bytes));
            if (isForce) {
                channel.force(true);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
