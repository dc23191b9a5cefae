/*
 * Provides a click callback that does nothing: filterCallback always returns true and actionState
 * ignores the state code and map. WMRCoreImpl passes it when clickApp is given only a JSON string.
 */
package com.ralbetec.jalnoren.wmrecommend.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;

import java.util.Map;

public final class EmptyClickCallback implements IClickActionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override 
    public final boolean filterCallback() {
        return true;
    }

    @Override 
    public final void actionState(int i, Map<String, String> map) {
    }
}
