/*
 * Holds the AnalyticsDataBean passed to one recordEvent(AnalyticsDataBean) call as an around
 * closure, so the IPC advice can later run recordEvent_aroundBody16 with it.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharjahAsyncAnalysisManager$AjcClosure17
  extends AroundClosure
{
  /**
   * Read by PatchProxy on each run call; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SharjahAsyncAnalysisManager$AjcClosure17(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { args }, this, changeQuickRedirect, false, "run(Object[])", new Class[] { Object[].class }, Object.class);
    if (result.isSupported) {
      return result.result;
    }
    // Only three slots here (manager, bean, join point), and the void body leaves null as the
    // result.
    SharjahAsyncAnalysisManager.recordEvent_aroundBody16((SharjahAsyncAnalysisManager)this.state[0], (AnalyticsDataBean)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}
