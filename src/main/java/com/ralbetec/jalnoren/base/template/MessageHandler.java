/*
 * Collects messages into batches and hands them to handleMessages as lists, throttled by an
 * interval. Two lists take turns. sendMessage appends to the current list under cacheLock.
 * handleMessage flips the index and drains the list it took, so messages sent meanwhile go to the
 * other list. After a non-empty batch, handleMessage schedules itself again after the interval,
 * until a run finds nothing.
 */
package com.ralbetec.jalnoren.base.template;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description:消息合并转发器
 * <br>
 */
public abstract class MessageHandler<T> {

    /**
     * Elapsed-realtime of the last non-empty batch, which sendMessage compares against.
     */
    private long updateTime;
    private int mInterval;
    private List<T> messageCache1 = new ArrayList<>();
    private List<T> messageCache2 = new ArrayList<>();
    private int mCurCache = 0;
    /**
     * Stops two handleMessage runs from overlapping; a run that fails tryLock leaves the messages
     * to the run holding the lock.
     */
    ReentrantLock handleLock = new ReentrantLock();
    private final Object cacheLock = new Object();

    public MessageHandler(int interval) {
        // The interval has a floor of 10, so a value of 5 becomes 10.
        mInterval = Math.max(10, interval);
    }

    public void sendMessage(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, "sendMessage(Object)", new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        synchronized (cacheLock) {
            getMessageCache().add(t);
        }
        // With an interval of 100 and a batch at 1000, a message sent at 1050 is only cached here.
        // The handleMessage scheduled after that batch drains it at about 1100.
        if((SystemClock.elapsedRealtime() - updateTime) < mInterval){
            return;
        }
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }
                handleMessage();
            }
        });
    }

    private List<T> getMessageCache() {
        if (mCurCache == 0) {
            return messageCache1;
        } else {
            return messageCache2;
        }
    }

    private boolean hasPendingMessages() {
        synchronized (cacheLock) {
            return !getMessageCache().isEmpty();
        }
    }

    private void handleMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "handleMessage()", new Class[0], void.class).isSupported) {
            return;
        }
        if (!handleLock.tryLock()) {
            return;
        }
        boolean empty = false;
        try {
            List<T> messageCache;
            synchronized (cacheLock) {
                messageCache = getMessageCache();
                // Swap caches so new messages go to the other list while this one is handled
                mCurCache = 1 ^ mCurCache;
            }

            // Returning here skips the delayed call below, which ends the self-scheduling loop.
            if (messageCache.size() == 0) {
                empty = true;
                return;
            }
            try {
                handleMessages(messageCache);
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateTime = SystemClock.elapsedRealtime();
            messageCache.clear();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            handleLock.unlock();
            // The swap has made the other list current. If that list already holds messages, they
            // are handled now instead of waiting for the next sendMessage.
            if (empty && hasPendingMessages()) {
                handleMessage();
            }
        }
        ThreadManager.delay(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }
                handleMessage();
            }
        }, mInterval);
    }

    public abstract void handleMessages(List<T> messages);

    public static ChangeQuickRedirect changeQuickRedirect;
}
