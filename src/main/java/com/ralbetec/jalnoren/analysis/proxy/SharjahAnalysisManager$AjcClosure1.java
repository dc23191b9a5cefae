/*
 * Holds the deferred body of SharjahAnalysisManager.recordEvent(String, Map) as an around closure.
 * The constructor keeps the argument array as state, and run replays it into
 * SharjahAnalysisManager.recordEventAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharjahAnalysisManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // A patch on changeQuickRedirect that handles this signature replaces run entirely.
        // Otherwise state is read in the order the caller packed it: manager, event name, extras
        // map, join point.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventAction((SharjahAnalysisManager) state[0], (String) state[1], (Map) state[2], (JoinPoint) state[3]);
        // The wrapped method is void, so run has nothing to return.
        return null;
    }
}
