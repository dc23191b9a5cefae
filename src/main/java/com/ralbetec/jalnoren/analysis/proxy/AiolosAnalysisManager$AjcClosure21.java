/*
 * Replays exitModule_aroundBody20 with the manager, String and JoinPoint captured in state, after
 * first letting PatchProxy answer run when a patch supports it.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure21 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure21(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The static body receives the target explicitly, taken from state index 0, followed by
        // the String and the JoinPoint.
        AiolosAnalysisManager.exitModule_aroundBody20((AiolosAnalysisManager) array[0], (String) array[1], (JoinPoint) array[2]);
        return null;
      }
  }
}
