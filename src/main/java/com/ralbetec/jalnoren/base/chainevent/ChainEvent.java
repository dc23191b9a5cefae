/*
 * Runs an ordered list of interceptors over one event, with at most one interceptor holding the
 * event at a time until the event is advanced, interrupted or destroyed. start() dispatches
 * synchronously: intercept() pops interceptors from the head until one returns true from
 * interceptEvent. If none does, the callback gets a success result and the event is torn down. A
 * holding interceptor later calls next/dispatch, interrupt or resume. These steps go through
 * safeToRun, which posts them to HandlerUtil or to a dedicated handler thread. hasDone turns the
 * dispatch, interrupt and destroy paths into no-ops after teardown, and the shared params map
 * carries data between interceptors.
 */
package com.ralbetec.jalnoren.base.chainevent;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.template.HandlerThreadManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 弹窗链事件
 */
public class ChainEvent {
    /**
     * Descriptions of interceptors that may still trigger next(desc). A desc leaves this list when
     * next consumes it, when its interceptor declines, or when it is disabled, so a desc listed
     * once can advance the chain only once.
     */
    private List<String> availableTagList = new ArrayList<>();
    /**
     * Descriptions that intercept() passes over without asking the interceptor; filled by
     * addDisableTags.
     */
    private List<String> mDisableTagList = new ArrayList<>();
    private IChainEventInnerCallback callback;
    /**
     * Tag stored by dispatchWhenResume(String) for resume(). It is cleared at the start of every
     * dispatchImpl, so it only applies to the hold that set it.
     */
    private String dispatchWhenResume;
    private String mTag;
    private boolean hasDone = false;//打个标志位，表示是否被结束
    private ChainEventInterceptor curInterceptor;//当前正在处理的拦截器
    /**
     * When non-empty, intercept() drops interceptors until it reaches one with this desc, then
     * clears the field.
     */
    private String skipTo;// when dispatching, to skip some interceptors
    private boolean isFirst;//事件是否是第一次弹出
    private Map<String, Object> params;//传入的参数
    private List<ChainEventInterceptor> interceptorList;//该事件拦截器

    private static int DISPATCH_STATE_INIT = 0;
    private static int DISPATCH_STATE_SUCCESS = 1;
    private static int DISPATCH_STATE_NEXT = 2;
    private static int DISPATCH_STATE_FAILED = -1;

    public boolean isFirst() {
        return isFirst;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean hasDone() {
        return hasDone;
    }

    public boolean isIntercepting(ChainEventInterceptor interceptor) {
        return curInterceptor == interceptor;
    }

    /**
     * True only while intercept() runs on the main thread. A next or interrupt issued
     * synchronously from inside interceptEvent then goes through HandlerUtil.post instead of the
     * chain's own thread.
     */
    private boolean runOnUIThread = false;
    /**
     * Thread that runs posted next/interrupt work whenever runOnUIThread is false. It is named
     * after the event tag, with a fixed label used when the tag is null.
     */
    private HandlerThreadManager chainEventThreadManager = new HandlerThreadManager() {
        @Override
        public String getThreadTag() {
            return mTag == null ? "弹窗链" : mTag;
        }
    };
    /*
        构造函数
     */

    /**
     * @param isFirst   事件是否是第一次弹出
     * @param params    事件参数
     * @param callback  事件回调
     * @param tag       标签
     * @param eventList 事件列表
     */
    public ChainEvent(String tag, boolean isFirst, Map<String, Object> params, List<ChainEventInterceptor> eventList,
                      IChainEventInnerCallback callback) {
        this.mTag = tag;
        this.isFirst = isFirst;
        this.params = params;
        this.callback = callback;
        // The list is copied, so intercept() can pop from it without changing the caller's list.
        // Null entries and empty descs are left out of availableTagList, so such interceptors can
        // only be advanced with an empty next.
        if (eventList != null) {
            interceptorList = new ArrayList<>(eventList);
            for (ChainEventInterceptor curInterceptor : interceptorList) {
                if (curInterceptor != null && !TextUtils.isEmpty(curInterceptor.getDesc())) {
                    availableTagList.add(curInterceptor.getDesc());
                }
            }
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
    }

    /**
     * Defers each next/interrupt step instead of running it on the caller's stack; the thread is
     * chosen by runOnUIThread, which is only true during a main-thread intercept().
     */
    private void safeToRun(Runnable runnable) {
        // 既是是UI线程，也不在拦截链执行期进行时马上执行
        if (runOnUIThread) {
            HandlerUtil.post(runnable);
        } else {
            chainEventThreadManager.post(runnable);
        }
    }

    /**
     * 开始分发事件
     *
     * @return false：分发失败
     */
    public boolean start() {
        // Runs the first interception synchronously on the caller's thread. Returns true if an
        // interceptor now holds the event, and false if the chain finished at once (the callback
        // already got success) or was already done.
        return dispatchImpl();
    }

    /*
        分发事件
     */

    /**
     * dispatch作为触发当前拦截器的下一个事件触发器使用
     *
     * @return 总是 true
     */
    public boolean dispatch() {
        return dispatch(null);
    }

    /**
     * dispatch作为触发当前拦截器的下一个事件触发器使用
     *
     * @param next 当前拦截器的标签，可为空
     * @return 总是 true
     */
    public boolean dispatch(String next) {
        // Returns true even when next ignores the request because the desc is stale or the event
        // is done.
        next(next);
        return true;
    }

    /**
     * 结束当前拦截器并让后续拦截器进行拦截；指定标签时，只有该标签的当前拦截器才能触发
     *
     * @param next 当前拦截器的标签，可为空
     */
    public void next(final String next) {
        nextImpl(next);
    }

    private void nextImpl(final String next) {
        if (hasDone) {
            return;
        }
        // 链条中不包含拦截器/拦截器已执行过
        if (!TextUtils.isEmpty(next) && !availableTagList.remove(next)) {
            LogUtil.printBorder().d("ChainEventManager", mTag, "警告！！！警告！！！警告！！！", "当前拦截器不可用/已执行完成", "next:" + next);
            return;
        }
        safeToRun(new Runnable() {
            @Override
            public void run() {
                // Re-checked on the posted thread: the desc must match the interceptor holding the
                // event at run time, otherwise the step is dropped but the tag stays consumed. An
                // empty next skips this check and advances whichever interceptor holds.
                if (!TextUtils.isEmpty(next)) {
                    if (curInterceptor == null || !TextUtils.equals(curInterceptor.getDesc(), next)) {
                        LogUtil.printBorder().d("ChainEventManager", mTag, "警告！！！警告！！！警告！！！",
                                curInterceptor == null ? "curInterceptor = null" : curInterceptor.getDesc(),
                                next + ":不是当前持有的拦截器触发了分发代码"
                        );
                        return;
                    }
                }
                dispatchImpl();
            }
        });
    }

    /*
        拦截器分发流程
     */

    public void interrupt(String desc, boolean result) {
        // result is what the callback's onResult receives. interruptImpl checks hasDone again
        // because teardown can happen before the posted step runs.
        if (hasDone) {
            return;
        }
        safeToRun(new Runnable() {
            @Override
            public void run() {
                interruptImpl(result);
            }
        });
    }

    public void interrupt(String desc) {
        interrupt(desc, false);
    }

    private boolean intercept() {
        if (hasDone) {
            return false;
        }

        if (interceptorList == null || interceptorList.size() == 0) {
            return false;
        }
        // 记录拦截期间是否处于主线程
        boolean ret = false;
        runOnUIThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        // The previous holder is finished first, so its onInterceptCompleted runs before the next
        // interceptor is asked.
        if (curInterceptor != null) {
            LogUtil.printBorder().d("ChainEventManager", mTag, curInterceptor.getDesc(), "当前拦截器处理完成，继续下一个拦截器");
            curInterceptor.onInterceptCompleted();
            curInterceptor = null;
        }
        ChainEventInterceptor curEvent;
        // Each interceptor is removed from the head before it is asked, so one that declines or
        // throws is never asked again and gets no onEventDestroy later.
        while (interceptorList.size() > 0) {
            curEvent = interceptorList.remove(0);
            if (curEvent == null) {
                continue;
            }
            if (mDisableTagList.contains(curEvent.getDesc())) {
                continue;
            }
            // Example: with list [B, C] and skipTo "C", B is dropped without being asked, C
            // matches and skipTo is cleared. If no desc matches, the whole list drains and
            // dispatch reports success. Skipped descs stay in availableTagList.
            if (!TextUtils.isEmpty(skipTo) && !TextUtils.equals(skipTo, curEvent.getDesc())) {
                continue;
            }
            skipTo = null;
            try {
                // 拦截器拦截
                if (curEvent.interceptEvent(this)) {
                    // The holder is stored before breaking, so later next(desc) and isIntercepting
                    // match against it.
                    curInterceptor = curEvent;
                    LogUtil.printBorder().d("ChainEventManager", mTag, curEvent.getDesc(), "事件被拦截");
                    ret = true;
                    break;
                } else {
                    if (availableTagList != null) {
                        // A declining interceptor's desc is consumed, so a later next with it is
                        // rejected.
                        availableTagList.remove(curEvent.getDesc());
                    }
                }
            } catch (Exception ex) {
                // Outside debug builds the failing interceptor is passed over like a declining
                // one, but its desc stays in availableTagList.
                LogUtil.printBorder().d("ChainEventManager", mTag, curEvent.getDesc(), "事件拦截异常", ex);
                if (BBHelper.isDebug()) {
                    throw ex;
                }
            }
        }
        // 拦截结束，清除主线程标记
        runOnUIThread = false;
        return ret;
    }

    private void interruptImpl(boolean result) {
        if (hasDone) {
            return;
        }
        // The holder is completed and cleared before destroyImpl, so destroyImpl does not call its
        // onInterceptCompleted a second time.
        if (curInterceptor != null) {
            curInterceptor.onInterceptCompleted();
            LogUtil.printBorder().d("ChainEventManager", mTag, curInterceptor.getDesc(), ":事件分发分发被中断");
        } else {
            LogUtil.printBorder().d("ChainEventManager", mTag + "事件分发被中断");
        }
        curInterceptor = null;
        if (callback != null) {
            callback.onResult(isFirst, result, this);
        }
        // Passes completed=true, as the normal end of dispatch does; only destroy() passes false.
        destroyImpl(true);
    }

    /**
     * @return true：事件被某个拦截器拦截
     */
    private boolean dispatchImpl() {
        // Any pending resume tag is dropped here, so it cannot advance the chain again after a
        // later dispatch step.
        dispatchWhenResume = null;
        if (hasDone) {
            return false;
        }
        // 尝试拦截
        if (intercept()) {
            return true;
        }
        // 整个分发结束，回调成功结果
        if (callback != null) {
            callback.onResult(isFirst, true, this);
        }
        destroyImpl(true);
        return false;
    }

    /*
        悬停中的事件拦截器需要恢复
     */

    /**
     * 记录恢复时用于继续分发的拦截器标签，resume时以该标签调用next
     *
     * @param next 拦截器标签
     */
    public void dispatchWhenResume(String next) {
        // Only stores the tag; nothing dispatches until resume() is called.
        dispatchWhenResume = next;
    }

    public void resume() {
        // Goes through next, so the tag must still be in availableTagList and must match the
        // holder when the posted step runs. resume does not clear the stored tag itself.
        if (!TextUtils.isEmpty(dispatchWhenResume)) {
            next(dispatchWhenResume);
        }
    }

    /*
        销毁/释放
     */
    public void destroy() {
        destroyImpl(false);
    }

    private void destroyImpl(boolean completed) {
        if (hasDone) {
            return;
        }
        // Set before any notification, so next, interrupt or destroy called back from those
        // listeners return immediately.
        hasDone = true;
        try {
            // Only interceptors never asked receive onEventDestroy; the current holder was already
            // popped and gets onInterceptCompleted instead.
            if (interceptorList != null) {
                for (ChainEventInterceptor interceptor : interceptorList) {
                    if (interceptor != null) {
                        interceptor.onEventDestroy(isFirst(), params, completed, this);
                    }
                }
                interceptorList.clear();
            }
            if (curInterceptor != null) {
                curInterceptor.onInterceptCompleted();
            }
            // callback is cleared after notifying, so getActivity returns null from here on.
            if (callback != null) {
                callback.onEventDestroy(isFirst(), params, completed, this);
                callback = null;
            }
            curInterceptor = null;
        } catch (Exception error) {
            if (BBHelper.isDebug()) {
                throw error;
            } else {
                error.printStackTrace();
            }
        }
        // After this, getParams and getExtras return null, set does nothing, and each getter
        // returns its default because the NullPointerException is swallowed.
        params = null;
        interceptorList = null;
    }

    /*
        拦截器的禁用/跳过
     */
    public void addDisableTags(String... ignoreTags) {
        // Disabled descs also leave availableTagList, so next with them is rejected and
        // intercept() passes over their interceptors.
        if (availableTagList != null) {
            List<String> ignoreList = Arrays.asList(ignoreTags);
            availableTagList.removeAll(ignoreList);
            mDisableTagList.addAll(ignoreList);
        }
    }

    public void skipTo(String desc) {
        // Ignored unless desc is still available, so a desc that declined, was consumed or was
        // disabled cannot become the target. The jump happens on the next intercept().
        if (availableTagList.contains(desc)) {
            skipTo = desc;
        }
    }

    /**
     * 获取回调提供的Activity
     *
     * @return Activity，没有回调时为 null
     */
    public Activity getActivity() {
        // Returns null once the event is destroyed, because destroyImpl clears callback.
        return callback != null ? callback.getActivity() : null;
    }

    /**
     * 获取整个事件的参数，并可以在链内部传递
     *
     * @return 参数
     */
    public Map<String, Object> getExtras() {
        return params;
    }

    /**
     * 向事件传递参数
     *
     * @param key   参数key
     * @param value 参数值
     */
    public void set(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignore) {
        }
    }

    /**
     * 获取事件参数
     *
     * @param key 参数key
     * @param <T> 参数可指定的类型
     * @return 参数，类型取决于左值推断
     */
    public <T> T get(String key) {
        // The cast is unchecked: a wrong type does not fail here but as a ClassCastException where
        // the caller assigns the result.
        return (T) get(key, null);
    }

    /**
     * 获取事件参数
     *
     * @param key          参数key
     * @param defaultValue 默认值
     * @param <T>          参数可指定的类型
     * @return 参数，类型取决于左值推断
     */
    public <T> T get(String key, T defaultValue) {
        try {
            // A key mapped to null is treated like a missing key and yields defaultValue.
            if (params.get(key) != null) {
                return (T) params.get(key);
            }
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        try {
            // Casting Object to long requires a Long. An Integer 5 stored here throws
            // ClassCastException and defaultValue is returned; a missing key fails unboxing and
            // also returns the default.
            return (long) params.get(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        try {
            // Needs an Integer; a Long or Short value falls back to defaultValue.
            return (int) params.get(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public float getFloat(String key, float defaultValue) {
        try {
            // Needs a Float; a Double such as 1.5 falls back to defaultValue.
            return (float) params.get(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    public double getDouble(String key, double defaultValue) {
        try {
            // Needs a Double; a Float or Integer value falls back to defaultValue.
            return (double) params.get(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        try {
            // A non-String value fails the cast and yields defaultValue rather than its
            // toString().
            String value = (String) params.get(key);
            if (value != null) {
                return value;
            }
        } catch (Exception ignore) {
        }
        return defaultValue;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            // A missing key, or a non-Boolean value such as the String "true", returns
            // defaultValue.
            return (boolean) params.get(key);
        } catch (Exception ignore) {
        }
        return defaultValue;
    }
}
