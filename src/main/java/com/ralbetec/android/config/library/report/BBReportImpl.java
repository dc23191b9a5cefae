/*
 * Collects report events in memory and sends them in batches whenever any activity stops. Config
 * show and click reports wrap a config id in a bean and pass it to reportSystem. reportSystem
 * checks the bean, then calculateByAction counts each occurrence of the bean's action under its
 * cache key in mEventsMap. onActivityStopped calls submitReport, which emits one eventPot per key
 * with the counts gathered so far and then empties the map. Aggregation and flushing both hold the
 * instance lock.
 */
package com.ralbetec.android.config.library.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.analysis.helper.SharjahAssistHelper;
import com.ralbetec.android.config.library.bean.report.IReportBean;
import com.ralbetec.android.config.library.bean.report.ReportEventValue;
import com.ralbetec.android.config.library.bean.report.wrap.ConfigClickReport;
import com.ralbetec.android.config.library.bean.report.wrap.ConfigShowReport;
import com.ralbetec.android.util.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BBReportImpl implements IBBReport, Application.ActivityLifecycleCallbacks {

    /**
     * Patch handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a cache key from assembleCacheKey to one pending event. Its params map holds each
     * action's count as a decimal string.
     */
    private ConcurrentHashMap<String, ReportEventValue> mEventsMap = new ConcurrentHashMap<>();

    public BBReportImpl() {
        Application application = Utils.getApp();
        if (application != null) {
            // Flushing depends on this registration. If getApp returns null, nothing ever calls
            // submitReport and events stay in the map.
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * 客户端主动上报 会做一次聚合后，在页面停止时再上报
     */
    @Override
    public void reportSystem(IReportBean bean) {
        // If PatchProxy reports the call as handled, the patched code replaces this body. The same
        // check opens each method below.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "reportSystem(IReportBean)",
                new Class[]{IReportBean.class}, void.class).isSupported) {
            return;
        }
        // All four checks must pass. A null bean, an empty key value, a null initial map or an
        // empty action drops the report with no error.
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getMainKeyValue())) {
            return;
        }
        if (bean.getInitEventMap() == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getAddedAction())) {
            return;
        }
        calculateByAction(bean);
    }

    /**
     * 系统配置展示上报
     *
     * @param key 配置id
     */
    @Override
    public void reportSystemConfigByShow(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "reportSystemConfigByShow(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        reportSystem(new ConfigShowReport(key));
    }

    /**
     * 系统配置点击上报
     *
     * @param key 配置id
     */
    @Override
    public void reportSystemConfigByClick(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "reportSystemConfigByClick(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        reportSystem(new ConfigClickReport(key));
    }

    /**
     * 根据行为做聚合
     */
    private void calculateByAction(IReportBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "calculateByAction(IReportBean)",
                new Class[]{IReportBean.class}, void.class).isSupported) {
            return;
        }
        // The lock makes the lookup, create and increment sequence atomic, so it cannot interleave
        // with submitReport's emit-and-clear.
        synchronized (this) {
            String key = bean.assembleCacheKey();
            // The first report for a key seeds the event from the bean's initial map. Later
            // reports for that key reuse it and ignore their own initial maps.
            if (mEventsMap.get(key) == null) {
                ReportEventValue value = ReportEventValue.build(bean.getEventName(), bean.getInitEventMap());
                mEventsMap.put(key, value);
            }
            // The params map is changed in place, so counts build up inside the cached value.
            Map<String, String> map = mEventsMap.get(key).getEventParams();
            String valueString = map.get(bean.getAddedAction());
            // For example, the first click on one config stores "1", and the next click on the
            // same key parses "1" and stores "2".
            if (TextUtils.isEmpty(valueString)) {
                map.put(bean.getAddedAction(), "1");
            } else {
                int value = Integer.parseInt(valueString);
                map.put(bean.getAddedAction(), String.valueOf(value + 1));
            }
        }
    }

    private void submitReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "submitReport()", new Class[0],
                void.class).isSupported) {
            return;
        }
        synchronized (this) {
            // Activity stops with nothing pending return at once.
            if(mEventsMap.isEmpty()){
                return;
            }
            for(Map.Entry<String, ReportEventValue> entry : mEventsMap.entrySet()){
                if(entry == null){
                    continue;
                }
                ReportEventValue value = entry.getValue();
                if(value == null){
                    continue;
                }
                // One call per key, carrying the event name and the accumulated action counts.
                SharjahAssistHelper.eventPot(value.getEventName(),value.getEventParams());
            }
            // Clearing under the same lock means each count is sent only once, and the next report
            // starts a fresh event.
            mEventsMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityStopped(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // Any activity stopping flushes everything pending, not only events from that activity.
        submitReport();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
