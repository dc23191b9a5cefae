/*
 * Holds the deferred body of SharjahAnalysisManager.recordEventWidthTime(String, String[], long,
 * long, Map) as an around closure. run unpacks the stored arguments and calls
 * recordEventWidthTimeStringsAction.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAnalysisManager$AjcClosure11 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SharjahAnalysisManager$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Slots are read as manager, name, sources, createTime, playTime, extras, join point. The
        // two times were boxed by the caller, and Conversions.longValue turns them back into
        // primitive longs.
        Object[] state = this.state;
        SharjahAnalysisManager.recordEventWidthTimeStringsAction((SharjahAnalysisManager) state[0], (String) state[1], (String[]) state[2], Conversions.longValue(state[3]), Conversions.longValue(state[4]), (Map) state[5], (JoinPoint) state[6]);
        return null;
    }
}
