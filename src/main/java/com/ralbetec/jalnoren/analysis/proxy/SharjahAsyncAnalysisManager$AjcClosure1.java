/*
 * Holds the arguments of one recordEvent(String, Map) call as an AspectJ around closure, so the
 * IPC advice can later run recordEvent_aroundBody0 with them.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharjahAsyncAnalysisManager$AjcClosure1
  extends AroundClosure
{
  /**
   * Read by PatchProxy on each run call; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SharjahAsyncAnalysisManager$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { args }, this, changeQuickRedirect, false, "run(Object[])", new Class[] { Object[].class }, Object.class);
    if (result.isSupported) {
      return result.result;
    }
    // Reads slots by position (manager, eventId, params, join point), ignores the args parameter,
    // and returns null because the body is void.
    SharjahAsyncAnalysisManager.recordEvent_aroundBody0((SharjahAsyncAnalysisManager)this.state[0], (String)this.state[1], (Map)this.state[2], (JoinPoint)this.state[3]);
    return null;
  }
}
