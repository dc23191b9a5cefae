/*
 * Wraps a list of extra tags and a border flag, and sends each json, xml or log call to LogManager
 * with that same list attached. When a call gives no tag, the tag is taken from the calling class
 * on the stack. Tags added later stay on the object for every call that follows.
 */
package com.ralbetec.jalnoren.base.impl;

import android.text.TextUtils;
import android.util.Log;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.IMultiTagLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desc:用于临时的定制对于每条日志需要附加tag
 */
public final class MultiTagLog implements IMultiTagLog {
    /**
     * Passed as the border argument of every log overload; the json and xml paths never read it.
     */
    boolean printBorder = true;

    //默认的tag
    String defaultTag = "";
    //该条日志需要附加的tag
    List<String> subTagList = new ArrayList<>();

    /**
     * A null or empty tag array leaves the list empty instead of handing null to Arrays.asList.
     */
    public MultiTagLog(String... tags) {
        if (tags != null && tags.length > 0) {
            subTagList.addAll(Arrays.asList(tags));
        }
    }

    /**
     * Appends to the list the constructor filled, so tags accumulate across calls and duplicates
     * are kept.
     */
    public IMultiTagLog addTags(String... tags) {
        if (subTagList == null) {
            subTagList = new ArrayList<>();
        }
        subTagList.addAll(Arrays.asList(tags));
        return this;
    }

    public IMultiTagLog printBorder() {
        printBorder = true;
        return this;
    }

    public void json(Object object) {
        LogManager.get().json(Log.DEBUG, getTag(null), subTagList, object);
    }

    public void json(String tag, Object object) {
        LogManager.get().json(Log.DEBUG, getTag(tag), subTagList, object);
    }

    public void xml(String content) {
        LogManager.get().xml(Log.DEBUG, getTag(null), subTagList, content);
    }

    public void xml(String tag, String content) {
        LogManager.get().xml(Log.DEBUG, getTag(tag), subTagList, content);
    }

    public void log(Object object) {
        log(printBorder, Log.DEBUG, null, subTagList, object);
    }

    public void log(String tag, Object... object) {
        log(printBorder, Log.DEBUG, tag, subTagList, object);
    }

    public void log(int priority, Object object) {
        log(printBorder, priority, null, subTagList, object);
    }

    public void log(int priority, String tag, Object... object) {
        log(printBorder, priority, tag, subTagList, object);
    }


    public void json(int priority, Object object) {
        LogManager.get().json(priority, getTag(null), subTagList, object);
    }

    public void json(int priority, String tag, Object... object) {
        LogManager.get().json(priority, getTag(tag), subTagList, object);
    }

    public void xml(int priority, String content) {
        LogManager.get().xml(priority, getTag(null), subTagList, content);
    }

    public void xml(int priority, String tag, String content) {
        LogManager.get().xml(priority, getTag(tag), subTagList, content);
    }

    /**
     * Every public log overload funnels through here, so getLogTag always sees the same stack
     * depth; calling getLogTag from another path would change which frame it picks.
     */
    private void log(boolean isBorder, int priority, String tag, List<String> subTagList, Object... object) {
        LogManager.get().log(isBorder, priority, getLogTag(tag), subTagList, object);
    }

    //===================================================================
    //区域：工具方法
    //===================================================================

    private String getTag(String tag) {
        // A null or empty tag falls back to the class name at stack depth 2; if that lookup
        // throws, the original null or empty tag is returned unchanged.
        if (TextUtils.isEmpty(tag)) {
            try {
                return BBHelper.getStackClassName(2);
            } catch (Exception exception) {
                return tag;
            }
        }
        return tag;
    }

    private String getLogTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            try {
                // Asks for depth 3 rather than 2 because the call passes through the private log
                // overload, one frame more than the json and xml paths.
                return BBHelper.getStackClassName(3);
            } catch (Exception exception) {
                return tag;
            }
        }
        return tag;
    }
}
