/*
 * Closure for recordEventAsync(String, boolean): its run unpacks the state and calls
 * recordEventAsync_aroundBody14, which posts a RecordEventProxy$4 task to AnalysisThreadManager
 * rather than recording in place.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure15 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure15(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		// If PatchProxy reports the call supported, the patch result is returned and nothing is
		// posted.
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String analysType = (String)state[1]; 
		// state[2] holds a Boolean from Conversions.booleanObject; booleanValue unboxes it for the
		// boolean parameter.
		boolean isNeedFreeFlow = Conversions.booleanValue(state[2]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[3]; 
		RecordEventProxy.recordEventAsync_aroundBody14(ajc$this ,analysType ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
