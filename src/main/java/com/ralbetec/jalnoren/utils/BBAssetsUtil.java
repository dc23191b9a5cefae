/*
 * Asset helpers that open files directly through AssetManager, with no caching. They provide an
 * existence check by opening and closing a stream, a bracketed listing of one directory, a full
 * byte read in 4 KB chunks, a UTF-8 text read that joins lines, and a prefix builder. Methods
 * without a Context parameter use BBHelper's application context, and AssetsUtil.readFormAssets
 * hands its work to this class.
 */
package com.ralbetec.jalnoren.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralbetec.jalnoren.base.BBHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Assets资源统计类
 *
 */
public class BBAssetsUtil {


    //系统Assets路径前缀
    public static final String SYSTEM_ASSETS_PREFIX = "file:///android_asset/";

    /**
     * 检查Asset文件是否存在
     *
     * @return true代表存在
     */
    public static boolean checkFileExist(Context context, String filename) {
        // The context must be non-null; opening then closing the asset proves it can be read, and
        // any exception, including a missing file, gives false after its stack trace is printed.
        AssetManager am = context.getAssets();
        boolean haveFile = false;
        try {
            am.open(filename).close();
            haveFile = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return haveFile;
    }

    /**
     * 获取指定目录下的文件名
     */
    static public String filepathes(String directory) {
        // Gives the same format as AssetsUtil.filepathes, but prints the stack trace when listing
        // fails.
        StringBuffer sb = new StringBuffer("[");
        AssetManager mgr = BBHelper.getAppContext().getAssets();
        try {
            String[] files = mgr.list(directory);
            for (int i = 0; i < files.length; i++) {
                // Every name except the last gets a trailing comma before the closing bracket.
                sb.append(i < files.length - 1 ? "\"" + files[i] + "\"," : "\"" + files[i] + "\"");
            }
            sb.append("]");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * @param filename 文件路径与名称
     * @return 文件内容byte[]
     * @Description: 读取assets目录下文件数据内容
     */
    public static byte[] readFormAssets(String filename) {
        byte[] buffer = null;
        InputStream in = null;
        try {
            in = BBHelper.getAppContext().getAssets().open(filename);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 4096 bytes at a time into a growing ByteArrayOutputStream until read returns
            // -1, so the size need not be known ahead; a 10000-byte asset takes reads of 4096,
            // 4096 and 1808 bytes.
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            buffer = out.toByteArray();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, including a missing file, gives an empty array rather than null or
            // partial data.
            buffer = new byte[0];
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * 从Assets目录下获取本地文件内容
     */
    public static String getAssetsString(Context context, String filename) {
        // A null context falls back to BBHelper's application context.
        if (context == null) {
            context = BBHelper.getAppContext().getApplicationContext();
        }
        InputStream in = null;
        InputStreamReader xmlInFileStreamReader = null;
        BufferedReader br = null;
        try {
            in = context.getAssets().open(filename);
            if (in == null) {
                return null;
            }
            xmlInFileStreamReader = new InputStreamReader(in, "UTF-8");
            br = new BufferedReader(xmlInFileStreamReader);
            String line = "";
            StringBuffer sb = null;
            // Lines are joined with "\n" only between them, and the buffer is created on the first
            // line, so an empty asset gives null.
            while ((line = br.readLine()) != null) {
                if (sb == null) {
                    sb = new StringBuffer();
                } else {
                    sb.append("\n");
                }
                sb.append(line);
            }
            if (sb != null) {
                return sb.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // others.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (xmlInFileStreamReader != null) {
                try {
                    xmlInFileStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the asset is missing or unreadable, or when it has no lines.
        return null;
    }

    /**
     * @Description: 获得Assets文件路径
     */
    public static String getFullFilePath(String filePath) {
        return SYSTEM_ASSETS_PREFIX + filePath;
    }
}
