/*
 * Holds the deferred body of SharjahAnalysisManager.recordEventImmediateWidthTime(String, long,
 * long, Map) as an around closure. run replays the stored arguments into
 * recordEventImmediateWidthTimeAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAnalysisManager$AjcClosure13 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Slots are read as manager, name, createTime, playTime, extras, join point. The indices
        // must match the array built in the calling method, and the two times are unboxed here.
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventImmediateWidthTimeAction((SharjahAnalysisManager) state[0], (String) state[1], Conversions.longValue(state[2]), Conversions.longValue(state[3]), (Map) state[4], (JoinPoint) state[5]);
        return null;
    }
}
