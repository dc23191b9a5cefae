/*
 * Holds the arguments of one recordEventImmediateWidthTime(String, String[], long, long, Map) call
 * as an around closure, so the IPC advice can later run recordEventImmediateWidthTime_aroundBody14
 * with them.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SharjahAsyncAnalysisManager$AjcClosure15
  extends AroundClosure
{
  /**
   * Read by PatchProxy on each run call; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SharjahAsyncAnalysisManager$AjcClosure15(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { args }, this, changeQuickRedirect, false, "run(Object[])", new Class[] { Object[].class }, Object.class);
    if (result.isSupported) {
      return result.result;
    }
    // Seven slots: keys in slot 2 moves the boxed times to slots 3 and 4, which are unboxed before
    // the call.
    SharjahAsyncAnalysisManager.recordEventImmediateWidthTime_aroundBody14((SharjahAsyncAnalysisManager)this.state[0], (String)this.state[1], (String[])this.state[2], Conversions.longValue(this.state[3]), Conversions.longValue(this.state[4]), (Map)this.state[5], (JoinPoint)this.state[6]);
    return null;
  }
}
