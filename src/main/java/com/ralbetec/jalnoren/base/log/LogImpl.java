/*
 * Eager singleton IBBLog that forwards to LogUtilImpl, flags the priority when the tag list
 * carries a Json entry, and returns true from every method.
 */
package com.ralbetec.jalnoren.base.log;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.modules.IBBLog;

import java.util.List;

/**
 * Describe：使用Log实现日志输出
 */
public final class LogImpl implements IBBLog {
    private static LogImpl instance = new LogImpl();

    public static LogImpl get() {
        return instance;
    }

    @Override
    public boolean log(final boolean isBorder, final int priority, final String tag, final List<String> subTagList, final Object... args) {
        int realPriority = priority;
        // Each subtag equal to Json ORs 64 into the priority, and repeats change nothing: DEBUG
        // (3) with Net, Json, Json becomes 67.
        if (subTagList != null) {
            for (String info : subTagList) {
                String id = TextUtils.equals("Json", info) ? info : "";
                if (!TextUtils.isEmpty(id)) {
                    realPriority = realPriority | 64;
                }
            }
        }

        // With no args, the tag itself is logged as the message under a null tag; with no args and
        // no tag nothing is printed, but true is still returned.
        if (args != null
                && args.length > 0) {
            LogUtilImpl.log(isBorder, realPriority, tag, subTagList, args);
        } else if (!TextUtils.isEmpty(tag)) {
            LogUtilImpl.log(isBorder, realPriority, null, subTagList, tag);
        }
        return true;
    }

    /**
     * subTagList is not passed on, so the extra tags and the 64 flag apply only to log.
     */
    @Override
    public boolean json(int priority, String tag, List<String> subTagList, Object... objects) {
        LogUtilImpl.json(priority, tag, objects);
        return true;
    }

    @Override
    public boolean xml(int priority, String tag, List<String> subTagList, String xml) {
        LogUtilImpl.xml(priority, tag, xml);
        return true;
    }
}
