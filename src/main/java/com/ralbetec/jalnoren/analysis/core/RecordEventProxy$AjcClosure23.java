/*
 * Closure for recordEventAsync(String, String, String, boolean); its run calls
 * recordEventAsync_aroundBody22, which posts a RecordEventProxy$6 task so the record happens when
 * AnalysisThreadManager runs it.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure23 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure23(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Values come from this.state, filled by recordEventAsync as proxy, analysType,
		// subAnalysType, age, boxed boolean, join point; args is only passed to PatchProxy.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String analysType = (String)state[1]; 
		String subAnalysType = (String)state[2]; 
		String age = (String)state[3]; 
		// For state {proxy, "a", "b", "c", TRUE, jp} this yields isNeedFreeFlow true.
		boolean isNeedFreeFlow = Conversions.booleanValue(state[4]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[5]; 
		RecordEventProxy.recordEventAsync_aroundBody22(ajc$this ,analysType ,subAnalysType ,age ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
