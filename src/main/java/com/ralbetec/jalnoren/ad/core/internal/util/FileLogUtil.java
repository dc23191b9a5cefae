/*
 * Appends timestamped log lines to one text file per calendar day under the app's files directory,
 * and copies files byte for byte. writeLogToFile queues each message on a lazily created
 * single-thread executor, which calls print2File. print2File asks getLogFile for today's path,
 * caches it in the static file field and appends one line. Because the executor has one thread,
 * queued messages are written in the order they were submitted.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.ralbetec.jalnoren.ad.core.BBAdPlatformHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogUtil {
    /**
     * Created on the first writeLogToFile call and never reset; that method is synchronized, so
     * only one executor is ever created.
     */
    private static ExecutorService executor;
    /**
     * The log file last written to, compared by path with getLogFile's result on every print2File
     * call.
     */
    public static File file;

    /**
     * 复制文件
     *
     * @param src    原文件
     * @param target 目标文件
     */
    public static void copyFile(File src, File target) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                inputStream = new FileInputStream(src);
                outputStream = new FileOutputStream(target);
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at end of stream, which ends the loop, and only the len bytes
                // actually read are written, so a short final chunk adds no stale buffer bytes.
                while ((len = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, len);
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Errors from opening, copying or closing are printed and swallowed, so callers get no
            // sign that the copy failed.
            e.printStackTrace();
        }
    }

    /**
     * 向文件中添加内容
     *
     * @param tag     打印文件的TAG
     * @param content 需要打印的内容
     */
    public static void print2File(String tag, String content) {
        //首次使用时获取文件，不存在则创建
        File logFile = getLogFile();
        if (file == null || !file.equals(logFile)) {
            // Refreshed when the date changes, so each calendar day gets its own file.
            file = logFile;
            // A failed createNewFile is ignored; the append-mode FileWriter below creates a
            // missing file on its own.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                }
            }
        }
        //获取系统时间
        Date nowTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String fmtTime = sdf.format(nowTime);
        int processId = android.os.Process.myPid();
        int tid = android.os.Process.myTid();
        // Fields are joined by single spaces: timestamp, processId:<pid>, ThreadId:<tid>, tag,
        // then content.
        String msg = fmtTime + " processId:" + processId + " ThreadId:" + tid + " " + tag + " " + content;// 加以时间作为输出
        //向文件中写入内容
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // true opens the file in append mode, so lines written earlier that day are kept.
            fw = new FileWriter(file, true);
            bw = new BufferedWriter(fw);
            bw.write(msg);
            bw.newLine();
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭缓冲流、写入流
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 打印LOG到文件
     *
     * @param tag TAG
     * @param msg 需要打印的内容
     */
    public static synchronized void writeLogToFile(final String tag, final String msg) {
        if (executor == null) {//保持同一线程
            executor = Executors.newSingleThreadExecutor(new DefaultThreadFactory("JalnorenAd_FileLogSingleThread"));
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the caller returns before the line is written
                // and file I/O stays off the calling thread.
                print2File(tag, msg);
            }
        });
    }

    /**
     * @return 获取文件
     */
    public static File getLogFile() {
        // Dereferences the helper's context directly, so no Context means a NullPointerException;
        // the directory is <filesDir>/ad.
        File file = new File(BBAdPlatformHelper.getContext().getFilesDir().getAbsolutePath() + File.separator + "ad");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is recomputed on every call, so the first call after midnight yields a new
        // day's file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        String filaName = sdf.format(new Date()) + ".txt";
        return new File(file, filaName);
    }
}
