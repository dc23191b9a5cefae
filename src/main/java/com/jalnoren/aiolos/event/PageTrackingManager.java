/*
 * Records a session's screen and view activations as PageTrackingBean entries in one shared list,
 * works out how long each screen stayed in view net of time spent in the background, and appends
 * the entries as JSON lines to a cache file. onViewActivating sends a call with no sprite name to
 * processScreen and any other call to onViewActivated, which either raises the click count of the
 * newest view entry or adds a new one. The listener from getStayListener closes the open screen
 * and view entries on exit or on a return from outside, flushes them and resets the counters. init
 * must run first because it creates the list and the cache file. Entries are written only while
 * PageTrackingSwitch reports tracking enabled.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.listener.AppStateListener;
import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;
import com.jalnoren.aiolos.pojo.PageTrackingBean;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageTrackingManager {
    private static final PageTrackingManager INSTANCE = new PageTrackingManager();
    private Context context;
    private String appKey;
    private String channel;
    /**
     * Holds screen entries and view entries together in activation order; the two getLast lookups
     * scan it from the end, so order of insertion matters.
     */
    private CopyOnWriteArrayList<PageTrackingBean> pageTrackingBeans;
    private File cacheFile;
    /**
     * Restarts at each new screen, while the two session counters below are cleared only by reset;
     * all three are pre-incremented, so the first entry gets 1.
     */
    private int viewIndexInScreen;
    private int viewIndexInSession;
    private int screenIndexInSession;
    /**
     * Sum of background time reported by the listener since the last screen change, subtracted
     * from the previous screen's stay; cleared when a later screen closes the previous one, or by
     * reset.
     */
    private long backgroundStayDuration;

    private String cacheFileName = "page_tracking.cache";

    private PageTrackingManager() {
        // 私有构造函数
    }

    private void resetBackgroundStayDuration() {
        backgroundStayDuration = 0;
    }

    /**
     * A repeat of the same screen and view pair only bumps the count: activating view "b" on
     * screen "A" twice in a row gives one entry with count 2. Because processScreen clears
     * lastScreenKey, the first view activation after a screen change always adds an entry.
     */
    private void onViewActivated(String screenName, String viewName) {
        String currentScreenKey = screenName + viewName;
        if (lastScreenKey.equals(currentScreenKey)) {
            incrementViewClickCount();
        } else {
            addViewBean(screenName, viewName);
        }
        lastScreenKey = currentScreenKey;
    }


    private void resetScreenIndex() {
        screenIndexInSession = 0;
    }

    private void resetViewIndexInScreen() {
        viewIndexInScreen = 0;
    }

    private void resetViewIndexInSession() {
        viewIndexInSession = 0;
    }

    public static synchronized PageTrackingManager getInstance() {
        return INSTANCE;
    }

    private void initCacheFile() {
        cacheFile = FileUtil2.getFile(context, cacheFileName);
    }

    private void incrementViewClickCount() {
        if (pageTrackingBeans.size() > 0) {
            PageTrackingBean lastViewBean = getLastViewBean();
            if (lastViewBean != null) {
                lastViewBean.setViewClickCount(lastViewBean.getViewClickCount() + 1);
            }
        }
    }

    /**
     * Concatenated screen and view name of the latest view activation; the empty string means no
     * view has been seen since the last screen change or reset.
     */
    private String lastScreenKey = "";

    /**
     * Calls with an empty screen name are logged and dropped; an empty sprite name marks a screen
     * change rather than a view.
     */
    public void onViewActivating(String screenName, String spriteName) {
        if (TextUtils.isEmpty(screenName)) {
            LogUtil2.info("【页面路径】:viewActivating:[screenName为空]");
            return;
        }
        LogUtil2.info("【页面路径】:viewActivating:[screenName:" + screenName + ",spriteName:" + spriteName + "]");
        processView(screenName, spriteName);
    }

    /**
     * Returns null when the list is not yet created, is empty or holds no entry whose view name
     * equals the empty string; any exception is printed and also yields null.
     */
    public PageTrackingBean getLastScreenBean() {
        try {
            if (pageTrackingBeans != null && pageTrackingBeans.size() > 0) {
                for (int i = pageTrackingBeans.size() - 1; i >= 0; i--) {
                    PageTrackingBean pageTrackingBean = pageTrackingBeans.get(i);
                    // 如果viewName是空的，说明是页面事件
                    if ("".equals(pageTrackingBean.getViewName())) {
                        return pageTrackingBean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public PageTrackingBean getLastViewBean() {
        try {
            if (pageTrackingBeans != null && pageTrackingBeans.size() > 0) {
                for (int i = pageTrackingBeans.size() - 1; i >= 0; i--) {
                    PageTrackingBean pageTrackingBean = pageTrackingBeans.get(i);
                    // 如果viewName不是空的，说明是精灵事件
                    if (!"".equals(pageTrackingBean.getViewName())) {
                        return pageTrackingBean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each call builds a new listener, but all of them read and change this manager's shared
     * counters and list. Stay time is now minus enter time minus background time: entered at 100,
     * closed at 160 with 20 seconds in the background gives 40.
     */
    public AppStateListener getStayListener() {
        return new AppStateListener() {
            @Override
            public void onPreForeground(boolean isOut, long lastStateDuration) {
                backgroundStayDuration += lastStateDuration;
                LogUtil2.info("【页面路径】:onPreFromGround:backgroundStayDuration = " + backgroundStayDuration);
                // Background time is added on every return to the foreground, but entries are
                // closed and flushed only when isOut is true.
                if (!isOut) {
                    return;
                }
                try {
                    long enterTime = TimeUtils.getCurrentTimeSeconds();
                    if (pageTrackingBeans != null && pageTrackingBeans.size() > 0) {
                        PageTrackingBean lastScreenBean = getLastScreenBean();
                        if (lastScreenBean != null) {
                            // 上一个页面退出
                            lastScreenBean.setScreenIsEnd("1");

                            long lastBeanStayDuration = (enterTime - lastScreenBean.getScreenEnterTime()) - backgroundStayDuration;
                            lastScreenBean.setScreenStayDuration(lastBeanStayDuration);
                        }
                        PageTrackingBean lastViewBean = getLastViewBean();
                        if (lastViewBean != null) {
                            // 上一个精灵退出
                            lastViewBean.setViewIsEnd("1");
                        }

                        // 同步数据，并退出
                        PageTrackingManager.getInstance().flushPages();
                        // Runs only when there were entries to close, so numbering in the next
                        // session starts again at 1.
                        reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExit(long lastStateDuration) {
                try {
                    long enterTime = TimeUtils.getCurrentTimeSeconds();
                    if (pageTrackingBeans != null && pageTrackingBeans.size() > 0) {
                        PageTrackingBean lastScreenBean = getLastScreenBean();
                        if (lastScreenBean != null) {
                            // 上一个页面退出
                            lastScreenBean.setScreenIsEnd("1");
                            LogUtil2.info("【页面路径】:退出:enterTime = " + enterTime);
                            LogUtil2.info("【页面路径】:退出:lastScreenBean.getScreenEnterTime() = " + lastScreenBean.getScreenEnterTime());
                            LogUtil2.info("【页面路径】:退出:backgroundStayDuration = " + backgroundStayDuration);

                            long lastBeanStayDuration = (enterTime - lastScreenBean.getScreenEnterTime()) - backgroundStayDuration;

                            LogUtil2.info("【页面路径】:退出:lastBeanStayDuration = " + lastBeanStayDuration);
                            // A negative duration is only logged and is still stored.
                            if (lastBeanStayDuration < 0) {
                                LogUtil2.info("【页面路径】:退出:lastBeanStayDuration < 0");
                            }

                            lastScreenBean.setScreenStayDuration(lastBeanStayDuration);
                        }
                        PageTrackingBean lastViewBean = getLastViewBean();
                        if (lastViewBean != null) {
                            // 上一个精灵退出
                            lastViewBean.setViewIsEnd("1");
                        }

                        // 同步数据，并退出
                        PageTrackingManager.getInstance().flushPages();
                        reset();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Each cache line holds one JSON array written by flushPages, and their objects are
     * concatenated into a single array in file order. A malformed line raises its JSONException
     * unchecked through sneakyThrow and ends the load; a null or empty read gives an empty array.
     */
    public JSONArray loadCachedPages() {
        JSONArray cachedPages = new JSONArray();
        ArrayList<String> cachedPageLines = FileUtil2.readLines(cacheFile);
        if (cachedPageLines != null && cachedPageLines.size() > 0) {
            for (int i = 0; i < cachedPageLines.size(); i++) {
                String pageString = cachedPageLines.get(i);
                JSONArray pageJsonArray;
                try {
                    pageJsonArray = new JSONArray(pageString);
                    for (int j = 0; j < pageJsonArray.length(); j++) {
                        cachedPages.put(pageJsonArray.getJSONObject(j));
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        return cachedPages;
    }

    /**
     * Serializes a snapshot taken under the list lock and appends it as one JSON line. Only the
     * snapshot entries are removed afterwards, so entries added after the copy stay for the next
     * flush. The removal also happens when tracking is disabled, so those entries are then
     * discarded without being written.
     */
    public void flushPages() {
        if (cacheFile == null) {
            return;
        }
        synchronized (pageTrackingBeans) {
            JSONArray pagesJSONArray = new JSONArray();
            ArrayList<PageTrackingBean> snapshot = new ArrayList<>(pageTrackingBeans);
            for (PageTrackingBean bean : snapshot) {
                JSONObject RSObjectJSON = new JSONObject();
                try {
                    RSObjectJSON.put("", bean.getViewName());
                    RSObjectJSON.put("", bean.getViewClickCount());
                    RSObjectJSON.put("", bean.getViewFirstActiveTime());
                    RSObjectJSON.put("", bean.getViewIndexInSession());
                    RSObjectJSON.put("", bean.getViewIndexInScreen());
                    RSObjectJSON.put("", bean.getSessionId());
                    RSObjectJSON.put("", bean.getViewPrevious());
                    RSObjectJSON.put("", bean.getViewIsEnd());

                    RSObjectJSON.put("", bean.getScreenName());
                    RSObjectJSON.put("sin", bean.getScreenIndexInSession());// 场景在一次session内的排序
                    RSObjectJSON.put("set", bean.getScreenEnterTime());
                    RSObjectJSON.put("", bean.getScreenStayDuration());
                    RSObjectJSON.put("", bean.getScreenPrevious());
                    RSObjectJSON.put("", bean.getScreenIsEnd());

                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                pagesJSONArray.put(RSObjectJSON);
            }
            // An empty snapshot writes nothing to the file.
            if (pagesJSONArray.length() > 0) {
                String pagesJSONString = pagesJSONArray.toString();
                LogUtil2.info("" + pagesJSONString);
                if (PageTrackingSwitch.getInstance().isTrackingEnabled()) {
                    FileUtil2.writeLine(cacheFile, pagesJSONString, true);
                }

            }
            LogUtil2.info("【页面路径】:clear pageTrackingBeanList111");
            pageTrackingBeans.removeAll(snapshot);
            LogUtil2.info("【页面路径】:clear pageTrackingBeanList222");
        }
    }

    /**
     * The previous view name comes from the newest earlier view entry, which may belong to an
     * earlier screen. Example: the third view of the session and the first on its screen gets
     * session index 3 and screen index 1.
     */
    private void addViewBean(String screenName, String viewName) {
        long timeSeconds = TimeUtils.getCurrentTimeSeconds();
        PageTrackingBean bean = new PageTrackingBean();
        bean.setSessionId(AiolosCore.getInstance().getSessionId());
        bean.setViewName(viewName);
        bean.setScreenName(screenName);

        bean.setViewFirstActiveTime(timeSeconds);
        bean.setViewClickCount(1);
        bean.setViewIndexInSession(++viewIndexInSession);
        bean.setViewIndexInScreen(++viewIndexInScreen);
        if (pageTrackingBeans.size() > 0) {
            PageTrackingBean lastViewBean = getLastViewBean();
            if (lastViewBean != null) {
                bean.setViewPrevious(lastViewBean.getViewName());
            }
        }
        pageTrackingBeans.add(bean);
    }

    /**
     * Replaces the list, so any unflushed entries are dropped; the counters are not reset here.
     */
    public void init(Context context, String appKey, String channel) {
        this.context = context;
        this.appKey = appKey;
        this.channel = channel;
        pageTrackingBeans = new CopyOnWriteArrayList<>();
        initCacheFile();
    }

    private void resetLastScreenKey() {
        lastScreenKey = "";
    }

    private void processView(String screenName, String spriteName) {
        if (pageTrackingBeans != null && !TextUtils.isEmpty(screenName)) {
            if (!TextUtils.isEmpty(spriteName)) {
                onViewActivated(screenName, spriteName);
            } else {
                processScreen(screenName);
            }
        }
    }

    /**
     * Empties the file and resets the counters, but keeps in-memory entries.
     */
    public void clearCache() {
        if (cacheFile != null) {
            FileUtil2.clearFile(cacheFile);
            reset();
        }
    }

    /**
     * Closes the previous screen entry by setting its stay time and links the new entry to it.
     * Background time is cleared only when such a previous screen entry exists.
     */
    private void processScreen(String screenName) {
        viewIndexInScreen = 0;
        long timeSeconds = TimeUtils.getCurrentTimeSeconds();
        PageTrackingBean bean = new PageTrackingBean();
        bean.setSessionId(AiolosCore.getInstance().getSessionId());
        bean.setScreenEnterTime(timeSeconds);
        bean.setScreenName(screenName);

        resetViewIndexInScreen();
        resetLastScreenKey();
        bean.setScreenIndexInSession(++screenIndexInSession);

        if (pageTrackingBeans.size() > 0) {
            PageTrackingBean lastScreenBean = getLastScreenBean();
            LogUtil2.info("" + new Gson().toJson(lastScreenBean));
            if (lastScreenBean != null) {
                LogUtil2.info("" + timeSeconds);
                LogUtil2.info("" + lastScreenBean.getScreenEnterTime());
                LogUtil2.info("" + backgroundStayDuration);
                long duration = (timeSeconds - lastScreenBean.getScreenEnterTime()) - backgroundStayDuration;
                LogUtil2.info("【页面路径】:设置上一个场景的停留时长:duration = " + duration);
                if (duration < 0) {
                    LogUtil2.info("【页面路径】:processScreen:duration < 0");
                }
                lastScreenBean.setScreenStayDuration(duration);
                bean.setScreenPrevious(lastScreenBean.getScreenName());
                resetBackgroundStayDuration();
            }
        }

        pageTrackingBeans.add(bean);
    }

    /**
     * Leaves the entry list untouched; only counters, background time and the last view key are
     * cleared.
     */
    public void reset() {
        resetBackgroundStayDuration();
        resetLastScreenKey();
        resetScreenIndex();
        resetViewIndexInScreen();
        resetViewIndexInSession();
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, so the checked JSONException
        // escapes without a throws clause; the return type only lets callers write throw.
        throw (T) throwable;
    }
}
