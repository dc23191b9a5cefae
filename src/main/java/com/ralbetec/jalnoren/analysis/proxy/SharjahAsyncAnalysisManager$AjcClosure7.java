/*
 * Holds the arguments of one recordEventImmediate(String, String[], Map) call as an around
 * closure, so the IPC advice can later run recordEventImmediate_aroundBody6 with them.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SharjahAsyncAnalysisManager$AjcClosure7
  extends AroundClosure
{
  /**
   * Read by PatchProxy on each run call; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SharjahAsyncAnalysisManager$AjcClosure7(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { args }, this, changeQuickRedirect, false, "run(Object[])", new Class[] { Object[].class }, Object.class);
    if (result.isSupported) {
      return result.result;
    }
    // Five slots cast by position, with the keys array in slot 2 ahead of the map; the args
    // parameter is not read.
    SharjahAsyncAnalysisManager.recordEventImmediate_aroundBody6((SharjahAsyncAnalysisManager)this.state[0], (String)this.state[1], (String[])this.state[2], (Map)this.state[3], (JoinPoint)this.state[4]);
    return null;
  }
}
