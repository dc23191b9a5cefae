/*
 * Closure for saveEventAsync; running it unpacks the state built by that method and calls
 * saveEventAsync_aroundBody2, which posts a RecordEventProxy$1 task to AnalysisThreadManager
 * instead of saving in place.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure3 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure3(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// state holds proxy, classTag, keyTag, key and join point at indices 0 to 4, the layout
		// saveEventAsync writes.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String classTag = (String)state[1]; 
		String keyTag = (String)state[2]; 
		String key = (String)state[3]; 
		JoinPoint thisJoinPoint = (JoinPoint)state[4]; 
		RecordEventProxy.saveEventAsync_aroundBody2(ajc$this ,classTag ,keyTag ,key ,thisJoinPoint); 
		// null is returned because the body is void.
		return null; 
 	} 
}
