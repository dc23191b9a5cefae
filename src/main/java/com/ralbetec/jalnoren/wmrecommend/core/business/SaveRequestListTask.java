/*
 * Stores a list as JSON in the SDK's config preferences under LAST_REQUEST_LIST, replacing any
 * earlier value.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;

import java.util.List;

public final class SaveRequestListTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List dataList;

    public SaveRequestListTask(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // The list is serialised when the task runs, not when it is built, so changes made to it
        // before run are saved; the application context is used rather than a caller's context.
        WMRSPUtil.putString(BBModuleManager.getContext().getApplicationContext(), "babybuswmrsdk_config", "LAST_REQUEST_LIST", WMRGsonUtil.toJson(this.dataList));
    }
}
