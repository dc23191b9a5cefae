/*
 * Holds the deferred body of SharjahAnalysisManager.recordEventImmediateWidthTime(String,
 * String[], long, long, Map) as an around closure. run replays the stored arguments into
 * recordEventImmediateWidthTimeStringsAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAnalysisManager$AjcClosure15 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Seven slots are read: manager, name, sources, createTime, playTime, extras, join point.
        // Reordering the caller's array without changing these indices would break the casts.
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventImmediateWidthTimeStringsAction((SharjahAnalysisManager) state[0], (String) state[1], (String[]) state[2], Conversions.longValue(state[3]), Conversions.longValue(state[4]), (Map) state[5], (JoinPoint) state[6]);
        return null;
    }
}
