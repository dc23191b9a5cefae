/*
 * Closure for saveEventTag; running it unpacks the state and calls saveEventTag_aroundBody4, which
 * calls RecordEventImpl.saveEventTag in place.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure5 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure5(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Layout is proxy, keyTag, key, join point at indices 0 to 3; args is not read here apart
		// from being offered to PatchProxy.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String keyTag = (String)state[1]; 
		String key = (String)state[2]; 
		JoinPoint thisJoinPoint = (JoinPoint)state[3]; 
		RecordEventProxy.saveEventTag_aroundBody4(ajc$this ,keyTag ,key ,thisJoinPoint); 
		// Returns null because saveEventTag is void.
		return null; 
 	} 
}
