/*
 * Stores lines of text in plain files. getFile finds a named file in the app's internal files
 * directory and creates it if it is missing; readLines loads it line by line, writeLine appends or
 * overwrites one line, and clearFile empties it. All four methods are static synchronized, so they
 * share the FileUtil2 class lock and calls from different threads never interleave. Lombok's
 * @SneakyThrows lets checked IO exceptions from createNewFile, flush and close escape without a
 * throws clause. Each method first consults PatchProxy.proxy and returns its result when
 * isSupported is set.
 */
package com.jalnoren.aiolos.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import lombok.SneakyThrows;

/**
 * Description : 文件工具类
 */
public class FileUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 获取文件
     */
    @SneakyThrows
    public synchronized static File getFile(Context cont, String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cont, fileName}, null, changeQuickRedirect, true,
                "a(Context,String)", new Class[]{Context.class, String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File filesDir = cont.getFilesDir();
        File file = new File(filesDir, fileName);
        // createNewFile runs only when the file is missing, so an existing file keeps its
        // contents.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
    /**
     * 读取文件，并将数据存入List返回
     */
    @SneakyThrows
    public synchronized static ArrayList<String> readLines(File file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, "b(File)",
                new Class[]{File.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        // The result is an empty list for a null or empty file and the accepted lines otherwise;
        // it is null when a line fails validation or reading throws.
        ArrayList<String> datas = new ArrayList<>();
        if (file != null) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String tempString;
                while ((tempString = reader.readLine()) != null) {
                    // One failing line discards everything: the list is emptied, the file is
                    // emptied through clearFile, and null is returned. clearFile can take the
                    // class lock again because monitors are reentrant. Callers must therefore
                    // check for null, not only for an empty list.
                    if (new LineValidator().isValid(tempString)) {
                        datas.add(tempString);
                    } else {
                        // 数据校验失败时清空文件
                        datas.clear();
                        clearFile(file);
                        return null;
                    }
                }
            } catch (Exception e) {
                // A read error is logged and null is returned, so partial data is not taken as complete.
                e.printStackTrace();
                return null;
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }
        }
        return datas;
    }
    /**
     * 向文件写入数据
     */
    @SneakyThrows
    public synchronized static boolean writeLine(File file, String lineStr, boolean append) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file, lineStr, new Byte(append ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "a(File,String,boolean)", new Class[]{File.class, String.class, Boolean.TYPE},
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        boolean isSuc = false;
        if (file != null) {
            // A null or empty line is refused and false is returned before the file is opened, so
            // an overwrite call with empty text leaves the file as it was.
            if (lineStr != null && !"".equals(lineStr)) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(file, append);
                    // Each line ends with \r\n, and BufferedReader.readLine in readLines removes
                    // both characters again.
                    fw.write(lineStr + "\r\n");
                    isSuc = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // flush and close also run after a failed write, and an exception from them
                    // escapes through @SneakyThrows instead of making the method return false.
                    if (fw != null) {
                        fw.flush();
                        fw.close();
                    }
                }
            }
        }
        return isSuc;
    }
    /**
     * 清空文件
     */
    @SneakyThrows
    public synchronized static void clearFile(File file) {
        if (PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, "a(File)", new Class[]{File.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (file != null) {
            // A FileWriter opened without append already cuts the file to zero length, and the
            // empty write adds nothing.
            FileWriter fw = new FileWriter(file);
            fw.write("");
            fw.flush();
            fw.close();
        }
    }
}
