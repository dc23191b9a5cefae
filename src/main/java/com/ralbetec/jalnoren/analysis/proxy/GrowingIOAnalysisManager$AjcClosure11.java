/*
 * Holds a deferred call to GrowingIOAnalysisManager.onSetUserIdBody, which onSetUserId hands to
 * IPCIntercept's around advice. run checks the PatchProxy hook first and only then forwards the
 * stored manager and user ID.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure11 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// State comes from the constructor array in the order manager, user ID, join point; run's
		// own argument array is not read.
		Object[] state = this.state;
		GrowingIOAnalysisManager.onSetUserIdBody((GrowingIOAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure11(Object[] args) {
		super(args);
	}
}
