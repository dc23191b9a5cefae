/*
 * Holds the deferred body of SharjahAnalysisManager.recordEventWidthTime(String, long, long, Map)
 * as an around closure. run replays the stored arguments into recordEventWidthTimeAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAnalysisManager$AjcClosure9 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Slots are read as manager, name, createTime, playTime, extras, join point.
        // Conversions.longValue unboxes the times that the caller boxed with
        // Conversions.longObject.
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventWidthTimeAction((SharjahAnalysisManager) state[0], (String) state[1], Conversions.longValue(state[2]), Conversions.longValue(state[3]), (Map) state[4], (JoinPoint) state[5]);
        return null;
    }
}
