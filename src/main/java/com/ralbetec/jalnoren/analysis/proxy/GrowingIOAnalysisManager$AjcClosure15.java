/*
 * Holds a deferred call to GrowingIOAnalysisManager.setVisitorBody, built by setVisitor and passed
 * to IPCIntercept's around advice. run gives the PatchProxy hook the first chance, then forwards
 * the stored manager and attribute map.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure15 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state;
		// The map is cast back from state as a raw Map; slot order must match setVisitor's array:
		// manager, map, join point.
		GrowingIOAnalysisManager.setVisitorBody((GrowingIOAnalysisManager) state[0], (Map) state[1], (JoinPoint) state[2]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure15(Object[] args) {
		super(args);
	}
}
