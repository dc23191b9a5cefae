/*
 * Holds a deferred call to GrowingIOAnalysisManager.onTrackKeyValueBody, the body of the
 * three-string onTrack. run first offers the call to the PatchProxy hook, then forwards the stored
 * event ID, key and value.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure3 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state;
		// Five slots in the order manager, event ID, key, value, join point, exactly as the
		// three-argument onTrack fills them.
		GrowingIOAnalysisManager.onTrackKeyValueBody((GrowingIOAnalysisManager) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure3(Object[] args) {
		super(args);
	}
}
