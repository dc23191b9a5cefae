/*
 * Wraps the body of openGraftMainProcess as an around-advice closure, so that BBGraftManager can
 * hand it to the IPC aspect. The aspect runs the body by calling run, which first checks
 * PatchProxy and otherwise runs BBGraftManager.openGraftMainProcess_aroundBody0.
 */
package com.ralbetec.jalnoren.graft;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BBGraftManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BBGraftManager$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(final Object[] args) {
        // When PatchProxy reports isSupported, its result is returned and the original body is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // state[0] holds the JoinPoint that openGraftMainProcess passed at construction; null is
        // returned because the wrapped method is void.
        BBGraftManager.openGraftMainProcess_aroundBody0((JoinPoint) this.state[0]);
        return null;
    }
}
