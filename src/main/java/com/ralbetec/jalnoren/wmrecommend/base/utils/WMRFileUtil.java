/*
 * Static helpers for the local file system and app assets: existence checks, recursive deletion,
 * UTF-8 text reads and writes, and closing streams. Each method first hands its arguments and
 * signature to PatchProxy.proxy with the shared static changeQuickRedirect, and when the result
 * reports isSupported it returns that result instead of running its own body. Reads check that the
 * file or asset exists before opening any stream. Streams are closed in a finally block or by
 * try-with-resources. Caught failures are logged or printed and become empty strings, empty lists
 * or false instead of being rethrown.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WMRFileUtil {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class, so one static
     * value is shared by all of its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 查询 assets 文件目录下的所有文件列表
     *
     * @param activity   act
     * @param folderPath folder path
     * @return assets info
     */
    public static List<String> assetsFileInfo(Context activity, String folderPath) {
        // The descriptor string and Class array mirror this method's own signature, and the same
        // pattern repeats in each method below.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, folderPath}, null, changeQuickRedirect, true,
                "assetsFileInfo(Context,String)", new Class[]{Context.class, String.class}, List.class);
        if (patchResult.isSupported) {
            return (List<String>) patchResult.result;
        }
        List<String> fileNames;
        // Starts as an empty mutable list, so a failed listing returns an empty list. On success,
        // Arrays.asList replaces it with a fixed-size view of the listing, and callers cannot add
        // to or remove from that view.
        fileNames = new ArrayList<>();
        AssetManager assetManager = activity.getAssets();
        try {
            fileNames = Arrays.asList(assetManager.list(folderPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileNames;
    }

    /**
     * 检查文件是否存在
     *
     * @param path 文件路径
     * @return boolean
     */
    public static boolean checkFile(String path) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true,
                "checkFile(String)", new Class[]{String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the File
        // constructor. A path naming a directory also returns true, because exists does not tell
        // files and directories apart.
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            return file.exists();
        }
    }

    /**
     * 判断 目录列表下各个文件是否存在
     *
     * @param paths 路径列表
     * @return exist
     */
    public static boolean checkFileList(List<String> paths) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{paths}, null, changeQuickRedirect, true,
                "checkFileList(List)", new Class[]{List.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A list that WMRCollectionUtil.isEmpty reports as empty yields false, not a vacuous true.
        if (WMRCollectionUtil.isEmpty(paths)) {
            return false;
        }
        // Stops at the first path that checkFile rejects. For example, ["/a", "", "/b"] returns
        // false at the empty string without checking "/b".
        for (String url : paths) {
            if (!WMRFileUtil.checkFile(url)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 查看assets下的文件是否存在
     *
     * @param activity act
     * @param fileName file name
     * @return boolean
     */
    public static boolean checkFileExistInAssets(Context activity, String fileName) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, fileName}, null, changeQuickRedirect, true,
                "checkFileExistInAssets(Context,String)", new Class[]{Context.class, String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Existence is proven by opening the asset, and any exception is logged and reported as
        // false. The stream is closed straight away, so a caller that then reads the asset opens
        // it a second time, as getJsonFromAssets does.
        AssetManager assetManager = activity.getAssets();
        try {
            InputStream stream = assetManager.open(fileName);
            WMRIOUtil.close(stream);
            return true;
        } catch (Exception e) {
            WMRLog.e("WMR_文件", e.getMessage());
            return false;
        }
    }

    /**
     * 删除目录及其中的所有文件和子目录
     */
    public static boolean removeDirectory(String directory) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{directory}, null, changeQuickRedirect, true,
                "removeDirectory(String)", new Class[]{String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Adds a trailing separator when it is absent, so "/cache/tmp" becomes "/cache/tmp/"
        // before the File is built.
        if (!directory.endsWith(File.separator)) {
            directory = directory + File.separator;
        }
        File dirFile = new File(directory);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Deletion is depth-first: files go through removeFile and subdirectories through
        // recursion. The loop breaks at the first failure, so entries already deleted stay gone
        // and the rest stay in place. A null listFiles result returns false without deleting
        // anything.
        boolean flag = true;
        File[] files = dirFile.listFiles();
        if (files != null)
            // 删除文件夹中的所有文件包括子目录
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    flag = removeFile(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
                // 删除子目录
                else {
                    flag = removeDirectory(files[i].getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        else return false;
        // The directory itself is deleted only after every child succeeded, because File.delete
        // does not remove a non-empty directory.
        if (!flag)
            return false;
        // 删除当前目录
        return dirFile.delete();
    }

    public static boolean removeFile(String path) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true,
                "removeFile(String)", new Class[]{String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Only an existing regular file gets past this check; a directory or a missing path
        // returns false.
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * 关闭流
     *
     * @param closeable closeable
     * @return boolean
     */
    public static boolean close(Closeable closeable) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true,
                "close(Closeable)", new Class[]{Closeable.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A null argument counts as success. Only IOException is caught, logged at info level and
        // turned into false; any other exception thrown by close reaches the caller.
        boolean success = true;
        if (closeable == null) {
            return success;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // you should check the exceptions when close the stream
            WMRLog.i("WMR_文件", e.getMessage());
            success = false;
        }
        return success;
    }

    /**
     * @param path     文件路径
     * @param fileName 文件名
     */
    public static String getData(String path, String fileName) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{path, fileName}, null, changeQuickRedirect, true,
                "getData(String,String)", new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // path and fileName are joined with no separator, so path must end in one, for example
        // "/data/cfg/" + "a.json". A missing file logs both parts and returns "".
        String result = "";
        if (!checkFile(path + fileName)) {
            WMRLog.i("WMR_文件", "文件不存在");
            WMRLog.i("WMR_文件", "path:" + path);
            WMRLog.i("WMR_文件", "fileName:" + fileName);
            close(null);
            close(null);
            close(null);
            return result;
        }
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(path + fileName);
            inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            String line;
            bufferedReader = new BufferedReader(inputStreamReader);
            // Lines are appended without their terminators, so a file holding "{\n}" yields "{}".
            // On a read failure the trace is printed and whatever was read so far is returned.
            while ((line = bufferedReader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The outermost wrapper is closed first. close handles null itself, so a reader that
            // was never created is skipped.
            close(bufferedReader);
            close(inputStreamReader);
            close(fileInputStream);

        }
        return result;
    }

    /**
     * 保存文件
     *
     * @param data         数据
     * @param saveFilePath 保存路径
     * @param fileName     文件名
     */
    public static void saveData(String data, String saveFilePath, String fileName) {
        if (PatchProxy.proxy(new Object[]{data, saveFilePath, fileName}, null, changeQuickRedirect, true,
                "saveData(String,String,String)", new Class[]{String.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        try {
            File file;
            // Missing directories along saveFilePath are created first. As in getData,
            // saveFilePath + fileName is joined directly, so saveFilePath needs a trailing
            // separator.
            file = new File(saveFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            sb.append(data);
            // 输出对应的json文件
            try (FileOutputStream outStream = new FileOutputStream(saveFilePath + fileName)) {
                outStream.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取assets文件夹下json文件
     *
     * @param context  context
     * @param filename file name
     * @return 文件内容
     */
    public static String getJsonFromAssets(Context context, String filename) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, filename}, null, changeQuickRedirect, true,
                "getJsonFromAssets(Context,String)", new Class[]{Context.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        InputStream in = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        // The asset is opened once inside checkFileExistInAssets and again here. A missing asset
        // skips reading and returns "".
        if (WMRFileUtil.checkFileExistInAssets(context, filename)) {
            try {
                in = context.getResources().getAssets().open(filename);
                if (inputStreamReader == null) {
                    inputStreamReader = new InputStreamReader(in, StandardCharsets.UTF_8);
                }
                reader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                // The whole content is logged before it is returned, joined without line
                // terminators as in getData.
                WMRLog.i("WMR_文件", sb.toString());
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // These closes run on the return path above as well. After an exception the trace
                // is printed and control falls through to return "".
                WMRIOUtil.close(reader);
                WMRIOUtil.close(inputStreamReader);
                WMRIOUtil.close(in);
            }
        } else {
            WMRIOUtil.close(reader);
            WMRIOUtil.close(inputStreamReader);
            WMRIOUtil.close(in);
        }
        return "";
    }
}
