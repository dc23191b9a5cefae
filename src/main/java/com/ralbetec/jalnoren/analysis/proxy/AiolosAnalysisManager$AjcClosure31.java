/*
 * Replays the static three-String body method of AiolosAnalysisManager with the manager, Strings
 * and JoinPoint captured in state. If PatchProxy reports a supported patch for run, that patch's
 * result is returned instead.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure31 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure31(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The Strings sit at indexes 1 to 3 in call order and the JoinPoint at index 4. The void
        // body leaves run returning null.
        AiolosAnalysisManager.setHuaweiPromoteInfo_aroundBody30((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (String) array[3], (JoinPoint) array[4]);
        return null;
      }
  }
}
