/*
 * Holds a deferred AiolosAnalysisManager.startTrack_aroundBody8 call as an AspectJ around closure.
 * run unpacks the captured state unless a Robust patch registered in changeQuickRedirect answers
 * first.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure9 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the run arguments reach the patch check. The replayed call uses state instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object[] state = this.state;
        // Four slots are expected: the manager, two Strings in call order, then the JoinPoint at
        // index 3. A mismatch throws ClassCastException.
        AiolosAnalysisManager.startTrack_aroundBody8((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
