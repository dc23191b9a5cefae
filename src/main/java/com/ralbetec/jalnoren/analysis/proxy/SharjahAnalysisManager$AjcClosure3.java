/*
 * Holds the deferred body of SharjahAnalysisManager.recordEvent(String, String[], Map) as an
 * around closure. run replays the stored arguments into recordEventStringsAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharjahAnalysisManager$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Slots are read as manager, name, sources array, extras, join point, matching the array
        // built by the calling recordEvent overload.
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventStringsAction((SharjahAnalysisManager) state[0], (String) state[1], (String[]) state[2], (Map) state[3], (JoinPoint) state[4]);
        return null;
    }
}
