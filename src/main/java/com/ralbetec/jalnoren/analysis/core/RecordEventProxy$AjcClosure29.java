/*
 * Closure for recordEvent(int, String, String, boolean); its run rebuilds the arguments from state
 * and calls recordEvent_aroundBody28, which records in place through RecordEventImpl.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure29 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure29(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Indices 0 proxy, 1 boxed int, 2 analysType, 3 subAnalysType, 4 boxed boolean, 5 join
		// point, written in this order by recordEvent.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		int analysisType = Conversions.intValue(state[1]); 
		String analysType = (String)state[2]; 
		String subAnalysType = (String)state[3]; 
		boolean isNeedFreeFlow = Conversions.booleanValue(state[4]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[5]; 
		// Example: state {proxy, 2, "a", "b", FALSE, jp} reaches the body as (proxy, 2, "a", "b",
		// false, jp).
		RecordEventProxy.recordEvent_aroundBody28(ajc$this ,analysisType ,analysType ,subAnalysType ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
