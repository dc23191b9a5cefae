/*
 * Replays the startTrack overload that takes a String and a Map, via startTrack_aroundBody12, with
 * arguments read from state. PatchProxy is consulted first, and a supported patch result is
 * returned without running the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure13 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure13(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // The Map is cast raw, so its key and value types go unchecked here.
        AiolosAnalysisManager.startTrack_aroundBody12((AiolosAnalysisManager) array[0], (String) array[1], (Map) array[2], (JoinPoint) array[3]);
        return null;
      }
  }
}
