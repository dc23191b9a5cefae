/*
 * Holds a deferred call to GrowingIOAnalysisManager.onClearUserIdBody for the interception path of
 * onClearUserId. run defers to the PatchProxy hook when it reports support, otherwise it calls the
 * body with the stored manager.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure13 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Only two slots exist here, manager and join point, so the join point is read from index
		// 1.
		Object[] state = this.state;
		GrowingIOAnalysisManager.onClearUserIdBody((GrowingIOAnalysisManager) state[0], (JoinPoint) state[1]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure13(Object[] args) {
		super(args);
	}
}
