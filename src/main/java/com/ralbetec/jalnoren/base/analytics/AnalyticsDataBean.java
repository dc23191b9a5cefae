/*
 * Holds one analytics event: a name, a business ID, a map of custom string extras, a creation
 * time, a play duration in milliseconds, an immediate flag and up to three source codes. Callers
 * fill it through the setters, and recordEvent then hands the whole bean to AnalysisManager.
 * getAllExtras builds a flat string map from a copy of the custom extras, adding source and timing
 * keys on top, so the bean's own map is left unchanged.
 */
package com.ralbetec.jalnoren.base.analytics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/***
 * 描述：埋点数据
 ***/
public class AnalyticsDataBean {
    /**
     * Patch hook passed to every PatchProxy.proxy call in this class; when the result has
     * isSupported set, the method skips its own body and uses the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public Map<String, String> getCustomExtras() {
        return customExtras;
    }

    public void setCustomExtras(Map<String, String> customExtras) {
        this.customExtras = customExtras;
    }

    /**
     * Recreates the map if setCustomExtras was given null; putting an existing key replaces its
     * earlier value.
     */
    public void setCustomExtra(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "setCustomExtra(String,String)",
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (customExtras == null) {
            customExtras = new HashMap<>();
        }
        customExtras.put(key, value);
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public boolean isImmediate() {
        return immediate;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    private String eventName;
    //业务id
    private String eventID;
    private Map<String, String> customExtras = new HashMap<>();
    private long createTime;
    private long playTime;
    private boolean immediate;
    private String source[];

    public String[] getSource() {
        return source;
    }

    /**
     * Position matters: in getAllExtras index 0 becomes sectionCode, 1 becomes pageCode and 2
     * becomes areaCode, and any later entries are ignored.
     */
    public void setSource(String... source) {
        this.source = source;
    }

    public Map<String, String> getAllExtras() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAllExtras()",
                new Class[0], Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        if (customExtras == null) {
            customExtras = new HashMap<>();
        }
        Map<String, String> allExtras = new HashMap<>(customExtras);
        // These keys are put after the copy, so they override custom extras of the same name; for
        // example source {"s", "p"} yields sectionCode s and pageCode p, with no areaCode.
        if (source != null && source.length > 0) {
            if (source.length > 2)
                allExtras.put("areaCode", source[2]);
            if (source.length > 1)
                allExtras.put("pageCode", source[1]);
            allExtras.put("sectionCode", source[0]);
        }
        // Timing keys are added only for a positive play time; for example playTime 2500 gives
        // ReadSecond "2", because toSeconds truncates, and createTime is written as decimal text.
        if (playTime > 0) {
            allExtras.put("createTime", createTime + "");
            allExtras.put("ReadSecond", "" + (int) TimeUnit.MILLISECONDS.toSeconds(playTime));
        }
        return allExtras;
    }

    /**
     * 埋点方法
     */
    public void recordEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "recordEvent()", new Class[0],
                void.class).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(this);
    }
}
