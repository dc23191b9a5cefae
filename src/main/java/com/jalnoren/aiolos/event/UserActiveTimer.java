/*
 * Tracks foreground usage time for the current session and persists it. startSession builds a
 * zeroed UserActiveBean tied to the AiolosCore session id, and getCurrentBean creates that id and
 * bean on demand. Each recordDuration call stores the latest interval, adds it to the running
 * total and hands the bean to UserActiveStore on the shared thread pool. While the store is not
 * ready, the bean is buffered in pendingBeans instead, and the next ready call batch-inserts the
 * buffer. A successful insert triggers the upload checker, and setUpdateStatus writes the upload
 * flag back later.
 */
package com.jalnoren.aiolos.event;

import android.text.TextUtils;

import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.callback.BatchUploadCallback;
import com.jalnoren.aiolos.callback.SingleUploadCallback;
import com.jalnoren.aiolos.callback.UserActiveCallback;
import com.jalnoren.aiolos.callback.UserActiveListener;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.ThreadPoolHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserActiveTimer implements UserActiveCallback {

    private UserActiveBean currentBean; //当前使用时长数据
    private UserActiveListener listener; //回调监听
    /**
     * Filled only while UserActiveStore reports not ready; the next ready recordDuration drains it
     * in one batch insert.
     */
    private List<UserActiveBean> pendingBeans = new ArrayList<>(); //待写入的数据


    /**
     * When no session id exists yet, one is created first so startSession has an id to build from;
     * otherwise the existing bean, possibly null, is returned unchanged.
     */
    public UserActiveBean getCurrentBean() {
        if (TextUtils.isEmpty(AiolosCore.getInstance().getSessionId())) {
            AiolosCore.getInstance().createSessionId();
            startSession();
        }
        return currentBean;
    }


    public UserActiveListener getListener() {
        return listener;
    }


    /**
     * 启动进行创建数据并赋值
     */
    public synchronized void startSession() {
        // Synchronized so concurrent starts cannot both replace currentBean. A repeat call for the
        // same session id keeps the bean and its totals, while a new session id discards it and
        // starts again from zero.
        String sessionId = AiolosCore.getInstance().getSessionId();

        if (TextUtils.isEmpty(sessionId)) {
            LogUtil2.info("【用户使用时长逻辑】:sessionId为空，不做处理");
            return;
        }

        if (currentBean != null && TextUtils.equals(sessionId, currentBean.getSessionID())) {
            LogUtil2.info("【用户使用时长逻辑】:已经存在了就不做插入操作");
            return;
        }
        //创建新的数据
        currentBean = new UserActiveBean();
        //会话id
        currentBean.setSessionID(sessionId);
        //创建时间
        currentBean.setCreateDate(System.currentTimeMillis());
        //默认是 0
        currentBean.setIsUpdate(0);
        //默认时长是0
        currentBean.setSeconds(0);
        //默认总时长是0
        currentBean.setTotalSeconds(0);

        LogUtil2.info("【用户使用时长逻辑】:创建新的数据：" + new Gson().toJson(currentBean));
    }


    /**
     * 统计上传使用时长
     *
     * @param seconds 单次上传的使用时长
     */
    public void recordDuration(final long seconds) {
        // Intervals are dropped until startSession has built a bean with a create date. Example:
        // seconds 10 on a bean whose total is 30 leaves seconds 10 and total 40.
        if (currentBean == null) {
            return;
        }

        //状态不正常时，不做操作
        if (currentBean.getCreateDate() == 0) {
            return;
        }

        LogUtil2.info("【TJINIT】:【统计时长】:在前台时长" + seconds);
        // A non-zero seconds value means an interval was already recorded for this bean; if the
        // session callback is not initialized yet, the update flag becomes 1 before seconds is
        // overwritten.
        if (currentBean.getSeconds() != 0) {
            if (!ActiveSessionHub.getInstance().getSessionCallback().isInitialized()) {
                currentBean.setIsUpdate(1);
            }
        }

        //设置单次上传的使用时长
        currentBean.setSeconds(seconds);
        //总时长加上一次使用时长
        long tempTotalSeconds = currentBean.getTotalSeconds();
        //设置总时长
        currentBean.setTotalSeconds(tempTotalSeconds + seconds);

        LogUtil2.info("【用户使用时长逻辑】:插入数据curUserActiveBean = " + currentBean);

        if (UserActiveStore.getInstance().isNotReady()) {
            // The bean object itself is buffered, not a copy, so later intervals also change what
            // the buffer holds.
            pendingBeans.add(currentBean);
            LogUtil2.info("", "");
            return;
        }

        //开启线程将创建出来的数据插入数据库
        ThreadPoolHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A non-empty buffer holds intervals recorded before the store was ready; the
                // current bean is appended and all of them go in one batch.
                if (pendingBeans != null && pendingBeans.size() > 0) {
                    pendingBeans.add(currentBean); //将该次的数据合并，统一存放
                    UserActiveStore.getInstance().insertAll(pendingBeans, new BatchUploadCallback() {
                        @Override
                        public void onSuccess(int preDataCount, long applicationStartTime) {
                            // After a successful batch the buffer is released and set to null, so
                            // later runs skip this branch and use the single insert.
                            if (pendingBeans != null) {
                                pendingBeans.clear();
                                pendingBeans = null;
                            }
                            LogUtil2.info("", "");
                            //检查是否需要上传数据
                            ActiveSessionHub.getInstance().getUploadChecker().check();
                        }

                        @Override
                        public void onFailure() {
                            LogUtil2.info("", "");
                        }
                    });
                    return;
                }

                UserActiveStore.getInstance().insertWithCallback(currentBean, new SingleUploadCallback() {
                    @Override
                    public void onFailure() {
                        LogUtil2.info("", "");
                    }

                    @Override
                    public void onSuccess() {
                        //检查是否需要上传数据
                        ActiveSessionHub.getInstance().getUploadChecker().check();
                    }
                });

            }
        });

    }


    /**
     * 转发给监听者
     */
    @Override
    public void flush() {
        if (getListener() != null) {
            getListener().onFlush();
        }
    }


    /**
     * 设置监听
     *
     * @param listener 监听对象
     */
    public void setListener(UserActiveListener listener) {
        this.listener = listener;
    }


    /**
     * 设置上传状态并写入数据库
     *
     * @param isUpdate 上传状态
     */
    public void setUpdateStatus(int isUpdate) {
        if (currentBean != null) {
            // The flag is set on the bean at once, while the database write runs later on the
            // thread pool with whatever the bean holds then.
            currentBean.setIsUpdate(isUpdate);
            ThreadPoolHolder.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    UserActiveStore.getInstance().updateIsUpdate(currentBean);
                }
            });
        }
    }
}
