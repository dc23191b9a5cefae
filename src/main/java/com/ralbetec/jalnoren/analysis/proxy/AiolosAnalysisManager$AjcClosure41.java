/*
 * Replays getAndroidid_aroundBody40 with the manager and JoinPoint from state and, unlike the void
 * closures, returns the body's value. PatchProxy is asked first, and a supported patch result
 * takes precedence.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure41 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure41(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
     if(patchProxyResult.isSupported){
         return patchProxyResult.result;
     }else{
         Object[] array = this.state;
         // Only two state elements are read here: the manager at index 0 and the JoinPoint at
         // index 1.
         return AiolosAnalysisManager.getAndroidid_aroundBody40((AiolosAnalysisManager) array[0], (JoinPoint) array[1]);
     }
  }
}
