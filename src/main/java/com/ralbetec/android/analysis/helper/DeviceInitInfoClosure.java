/*
 * AroundClosure that AiolosAssistHelper.getDeviceInitInfo hands to IPCIntercept's around advice.
 * Unless a Robust patch handles run, it calls getDeviceInitInfoBody with the join point stored in
 * state[0], not the args passed to run, so the lookup happens only when the advice runs this
 * closure.
 */
package com.ralbetec.android.analysis.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInitInfoClosure extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;
  public DeviceInitInfoClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {

          PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
          if (result.isSupported) {
              return result.result;
          } else {
              // state[0] 为织入时传入的 JoinPoint
              return AiolosAssistHelper.getDeviceInitInfoBody((JoinPoint)this.state[0]);
          }
  }
}
