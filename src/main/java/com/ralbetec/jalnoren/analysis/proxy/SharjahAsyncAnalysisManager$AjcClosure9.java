/*
 * Holds the arguments of one recordEventWidthTime(String, long, long, Map) call as an around
 * closure, so the IPC advice can later run recordEventWidthTime_aroundBody8 with them.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAsyncAnalysisManager$AjcClosure9
  extends AroundClosure
{
  /**
   * Read by PatchProxy on each run call; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SharjahAsyncAnalysisManager$AjcClosure9(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { args }, this, changeQuickRedirect, false, "run(Object[])", new Class[] { Object[].class }, Object.class);
    if (result.isSupported) {
      return result.result;
    }
    // Slots 2 and 3 are boxed Longs; a state of {manager, "e", 5L, 9L, map, jp} reaches the body
    // as beginTime 5 and endTime 9.
    SharjahAsyncAnalysisManager.recordEventWidthTime_aroundBody8((SharjahAsyncAnalysisManager)this.state[0], (String)this.state[1], Conversions.longValue(this.state[2]), Conversions.longValue(this.state[3]), (Map)this.state[4], (JoinPoint)this.state[5]);
    return null;
  }
}
