/*
 * Keeps two key queues for one file type: keys waiting to download, with the highest priority
 * first, and keys now downloading, whose count is capped by the helper's max parallel count.
 * Callers add a DownloadInfo through addPending, check hasNext, take the head key with popNext and
 * then register it with addDownloading. remove drops a key from both lists. Priorities are read
 * back by key from DownloadInfoManager, and insertion handles the cheap cases in place, leaving a
 * full sort to the next popNext.
 */
package com.ralbetec.jalnoren.download.helper;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.download.core.DownloadHelper;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.template.IDownloadListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileTypeHelper {
    private static final String TAG = "DownloadFileType";
    //待下载列表
    private final List<String> pendingList = new CopyOnWriteArrayList<>();
    //正在下载列表
    private final List<String> downloadingList = new CopyOnWriteArrayList<>();
    private IFileTypeHelper mHelper;
    /**
     * Set when addPending appended a key whose priority falls between head and tail;
     * sortPendingList clears it after one sort.
     */
    private boolean needSort;

    public FileTypeHelper(IFileTypeHelper helper) {
        mHelper = helper;
    }

    private void sortPendingList() {
        if (!needSort) {
            return;
        }
        needSort = false;
        //优先级高的放在前面 排序
        Collections.sort(pendingList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                try {
                    DownloadInfo info1 = DownloadInfoManager.getInstance().getDownloadInfo(o1);
                    DownloadInfo info2 = DownloadInfoManager.getInstance().getDownloadInfo(o2);
                    if (info2.priority > info1.priority) {
                        return 1;
                    } else if (info2.priority < info1.priority) {
                        return -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    public boolean addPending(DownloadInfo info) {
        // A null info or a key already pending is ignored, and every path returns true.
        if (info == null || pendingList.contains(info.getKey())) {
            return true;
        }
        if (pendingList.size() == 0) {
            pendingList.add(info.getKey());
        } else if (pendingList.size() == 1) {
            DownloadInfo firstInfo = DownloadInfoManager.getInstance().getDownloadInfo(pendingList.get(0));
            // A pending key with no stored info is dropped, then the new key is appended below.
            if (firstInfo == null) {
                pendingList.clear();
            } else if (info.getPriority() > firstInfo.getPriority()) {
                pendingList.add(0, info.key);
                return true;
            }
            pendingList.add(info.key);
        } else {
            String firstID = pendingList.get(0);
            String latestID = pendingList.get(pendingList.size() - 1);

            DownloadInfo firstInfo = DownloadInfoManager.getInstance().getDownloadInfo(firstID);
            DownloadInfo lastInfo = DownloadInfoManager.getInstance().getDownloadInfo(latestID);

            // Example: pending priorities are [5, 3]. Adding 4 is neither above 5 nor below 3, so
            // it is appended as [5, 3, 4], and needSort makes popNext reorder it to [5, 4, 3].
            if (firstInfo != null && info.getPriority() > firstInfo.getPriority()) {
                pendingList.add(0, info.getKey());
            } else if (lastInfo != null && info.getPriority() < lastInfo.getPriority()) {
                pendingList.add(info.getKey());
            } else {
                pendingList.add(info.getKey());
                needSort = true;
            }
        }
        return true;
    }

    public IDownloadListener getDownloadListener() {
        return getHelper().getDownloadListener();
    }

    public IFileTypeHelper getHelper() {
        return mHelper;
    }

    public boolean hasNext() {
        // Needs both a waiting key and a free running slot; popNext itself does not check the
        // limit.
        return pendingList.size() != 0 && downloadingList.size() < getHelper().getMaxParallelRunningCount();
    }

    public boolean hasPendingInfo() {
        return pendingList.size() > 0;
    }

    public boolean isPending(String key) {
        return pendingList.contains(key);
    }

    public String popNext() {
        sortPendingList();
        if (pendingList.size() == 0) {
            return null;
        }
        // The key leaves the pending list but is not counted as running until addDownloading is
        // called with it.
        return pendingList.remove(0);
    }

    /**
     * Marks a key taken by popNext as running, so it counts against the parallel limit.
     */
    public void addDownloading(String key) {
        if (key != null && !downloadingList.contains(key)) {
            downloadingList.add(key);
        }
    }

    /**
     * 从列表中移除
     */
    public void remove(String id) {
        LogUtil.printBorder().e(DownloadHelper.TAG, "FileTypeHelper:移除正在下载ID", id);
        downloadingList.remove(id);
        pendingList.remove(id);
    }
}
