/*
 * Replays the four-String form of the static body called below, with all values taken from state.
 * PatchProxy is asked first, and a supported patch result is returned without running the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure33 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure33(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The JoinPoint moves to index 5 because of the fourth String, and every element between
        // the manager and the JoinPoint is cast as String.
        AiolosAnalysisManager.setHuaweiPromoteInfo_aroundBody32((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (String) array[3], (String) array[4], (JoinPoint) array[5]);
        return null;
      }
  }
}
