/*
 * Replays startTrack_aroundBody14, the overload taking two Strings and a Map, from the captured
 * state. PatchProxy is first allowed to return a hot-patch result when a patch supports run.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure15 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure15(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // Index 4 holds the JoinPoint, and the Map at index 3 is cast raw. The void body makes run
        // return null.
        AiolosAnalysisManager.startTrack_aroundBody14((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], (Map) array[3], (JoinPoint) array[4]);
        return null;
      }
  }
}
