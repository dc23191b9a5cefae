/*
 * Forwards end() to the wrapped IProcessData. When that callback is null, end() does nothing, so
 * callers may pass null.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

public final class ProcessDataProxy implements IProcessData {
    public final IProcessData processData;

    public ProcessDataProxy(IProcessData processData) {
        this.processData = processData;
    }

    @Override
    public final void end() {
        IProcessData callback = processData;
        if (callback != null) {
            callback.end();
        }
    }
}
