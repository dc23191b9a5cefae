/*
 * Closure for the five-argument recordEventAsync; its run unpacks the seven-slot state and calls
 * recordEventAsync_aroundBody34, which posts a RecordEventProxy$9 task to AnalysisThreadManager.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure35 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure35(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Slots: 0 proxy, 1 boxed int, 2 analysType, 3 subAnalysType, 4 age, 5 boxed boolean, 6
		// join point; reordering the array in recordEventAsync without changing these reads would
		// break the casts.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		int analysisType = Conversions.intValue(state[1]); 
		String analysType = (String)state[2]; 
		String subAnalysType = (String)state[3]; 
		String age = (String)state[4]; 
		boolean isNeedFreeFlow = Conversions.booleanValue(state[5]); 
		JoinPoint thisJoinPoint = (JoinPoint)state[6]; 
		// Only the task is created here; the record happens when AnalysisThreadManager runs it.
		RecordEventProxy.recordEventAsync_aroundBody34(ajc$this ,analysisType ,analysType ,subAnalysType ,age ,isNeedFreeFlow ,thisJoinPoint); 
		return null; 
 	} 
}
