/*
 * Closure for recordEvent(String, String, boolean); running it unpacks the saved arguments and
 * calls recordEvent_aroundBody16, which records in place with a fixed 0 as the int.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure17 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure17(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Indices: 0 proxy, 1 analysType, 2 subAnalysType, 3 boxed boolean, 4 join point; a
		// reordered state array in recordEvent would make these casts throw ClassCastException.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String analysType = (String)state[1]; 
		String subAnalysType = (String)state[2]; 
		boolean isNeedFreeFlow = Conversions.booleanValue(state[3]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[4]; 
		RecordEventProxy.recordEvent_aroundBody16(ajc$this ,analysType ,subAnalysType ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
