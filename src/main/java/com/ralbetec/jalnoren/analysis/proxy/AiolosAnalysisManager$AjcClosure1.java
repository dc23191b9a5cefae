/*
 * Replays startEvent_aroundBody0 for AspectJ around advice, using the manager, String and
 * JoinPoint that the constructor stored in state. If PatchProxy reports that a hot patch handles
 * run, the patch's result is returned instead.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        AiolosAnalysisManager.startEvent_aroundBody0((AiolosAnalysisManager) array[0], (String) array[1], (JoinPoint) array[2]);
        // The body returns nothing, so the closure yields null to the advice.
        return null;
      }
  }
}
