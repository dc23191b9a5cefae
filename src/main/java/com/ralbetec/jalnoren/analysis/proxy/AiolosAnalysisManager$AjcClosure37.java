/*
 * Replays loginAction_aroundBody36 from state, whose values feed two Strings, an int and two
 * longs. A supported PatchProxy result for run is returned instead of the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AiolosAnalysisManager$AjcClosure37 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

  public AiolosAnalysisManager$AjcClosure37(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
     PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
      if(patchProxyResult.isSupported){
        return patchProxyResult.result;
      }else{
        Object[] array = this.state;
        // State holds primitives boxed, so Conversions unboxes index 3 to int and indexes 4 and 5
        // to long before the call. The JoinPoint is at index 6.
        AiolosAnalysisManager.loginAction_aroundBody36((AiolosAnalysisManager) array[0], (String) array[1], (String) array[2], Conversions.intValue(array[3]), Conversions.longValue(array[4]), Conversions.longValue(array[5]), (JoinPoint) array[6]);
        return null;
      }
  }
}
