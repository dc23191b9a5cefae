/*
 * Process-wide singleton that registers download broadcast receivers on a Context and unregisters
 * them later. Receivers are kept in a map keyed by the context's class name and hash code, so
 * unregisterReceiver must be given the same context object that registerReceiver got. Each
 * register call adds a new SystemDownloadReceiver for download-complete and notification-click
 * broadcasts. Unregistering removes the download and package receivers stored under that key. Any
 * exception in either method is printed and swallowed.
 */
package com.ralbetec.jalnoren.ad.apibase.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Desc: 广播接收管理
 */
public class ReceiverManager {

    private Map<String, List<BroadcastReceiver>> receiverMap = new HashMap<>();

    private static class SingletonHolder {
        private static final ReceiverManager instance = new ReceiverManager();
    }

    public static ReceiverManager getDefault() {
        return SingletonHolder.instance;
    }

    /**
     * 注册下载的广播
     *
     * @param context 上下文
     */
    public void registerReceiver(final Context context) {
        try {
            // For a context of class com.x.MainActivity whose hashCode is 12345, the key is
            // "com.x.MainActivity-12345". A different object of the same class gets a different
            // key.
            final String key = context.getClass().getName() + "-" + context.hashCode();
            LogUtil.e("BbAd", () -> "注册广播: " + key);

            // A new receiver is made on every call, so registering the same context twice leaves
            // two live receivers that both get the same broadcasts.
            SystemDownloadReceiver downloadReceiver = new SystemDownloadReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            context.registerReceiver(downloadReceiver, intentFilter);

            List<BroadcastReceiver> receiverList = receiverMap.get(key);
            if (receiverList == null) {
                receiverList = new ArrayList<>();
            }
            receiverList.add(downloadReceiver);

            // The receiver is appended to any list already stored for this key, so every receiver
            // registered for a context is tracked.
            receiverMap.put(key, receiverList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册广播
     *
     * @param context 上下文
     */
    public void unregisterReceiver(Context context) {
        try {
            // The key is rebuilt exactly as in registerReceiver, so lookup depends on the
            // context's hashCode not changing between the two calls.
            String key = context.getClass().getName() + "-" + context.hashCode();
            List<BroadcastReceiver> receiverList = receiverMap.get(key);
            if (receiverList != null) {
                // Becomes true once any tracked receiver has been unregistered. Only then is the
                // key dropped from the map.
                boolean remove = false;
                for (Iterator<BroadcastReceiver> iterator = receiverList.iterator(); iterator.hasNext();) {
                    BroadcastReceiver each = iterator.next();
                    if (each instanceof SystemDownloadReceiver) {
                        remove = true;
                        // If unregistering throws, the outer catch ends the loop and the key stays
                        // in the map with the receivers that have not been handled yet.
                        context.unregisterReceiver(each);
                        iterator.remove();
                    }

                    if (each instanceof SystemPackageReceiver) {
                        remove = true;
                        context.unregisterReceiver(each);
                        iterator.remove();
                    }
                }

                if (remove) {
                    // The whole key is removed, including any entries in the list that were
                    // neither download nor package receivers.
                    receiverMap.remove(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
