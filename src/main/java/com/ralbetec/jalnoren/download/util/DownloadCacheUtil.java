/*
 * Prunes a cache directory by deleting its oldest direct entries, either down to a count or until
 * a deleted total is reached. Both clear methods list the directory and sort the entries
 * oldest-first with ComparatorByLastModifiedAes. They then delete from the front, removing
 * subdirectories through DownloadFileUtil.deleteFolder. Both are synchronized static methods, so
 * they share the class lock and one cannot run while the other does. getFilePathCount reports how
 * many direct entries a directory has.
 */
package com.ralbetec.jalnoren.download.util;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 缓存工具类<br/>
 */
public class DownloadCacheUtil {

    /**
     * 根据指定文件路径和最大文件数量
     * @param sourcePath 删除文件的路径
     * @param fileMaxCount 文件数量>=fileMaxCount时触发删除操作
     * @param saveFileCount 执行删除操作后，只保留saveFileCount个文件
     */
    synchronized public static void clearCaches(String sourcePath, int fileMaxCount, int saveFileCount) {
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) return;
        if (!sourceFile.isDirectory()) return;
        File[] files = sourceFile.listFiles();
        if (files == null) return;
        int totalCount = files.length;
        //如果没有达到限制的数目，则不清除
        if (totalCount < fileMaxCount) return;
        // The sort puts the oldest entries first, so deleting from the front of the array keeps
        // the newest ones.
        Arrays.sort(files, new ComparatorByLastModifiedAes());
        //循环清理数据
        int currentCount = 0;
        for (File deleteFile : files) {
            // Stops once totalCount - currentCount <= saveFileCount. For example, with 10 entries
            // and saveFileCount 3, entries are removed while currentCount is 0 to 6, so seven go and
            // three remain.
            if ((totalCount - currentCount) <= saveFileCount) {
                break;
            }
            if (deleteFile.isFile()) {
                // The delete result is not checked, so the entry counts toward currentCount either
                // way.
                deleteFile.delete();
            } else if (deleteFile.isDirectory()) {
                DownloadFileUtil.deleteFolder(deleteFile.getPath());
            }
            // This runs for every entry visited, including one that is neither a file nor a
            // directory and so was not deleted.
            currentCount++;
        }
    }

    /**
     * 根据指定文件路径和限制的总大小
     * @param sourcePath 删除文件的路径
     * @param maxSize 删除数据的阀值
     * @param saveFileCount 最少保留saveFileCount个文件
     */
    synchronized public static void clearCachesBySize(String sourcePath, long maxSize, int saveFileCount) {
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) return;
        if (!sourceFile.isDirectory()) return;
        File[] files = sourceFile.listFiles();
        if (files == null) return;
        int totalCount = files.length;
        //如果没有达到限制的数目，则不清除
        if (totalCount < saveFileCount) return;
        Arrays.sort(files, new ComparatorByLastModifiedAes());
        //循环清理数据
        int currentCount = 1;
        long deleteSize = 0;
        for (File deleteFile : files) {
            // The size test runs before each deletion, so the entry that pushes deleteSize past
            // maxSize is still removed. With maxSize 100 and two 60-byte files, both are deleted
            // and the loop stops at 120. A maxSize of 0 deletes nothing.
            if ((totalCount - currentCount) <= saveFileCount || deleteSize >= maxSize) {
                break;
            }
            if (deleteFile.isFile()) {
                deleteSize += deleteFile.length();
                deleteFile.delete();
            } else if (deleteFile.isDirectory()) {
                // This adds whatever count deleteFolder returns for the removed directory.
                deleteSize += DownloadFileUtil.deleteFolder(deleteFile.getPath());
            }
            currentCount++;
        }
    }

    /**
     * 获取文件路径下的文件数
     */
    public static int getFilePathCount(String filePath) {
        int count = 0;
        try {
            File sourceFile = new File(filePath);
            if (!sourceFile.exists()) return 0;
            if (!sourceFile.isDirectory()) return 0;
            File[] files = sourceFile.listFiles();
            // A missing path, a plain file, or a directory that cannot be listed all yield 0.
            // Exceptions are printed and also leave 0.
            if (files == null) return 0;
            int totalCount = files.length;
            count = totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 文件时间排序
     */
    public static class ComparatorByLastModifiedAes implements Comparator<File> {

        /**
         * Orders oldest first by comparing the sign of the timestamp difference, which avoids
         * truncating a long to int. An rhs that is newer gives -1, so lhs sorts earlier.
         */
        @Override
        public int compare(File lhs, File rhs) {
            long diff = rhs.lastModified() - lhs.lastModified();
            if (diff > 0)
                return -1;
            else if (diff == 0)
                return 0;
            else
                return 1;
        }

        @Override
        public boolean equals(Object object) {
            return true;
        }
    }
    /**
     * Orders newest first, with every result the reverse of ComparatorByLastModifiedAes.
     */
    public static class ComparatorByLastModifiedDesc implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {
            long diff = rhs.lastModified() - lhs.lastModified();
            if (diff > 0)
                return 1;
            else if (diff == 0)
                return 0;
            else
                return -1;
        }

        @Override
        public boolean equals(Object object) {
            return true;
        }
    }
}
