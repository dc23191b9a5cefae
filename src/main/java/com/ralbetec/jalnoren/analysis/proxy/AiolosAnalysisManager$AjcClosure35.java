/*
 * Replays setTofKey_aroundBody34 with the manager, two Strings and the JoinPoint from state. If
 * PatchProxy reports that a patch supports run, that patch's result is returned.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure35 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure35(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        AiolosAnalysisManager.setTofKey_aroundBody34((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (JoinPoint) array[3]);
        // Both Strings are cast by position, so swapping their order in state would pass them
        // swapped without any error.
        return null;
      }
  }
}
