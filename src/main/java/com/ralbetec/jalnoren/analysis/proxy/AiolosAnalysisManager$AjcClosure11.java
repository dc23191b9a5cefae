/*
 * Replays startTrack_aroundBody10 with a manager, three Strings and a JoinPoint taken from state,
 * the array the constructor hands to AroundClosure. A supported PatchProxy result replaces the
 * body entirely.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure11 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure11(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The state layout is fixed: index 0 is the manager, 1 to 3 are the Strings in call order,
        // and 4 is the JoinPoint. Any other order throws ClassCastException.
        AiolosAnalysisManager.startTrack_aroundBody10((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (String) array[3], (JoinPoint) array[4]);
        return null;
      }
  }
}
