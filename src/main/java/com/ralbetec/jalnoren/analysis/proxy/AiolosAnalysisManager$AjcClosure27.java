/*
 * Replays initDevice_aroundBody26 with only the manager and JoinPoint from state, since initDevice
 * takes no arguments. A supported PatchProxy result is returned before the body is reached.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure27 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure27(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // State is read at two positions only: index 0 for the manager and index 1 for the
        // JoinPoint.
        AiolosAnalysisManager.initDevice_aroundBody26((AiolosAnalysisManager) array[0], (JoinPoint) array[1]);
        return null;
      }
  }
}
