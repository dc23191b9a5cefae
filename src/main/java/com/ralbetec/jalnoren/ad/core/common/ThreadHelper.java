/*
 * Routes Runnables to the main thread, to one background HandlerThread, to a general worker pool,
 * or to a single-thread scheduled pool for delayed work. The handlers and both pools are created
 * lazily under the class lock. The HandlerThread's handler also acts as an idle watchdog. Each
 * pool submission re-arms a delayed check message. When two successive checks see the same queue
 * size and completed-task count, that pool is shut down and nulled, and the next submission
 * rebuilds it. shutdown() ends both pools at once.
 */
package com.ralbetec.jalnoren.ad.core.common;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.core.os.HandlerCompat;

import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BBAdPlatformHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.BasicThreadFactory;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    /**
     * Main-looper handler, built once by getUIHandler; volatile so the double-checked lazy init
     * publishes it safely.
     */
    private volatile static Handler mHandler;

    private volatile static HandlerThread mHandlerThread;

    /**
     * Handler on mHandlerThread; it runs posted work and also handles the two idle-check messages.
     */
    private volatile static Handler mThreadHandler;

    /**
     * Message code for the idle check of the delayed-task pool.
     */
    private static final int DELAY_TASK_CHECK = 10000;

    /**
     * 300000 ms, i.e. 5 minutes between idle checks of the delayed-task pool.
     */
    private static final int DELAY_TASK_CHECK_TIME = 300000;

    /**
     * 900000 ms, i.e. 15 minutes between idle checks of the normal task pool.
     */
    private static final int NORMAL_DELAY_TASK_CHECK_TIME = 900000;

    private static final int NORMAL_TASK_CHECK = 10001;

    /**
     * Single-thread scheduled pool for delayed work; null until first use and again after an idle
     * shutdown.
     */
    private static ScheduledThreadPoolExecutor threadPoolExecutor;

    private static ThreadPoolExecutor mNormalTask;
    /**
     * Cached on first use by postWorkHandleThread or removeWorkHandleThread and never refreshed
     * afterwards.
     */
    private static AdConfig mAdConfig;

    private ThreadHelper() {
    }

    /**
     * 当前工作队列无法接收新的任务时，使其他缓存线程池继续执行任务
     */
    private static RejectedExecutionHandler registeredHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (r == null) {
                return;
            }
            // A new cached pool is created for each rejected task, so the task still runs on some
            // background thread, for example when the normal pool was shut down between lookup and
            // execute.
            Executors.newCachedThreadPool().execute(r);
        }
    };

    private static Handler getUIHandler() {
        if (mHandler == null) {
            synchronized (ThreadHelper.class) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mHandler;
    }

    /**
     * Builds the background handler once. The HandlerThread is started before getLooper is called,
     * because getLooper returns null for a thread that has not been started.
     */
    private static Handler getThreadHandler() {

        if (mThreadHandler == null) {
            synchronized (ThreadHelper.class) {
                if (mThreadHandler == null) {
                    if (mHandlerThread == null) {
                        mHandlerThread = new HandlerThread("JalnoRenAd_HandlerThread");
                    }
                    mHandlerThread.start();
                    mThreadHandler = new Handler(mHandlerThread.getLooper()) {

                        /**
                         * 有坑，当最后一个任务完成后，一直没有发Message，ThreadHandler不会自动销毁的
                         */
                        private int lastSeenQueueSize = -1;
                        // All four snapshots start at -1, which a real queue size or completed
                        // count can never equal, so the first check always records values and
                        // re-arms instead of shutting down.
                        private long lastSeenCompletedTaskCount = -1;
                        private int lastNormalTaskSeenQueueSize = -1;
                        private long lastNormalTaskSeenCompletedTaskCount = -1;

                        @Override
                        public void handleMessage(Message msg) {
                            if (msg == null) {
                                return;
                            }
                            if (msg.what == DELAY_TASK_CHECK) {
                                if (threadPoolExecutor == null) {
                                    return;
                                }
                                /**
                                 * 延迟任务 5分钟没有任务就销毁线程池
                                 */
                                int queueSize = 0;
                                if (threadPoolExecutor.getQueue() != null) {
                                    queueSize = threadPoolExecutor.getQueue().size();
                                }
                                long completeTask = threadPoolExecutor.getCompletedTaskCount();

                                // Equal snapshots mean no task finished and the queue did not
                                // change over a whole interval. With no new submissions, a pool
                                // that last finished work is shut down on the second check, about
                                // 10 minutes later. The shutdown branch does not re-arm, so checks
                                // stop until the next submission.
                                if (queueSize == lastSeenQueueSize && completeTask == lastSeenCompletedTaskCount) {
                                    synchronized (ThreadHelper.class) {
                                        // Nulling the field under the class lock makes
                                        // createDelayTask, which also holds that lock, build a
                                        // fresh pool next time. shutdown still lets
                                        // already-scheduled tasks complete.
                                        threadPoolExecutor.shutdown();
                                        threadPoolExecutor = null;
                                    }
                                } else {
                                    lastSeenQueueSize = queueSize;
                                    lastSeenCompletedTaskCount = completeTask;
                                    // Activity was seen, so the new snapshot is stored and another
                                    // check is scheduled 5 minutes later.
                                    mThreadHandler.sendEmptyMessageDelayed(DELAY_TASK_CHECK, DELAY_TASK_CHECK_TIME);
                                }

                            } else if (msg.what == NORMAL_TASK_CHECK) {
                                if (mNormalTask == null) {
                                    return;
                                }
                                /**
                                 * 正常任务15分钟没有任务就销毁线程池
                                 */
                                int queueSize = 0;
                                if (mNormalTask.getQueue() != null) {
                                    queueSize = mNormalTask.getQueue().size();
                                }
                                long completeTask = mNormalTask.getCompletedTaskCount();

                                // The same two-check idle rule applies at 15-minute intervals, so
                                // an idle normal pool is shut down after about 30 minutes.
                                if (queueSize == lastNormalTaskSeenQueueSize && completeTask == lastNormalTaskSeenCompletedTaskCount) {
                                    synchronized (ThreadHelper.class) {
                                        mNormalTask.shutdown();
                                        mNormalTask = null;
                                    }
                                } else {
                                    lastNormalTaskSeenQueueSize = queueSize;
                                    lastNormalTaskSeenCompletedTaskCount = completeTask;
                                    mThreadHandler.sendEmptyMessageDelayed(NORMAL_TASK_CHECK, NORMAL_DELAY_TASK_CHECK_TIME);
                                }
                            }
                        }
                    };
                }
            }
        }
        return mThreadHandler;
    }

    /**
     * Compares loopers rather than threads and reports false if the lookup throws.
     */
    public static boolean isMainThread() {
        try {
            return Looper.myLooper() == Looper.getMainLooper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void postUiThread(Runnable runnable, long delayMills) {
        if (runnable == null) {
            return;
        }

        // Runs inline only when already on the main thread with no delay. Otherwise it posts, so a
        // delayed call on the main thread still waits.
        if (isMainThread() && delayMills <= 0) {
            runnable.run();
            return;
        }

        if (getUIHandler() != null) {
            if (delayMills <= 0) {
                getUIHandler().post(runnable);
            } else {
                getUIHandler().postDelayed(runnable, delayMills);
            }
        }
    }

    public static void postUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Unlike the delayed overload, this always runs inline when the caller is on the main
        // thread.
        if (isMainThread()) {
            runnable.run();
            return;
        }

        if (getUIHandler() != null) {
            getUIHandler().post(runnable);
        }
    }

    public static void postAtFrontOfQueueUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (isMainThread()) {
            runnable.run();
            return;
        }

        // From a worker thread, the runnable is placed ahead of messages already queued on the
        // main looper.
        if (getUIHandler() != null) {
            getUIHandler().postAtFrontOfQueue(runnable);
        }
    }

    /**
     * 创建普通任务线程池，核心线程数为3，最大线程数与存活时间可由配置读取
     *
     * @param context
     */
    private static void generateNormalTaskPoolsExecutors(Application context) {
        // Callers must hold the class lock, as postWorkThread does, so two threads cannot both
        // build a pool.
        if (mNormalTask == null || mNormalTask.isShutdown()) {
            /**
             * 设置最大的线程数默认为50
             */
            int maximumPoolSize = 50;
            int keepAliveTime = 60;
            if (context != null) {
                maximumPoolSize = SPUtil.getInt(context, "babybusadsdk", "maximumPoolSize", maximumPoolSize);
                keepAliveTime = SPUtil.getInt(context, "babybusadsdk", "keepAliveTime", keepAliveTime);
                // Stored values are clamped from below: a stored maximum of 2 becomes 5, and a
                // keep-alive of 10 becomes 15 seconds.
                maximumPoolSize = maximumPoolSize < 5 ? 5 : maximumPoolSize;
                keepAliveTime = keepAliveTime < 15 ? 15 : keepAliveTime;
            }
            BasicThreadFactory threadFactory = new BasicThreadFactory.Builder()
                    .namingPattern("JalnoRenAd_NormalTask-%d")
                    .daemon(true)
                    .build();
            // Three core threads, an unbounded queue, and registeredHandler for tasks the executor
            // rejects.
            mNormalTask = new ThreadPoolExecutor(3, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), threadFactory, registeredHandler);
        }
    }

    /**
     * 使用单线程的延时服务ScheduledThreadPoolExecutor，并不会处理到正常得线程池
     *
     * @param runnable
     * @param delayTime
     */
    private static synchronized void createDelayTask(Runnable runnable, long delayTime) {
        // Non-positive delays are dropped here; postWorkThread only passes positive ones.
        if (runnable == null || delayTime <= 0) {
            return;
        }
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            BasicThreadFactory threadFactory = new BasicThreadFactory.Builder()
                    .namingPattern("JalnoRenAd_DELAYSERVICE-%d")
                    .daemon(true)
                    .build();
            // One thread, so delayed tasks run one at a time in order of their due time.
            threadPoolExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
        }
        try {
            threadPoolExecutor.schedule(runnable, delayTime, TimeUnit.MILLISECONDS);
            if (getThreadHandler() != null) {
                // Removing before sending pushes the idle check to 5 minutes after the latest
                // scheduling rather than stacking several checks.
                getThreadHandler().removeMessages(DELAY_TASK_CHECK);
                getThreadHandler().sendEmptyMessageDelayed(DELAY_TASK_CHECK, DELAY_TASK_CHECK_TIME);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void postWorkThread(Runnable runnable, long delayMills) {
        if (runnable == null) {
            return;
        }

        // A non-positive delay goes to the normal pool; any positive delay goes to the scheduled
        // pool.
        if (delayMills <= 0) {
            ThreadPoolExecutor normalTask;
            synchronized (ThreadHelper.class) {
                generateNormalTaskPoolsExecutors(BBAdPlatformHelper.getContext());
                // The pool is copied under the lock so a concurrent idle shutdown that nulls the
                // field cannot cause a null dereference. A pool shut down in between rejects the
                // task and hands it to registeredHandler.
                normalTask = mNormalTask;
            }
            try {
                if (normalTask != null) {
                    normalTask.execute(runnable);
                }
                if (getThreadHandler() != null) {
                    getThreadHandler().removeMessages(NORMAL_TASK_CHECK);
                    getThreadHandler().sendEmptyMessageDelayed(NORMAL_TASK_CHECK, NORMAL_DELAY_TASK_CHECK_TIME);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            createDelayTask(runnable, delayMills);
        }
    }

    //非主线程直接执行，主线程则交给普通任务线程池
    public static void postWorkThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // Off the main thread the task runs synchronously on the caller, not on the pool.
        if (!isMainThread()) {
            runnable.run();
            return;
        }

        postWorkThread(runnable, 0);
    }

    public static void postWorkHandleThread(Runnable runnable, long delayMills) {
        if (runnable == null) {
            return;
        }
        if (mAdConfig == null) {
            mAdConfig = BBAdPlatform.getInstance().getAdConfig();
        }
        // When the config disables the background handler, work and its delay go to the main
        // thread instead.
        if (mAdConfig.isDisableThreadHandler()) {
            postUiThread(runnable, delayMills);
            return;
        }
        if (getThreadHandler() != null) {
            if (delayMills <= 0) {
                getThreadHandler().post(runnable);
            } else {
                getThreadHandler().postDelayed(runnable, delayMills);
            }
        }
    }

    public static void removeUiThread(Runnable runnable) {
        // Removal is attempted only when the handler still holds this runnable.
        if (getUIHandler() != null && runnable != null && HandlerCompat.hasCallbacks(getUIHandler(), runnable)) {
            getUIHandler().removeCallbacks(runnable);
        }
    }


    public static void removeWorkHandleThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mAdConfig == null) {
            mAdConfig = BBAdPlatform.getInstance().getAdConfig();
        }
        // The same config flag must be consulted as in postWorkHandleThread so removal targets the
        // handler the runnable was posted to.
        if (mAdConfig.isDisableThreadHandler()) {
            removeUiThread(runnable);
            return;
        }
        if (getThreadHandler() != null && HandlerCompat.hasCallbacks(getThreadHandler(), runnable)) {
            getThreadHandler().removeCallbacks(runnable);
        }
    }

    /**
     * Shuts down both pools without taking the class lock; the HandlerThread keeps running.
     * Pending idle checks then find null pools and return, and later submissions rebuild the
     * pools.
     */
    public static void shutdown() {
        try {
            if (mNormalTask != null) {
                mNormalTask.shutdown();
                mNormalTask = null;
            }
            if (threadPoolExecutor != null) {
                threadPoolExecutor.shutdown();
                threadPoolExecutor = null;
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

}
