/*
 * Closure for saveEventMsgAsync; when run it unpacks the state built by that method and calls
 * saveEventMsgAsync_aroundBody10, which only posts a RecordEventProxy$3 task and returns.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure11 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure11(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		// Layout read here is proxy, keyTag, key, join point at indices 0 to 3, the same order
		// saveEventMsgAsync writes.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		String keyTag = (String)state[1]; 
		String key = (String)state[2]; 
		JoinPoint thisJoinPoint = (JoinPoint)state[3]; 
		RecordEventProxy.saveEventMsgAsync_aroundBody10(ajc$this ,keyTag ,key ,thisJoinPoint); 
		return null; 
 	} 
}
