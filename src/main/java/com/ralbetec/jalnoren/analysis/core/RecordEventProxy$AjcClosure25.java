/*
 * Closure for recordEvent(int, String, boolean); run unpacks the state and calls
 * recordEvent_aroundBody24, which records in place, passing the caller's int on to
 * RecordEventImpl.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure25 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure25(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		// The int was boxed by Conversions.intObject, so intValue restores it; e.g. state {proxy,
		// 3, "x", TRUE, jp} gives 3, "x", true.
		int analysisType = Conversions.intValue(state[1]); 
		String analysType = (String)state[2]; 
		boolean isNeedFreeFlow = Conversions.booleanValue(state[3]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[4]; 
		// Arguments stay in the public method's order here; the reorder to int, boolean, string
		// happens in recordEvent_aroundBody24.
		RecordEventProxy.recordEvent_aroundBody24(ajc$this ,analysisType ,analysType ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
