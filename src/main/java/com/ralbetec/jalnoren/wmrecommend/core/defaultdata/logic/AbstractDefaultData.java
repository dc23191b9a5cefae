/*
 * Base for the default-image handlers, which are chained through an optional next IProcessData
 * link. Each handler keeps its place config, a busy flag, a name and a priority. finishProcess
 * clears the busy flag, ends the next link once and drops it, and getTag builds the log tag from
 * the name.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

/**
 * 默认图处理类基类
 */
public abstract class AbstractDefaultData {
    /**
     * When a Robust patch is set here, each PatchProxy check below runs the patch and returns
     * early instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IProcessData next;
    public PlaceConfig placeConfig;
    public boolean canNotProcessList;
    public String name;
    public int priority;
    public int state = 1;

    public final void finishProcess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.canNotProcessList = false;
        WMRLog.i(getTag(), "set canNotProcessList:" + this.canNotProcessList);
        // The link is ended and then set to null, so a second finishProcess call does not end it
        // again.
        if (this.next != null) {
            this.next.end();
            this.next = null;
        }
    }

    public final String getTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], String.class);
        // For example, the name home gives the tag WMR_默认图_home, and a null name gives
        // WMR_默认图_null.
        return proxy.isSupported ? (String) proxy.result : "WMR_默认图_" + this.name;
    }

}
