/*
 * Static helpers for reading app assets. It offers an existence check backed by a cache of
 * directory listings, a bracketed listing of one directory, byte and text readers, and a prefix
 * builder for asset URLs. The existence check splits a path into a parent and a name. It lists the
 * parent once through AssetManager and keeps that list in a static map until onLowMemory clears
 * it. Byte reading is handed to BBAssetsUtil after a guard against an empty name. The other
 * methods use either the given context or BBHelper's application context.
 */
package com.ralbetec.jalnoren.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Assets资源工具类
 *
 */
public class AssetsUtil {

    // Asset文件名缓存
    private static Map<String, List<String>> fileNameCache = new HashMap<String, List<String>>();

    /**
     * 检查Asset文件是否存在
     *
     * @return true代表存在
     */
    public static boolean checkFileExist(Context context, String filename) {
        if (TextUtils.isEmpty(filename)) {
            return false;
        }
        // File is used only to split the path: "fonts/a.ttf" gives parent "fonts" and name
        // "a.ttf", while "a.ttf" gives a null parent that later becomes the asset root "".
        File file = new File(filename);

        String name = file.getName();
        String parent = file.getParent();
        return checkFileExist(context, parent, name);
    }

    private static boolean checkFileExist(Context context, String parent, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            if (parent == null) {
                parent = "";
            }
            // The cache can hold null for a directory that listed as empty or null, so containsKey
            // is checked rather than get; otherwise such directories would be listed again on
            // every call.
            if (fileNameCache.containsKey(parent)) {
                List<String> list = fileNameCache.get(parent);
                return list != null && list.contains(name);
            }
            String[] strs = context.getAssets().list(parent);
            if (strs == null || strs.length == 0) {
                // Storing null records the miss, so later lookups in this parent return false
                // without calling list again.
                fileNameCache.put(parent, null);
                return false;
            } else {
                // Arrays.asList wraps the listed array, so contains is a linear scan over the
                // directory's names.
                List<String> list = Arrays.asList(strs);
                fileNameCache.put(parent, list);
                return list.contains(name);
            }
        } catch (Exception e) {
            // Any exception from listing gives false and caches nothing, so the next call for this
            // parent tries the listing again.
            e.printStackTrace();

        }
        return false;
    }

    /**
     * 获取指定目录下的文件名
     */
    static public String filepathes(String directory) {
        StringBuffer sb = new StringBuffer("[");
        AssetManager mgr = BBHelper.getAppContext().getAssets();
        try {
            String[] files = mgr.list(directory);
            for (int i = 0; i < files.length; i++) {
                // Every name except the last gets a trailing comma, so the names a and b become
                // ["a","b"] once the closing bracket is added.
                sb.append(i < files.length - 1 ? "\"" + files[i] + "\"," : "\"" + files[i] + "\"");
            }
            sb.append("]");
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * @param filename 文件路径与名称
     * @return 文件内容byte[]
     * @Title: readFormAssets
     * @Description: 读取assets目录下文件数据内容
     */
    public static byte[] readFormAssets(String filename) {
        if (TextUtils.isEmpty(filename)) {
            // A null or empty name returns a zero-length array without touching the assets.
            return new byte[0];
        }
        // BBAssetsUtil reads the whole asset, closes it, and gives an empty array on an IOException.
        return BBAssetsUtil.readFormAssets(filename);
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
        try {
            in = context.getAssets().open(filename);
            if (in == null) {
                return null;
            }
            InputStreamReader xmlInFileStreamReader = null;
            xmlInFileStreamReader = new InputStreamReader(in, "UTF-8");
            BufferedReader br = null;
            br = new BufferedReader(xmlInFileStreamReader);
            String line = "";
            StringBuffer sb = null;
            // Lines are joined with "\n" only between them, so a trailing newline is dropped; the
            // buffer is created on the first line, so an asset with no lines gives null rather
            // than "".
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
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached on an IOException, such as a missing asset, or on an empty file; either way the
        // caller gets null.
        return null;
    }

    /**
     * @Title: getFilePath(String filePath)
     * @Description: 获得Assets文件路径
     */
    public static String getFilePath(String filePath) {
        return "file:///android_asset/" + filePath;
    }

    /**
     * 内存过低,则清空缓存
     */
    public static void onLowMemory() {
        // Clearing only costs a fresh list call on the next existence check for each directory.
        fileNameCache.clear();
    }
}
