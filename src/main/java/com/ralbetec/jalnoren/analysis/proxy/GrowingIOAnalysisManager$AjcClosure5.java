/*
 * Holds a deferred call to GrowingIOAnalysisManager.onTrackWithMapBody, created by onTrackWithMap
 * for IPCIntercept's around advice. run checks the PatchProxy hook, then forwards the stored event
 * ID and attribute map.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowingIOAnalysisManager$AjcClosure5 extends AroundClosure {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public Object run(Object[] args) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state;
		// Slots are manager, event ID, map, join point. The map is read as a raw Map, so its key
		// and value types are not checked here.
		GrowingIOAnalysisManager.onTrackWithMapBody((GrowingIOAnalysisManager) state[0], (String) state[1], (Map) state[2], (JoinPoint) state[3]);
		return null;
	}

	public GrowingIOAnalysisManager$AjcClosure5(Object[] args) {
		super(args);
	}
}
