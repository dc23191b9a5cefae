/*
 * Holds a join point so that the IPC interceptor's around advice can run the real body of
 * IpcHelper.getBabyInfoToStringForIPC. Running the closure reads the join point from its state and
 * hands it to IpcHelper.getBabyInfoToStringForIPCBody.
 */
package com.ralbetec.android.account.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original body of getBabyInfoToStringForIPC.
 */
public class IpcHelper$GetBabyInfoClosure extends AroundClosure {
    /**
     * Hot-patch hook; a supported patch result replaces run's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IpcHelper$GetBabyInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false,
                "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // IpcHelper builds this closure with the join point at index 0 of the state array, so this
        // cast depends on that layout.
        JoinPoint joinPoint = (JoinPoint) state[0];
        return IpcHelper.getBabyInfoToStringForIPCBody(joinPoint);
    }
}
