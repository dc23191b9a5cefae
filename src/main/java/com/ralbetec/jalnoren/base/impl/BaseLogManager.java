/*
 * Filters, intercepts and forwards log, json and xml calls to a log implementation. Each call
 * first checks that both the local switch and BBHelper.printLog() allow printing. When the
 * interceptor switch is on, it then offers the call to each enabled interceptor whose tags match
 * the caller's tags, and the first one that returns true consumes it. Otherwise the call goes to
 * the set implementation, or to LogImpl.get() when none is set, and an empty tag is looked up from
 * the call stack. The return value is true only when the call reached that implementation.
 */
package com.ralbetec.jalnoren.base.impl;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.ILogManager;
import com.ralbetec.jalnoren.base.log.ILogMessage;
import com.ralbetec.jalnoren.base.log.LogImpl;
import com.ralbetec.jalnoren.base.modules.IBBLog;

import java.util.ArrayList;
import java.util.List;

public class BaseLogManager implements ILogManager {

    /**
     * Log target set through setLogImpl; while it is null, getLogImpl falls back to LogImpl.get().
     */
    IBBLog mLogImpl;

    /**
     * Local on/off switch, combined with BBHelper.printLog() in showLog(); both must be true for
     * anything to print or reach an interceptor.
     */
    private boolean showLogSwitch = true;
    //默认拦截器总开关是关闭的
    private boolean interceptorSwitch = false;
    //拦截器列表
    List<LogInterceptor> logInterceptorList = new ArrayList<LogInterceptor>(1);

    /**
     * Package-private, so instances come only from this package, such as the LogManager subclass.
     */
    BaseLogManager() {

    }

    @Override
    public void showLog(boolean showLog) {
        this.showLogSwitch = showLog;
    }

    public void setLogImpl(IBBLog logImpl) {
        this.mLogImpl = logImpl;
    }

    @Override
    public void openInterceptor(boolean open) {
        // Only gates the interceptor pass; added interceptors stay in the list while it is off.
        this.interceptorSwitch = open;
    }

    public boolean log(int level, String tag, List<String> myTags, Object... objects) {
        return log(false, level, tag, myTags, objects);
    }

    @Override
    public void addInterceptor(LogInterceptor interceptor) {
        // There is no duplicate check: an interceptor added twice is offered each call twice, and
        // remove then drops only its first occurrence.
        logInterceptorList.add(interceptor);
    }

    @Override
    public void removeInterceptor(LogInterceptor interceptor) {
        logInterceptorList.remove(interceptor);
    }

    private boolean showLog() {
        return showLogSwitch && BBHelper.printLog();
    }

    private IBBLog getLogImpl() {
        return mLogImpl != null ? mLogImpl : LogImpl.get();
    }

    @Override
    public boolean log(boolean wtf, int level, String tag, List<String> myTags, Object... objects) {
        // Returns false before any argument conversion or interceptor runs.
        if (!showLog()) {
            return false;
        }

        try {
            //先处理一下语句是携带有 ILogMessage 的对象
            if (objects != null && objects.length > 0) {
                // Replaces each ILogMessage argument in the caller's array with its getMessage()
                // result, so interceptors and the log target see that result; null entries are
                // left as they are.
                for (int i = 0; i < objects.length; i++) {
                    Object obj = objects[i];
                    if (obj == null) {
                        continue;
                    }
                    if (obj instanceof ILogMessage) {
                        objects[i] = ((ILogMessage) obj).getMessage();
                    }
                }
            }

            //看看有没有被拦截
            try {
                // Interceptors get the tag as passed, not the one looked up from the stack for the
                // log target.
                if (interceptorSwitch && logInterceptorList != null && logInterceptorList.size() > 0) {
                    for (LogInterceptor logInterceptor : logInterceptorList) {
                        if (logInterceptor != null && logInterceptor.isEnable()) {
                            String[] tags = logInterceptor.getTags();
                            // An interceptor with no tags applies to every call; one with tags
                            // applies only when myTags shares at least one of them. For example,
                            // tags {"net"} with myTags ["net","ui"] match, while null or empty
                            // myTags never match.
                            if (tags != null && tags.length > 0) {
                                boolean contains = false;
                                if (myTags != null && myTags.size() != 0) {
                                    for (String tg : tags) {
                                        if (myTags.contains(tg)) {
                                            contains = true;
                                            break;
                                        }
                                    }
                                }
                                if (!contains) {
                                    continue;
                                }
                            }
                            //拦截处理
                            if (logInterceptor.log(wtf, level, tag, myTags, objects)) {
                                // The first interceptor that returns true consumes the call: later
                                // interceptors and the log target are skipped, and the result is
                                // false.
                                return false;
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // A failure inside an interceptor is printed, and the call still goes on to the
                // log target.
                throwable.printStackTrace();
            }

            if (getLogImpl() != null) {
                getLogImpl().log(wtf, level, getLogTag(tag), myTags, objects);
                return true;
            }
        } catch (Exception e) {
            // Any other failure, including one from the log target, is printed and reported as
            // false.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean json(int i, String tag, List<String> myTags, Object... objects) {
        // json and xml repeat log's gating and tag matching but do not convert ILogMessage
        // arguments. An interceptor failure here falls to the outer catch and returns false
        // instead of reaching the log target.
        if (!showLog()) {
            return false;
        }
        try {
            //看看有没有被拦截
            if (interceptorSwitch && logInterceptorList != null && logInterceptorList.size() > 0) {
                for (LogInterceptor logInterceptor : logInterceptorList) {
                    if (logInterceptor != null && logInterceptor.isEnable()) {
                        String[] tags = logInterceptor.getTags();
                        if (tags != null && tags.length > 0) {
                            boolean contains = false;
                            if (myTags != null && myTags.size() != 0) {
                                for (String tg : tags) {
                                    if (myTags.contains(tg)) {
                                        contains = true;
                                        break;
                                    }
                                }
                            }
                            if (!contains) {
                                continue;
                            }
                        }
                        //拦截处理
                        if (logInterceptor.json(i, tag, myTags, objects)) {
                            return false;
                        }
                    }
                }
            }
            if (getLogImpl() != null) {
                getLogImpl().json(i, getTag(tag), myTags, objects);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean xml(int i, String tag, List<String> myTags, String s) {
        if (!showLog()) {
            return false;
        }
        try {
            //看看有没有被拦截
            if (interceptorSwitch && logInterceptorList != null && logInterceptorList.size() > 0) {
                for (LogInterceptor logInterceptor : logInterceptorList) {
                    if (logInterceptor != null && logInterceptor.isEnable()) {
                        String[] tags = logInterceptor.getTags();
                        if (tags != null && tags.length > 0) {
                            boolean contains = false;
                            if (myTags != null && myTags.size() != 0) {
                                for (String tg : tags) {
                                    if (myTags.contains(tg)) {
                                        contains = true;
                                        break;
                                    }
                                }
                            }
                            if (!contains) {
                                continue;
                            }
                        }
                        //拦截处理
                        if (logInterceptor.xml(i, tag, myTags, s)) {
                            return false;
                        }
                    }
                }
            }
            if (getLogImpl() != null) {
                getLogImpl().xml(i, getTag(tag), myTags, s);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getTag(String tag) {
        // Only a null or empty tag is replaced; if the stack lookup throws, the tag is returned
        // unchanged.
        if (TextUtils.isEmpty(tag)) {
            try {
                // Index 6 suits json and xml, which call getTag directly, one call frame sooner
                // than log reaches getLogTag.
                tag = BBHelper.getStackClassName(6);
            } catch (Exception e) {
            }
        }
        return tag;
    }

    private String getLogTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            try {
                // Index 7 is one more than getTag's because the four-argument log overload adds a
                // frame before log(boolean, ...) calls this method.
                tag = BBHelper.getStackClassName(7);
            } catch (Exception e) {
            }
        }
        return tag;
    }
}
