/*
 * Replays setCS_aroundBody16 with the manager, two Strings and the JoinPoint captured in state. If
 * PatchProxy reports a supported patch for run, that patch's result is returned as is.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure17 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure17(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The argument order in state must match the body's parameters, since each element is cast
        // by position.
        AiolosAnalysisManager.setCS_aroundBody16((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (JoinPoint) array[3]);
        return null;
      }
  }
}
