/*
 * Holds a deferred call to GrowingIOAnalysisManager.onTrackEventBody, which the manager's
 * single-argument onTrack passes to IPCIntercept as an AspectJ around closure. run first offers
 * the call to the PatchProxy hook, then unpacks the saved state and invokes the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure1 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Slots follow the array built in onTrack: manager, event ID, join point. The run argument
		// is ignored, and null is returned because the body is void.
		Object[] state = this.state;
		GrowingIOAnalysisManager.onTrackEventBody((GrowingIOAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure1(Object[] args) {
		super(args);
	}
}
