/*
 * Holds a deferred call to GrowingIOAnalysisManager.recordEventBody, which recordEvent with an
 * AnalyticsDataBean wraps for IPCIntercept. When the PatchProxy hook does not report support, run
 * unpacks the stored state and passes the bean to the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure17 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state;
		// Slots are manager, bean, join point, matching the array recordEvent builds. A wrong
		// order would fail the casts with ClassCastException.
		GrowingIOAnalysisManager.recordEventBody((GrowingIOAnalysisManager) state[0], (AnalyticsDataBean) state[1], (JoinPoint) state[2]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure17(Object[] args) {
		super(args);
	}
}
