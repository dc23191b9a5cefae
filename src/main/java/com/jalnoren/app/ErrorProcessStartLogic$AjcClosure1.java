/*
 * Carries the arguments of one addAct call into the AspectJ around advice; when the advice
 * proceeds, run unpacks them and executes the real addAct body.
 */
package com.jalnoren.app;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state[0] is the activity string and state[1] its join point, in the order addAct builds the
 * array; run always returns null.
 */
public class ErrorProcessStartLogic$AjcClosure1 extends AroundClosure { public static ChangeQuickRedirect changeQuickRedirect; public ErrorProcessStartLogic$AjcClosure1(Object[] args) { super(args); }  @Override public Object run(Object[] args) { PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class); if (patchProxyResult.isSupported) { return patchProxyResult.result; } Object[] state = this.state;  ErrorProcessStartLogic.addAct_aroundBody0((String) state[0], (JoinPoint) state[1] );return null; } }
