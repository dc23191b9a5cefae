/*
 * Closure for recordEventAsync(AnalyticsDataBean); its run calls recordEventAsync_aroundBody38,
 * which posts a RecordEventProxy$10 task to MapEventThreadManager, the only async path in
 * RecordEventProxy that does not use AnalysisThreadManager.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("all")
public class RecordEventProxy$AjcClosure39 extends AroundClosure { 
	public static ChangeQuickRedirect changeQuickRedirect;

	public RecordEventProxy$AjcClosure39(Object[] args) { 
		super(args); 
	} 

	@Override
	public Object run(Object[] args) { 
		PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])",
				new Class[]{Object[].class}, Object.class);
		if (result.isSupported) {
			// A supported patch result returns before anything is posted.
			return result.result;
		}
		// Slots are 0 proxy, 1 bean, 2 join point, in the order recordEventAsync builds them.
		Object[] state = this.state; 
		RecordEventProxy ajc$this = (RecordEventProxy)state[0]; 
		AnalyticsDataBean analyticsDataBean = (AnalyticsDataBean)state[1]; 
		JoinPoint thisJoinPoint = (JoinPoint)state[2]; 
		RecordEventProxy.recordEventAsync_aroundBody38(ajc$this ,analyticsDataBean ,thisJoinPoint); 
		return null; 
 	} 
}
