/*
 * Static entry points that hand Runnables to a thread module for general, computation or IO work,
 * either at once or after a delay, and return the TaskDisposable it gives back. Every public
 * method first asks PatchProxy about the hook in changeQuickRedirect. If the hook reports that it
 * supports that signature, its result is returned and the local body is skipped. Otherwise the
 * call is forwarded through getThreadImpl, which resolves the implementation again on every call
 * rather than caching it. The two-argument delay overloads always read the delay as milliseconds.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.modules.IThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.base.thread.impl.ThreadManagerImpl;

import java.util.concurrent.TimeUnit;

public class ThreadManager {
    /**
     * Robust hot-patch hook shared by all methods of the class. While it is null, or does not
     * cover a method, PatchProxy reports isSupported as false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ThreadManager() {
    }

    public static TaskDisposable run(Runnable runnable) {
        // The argument array, the static flag true, the null target and the signature string
        // describe this exact method to the patch hook, so they must change together with the
        // method's parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, (Object)null, changeQuickRedirect, true, "run(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().run(runnable);
    }

    public static TaskDisposable delay(Runnable runnable, long delay, TimeUnit unit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay), unit}, (Object)null, changeQuickRedirect, true, "delay(Runnable,long,TimeUnit)", new Class[]{Runnable.class, Long.TYPE, TimeUnit.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delay(runnable, delay, unit);
    }

    /**
     * Same as the TimeUnit overload with the unit fixed to milliseconds, so delay(r, 500)
     * schedules r 500 ms later.
     */
    public static TaskDisposable delay(Runnable runnable, long delay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, (Object)null, changeQuickRedirect, true, "delay(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delay(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static TaskDisposable runComputation(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, (Object)null, changeQuickRedirect, true, "runComputation(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().runComputation(runnable);
    }

    public static TaskDisposable delayComputation(Runnable runnable, long delay, TimeUnit unit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay), unit}, (Object)null, changeQuickRedirect, true, "delayComputation(Runnable,long,TimeUnit)", new Class[]{Runnable.class, Long.TYPE, TimeUnit.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delayComputation(runnable, delay, unit);
    }

    /**
     * Millisecond form of delayComputation, forwarding with TimeUnit.MILLISECONDS.
     */
    public static TaskDisposable delayComputation(Runnable runnable, long delay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, (Object)null, changeQuickRedirect, true, "delayComputation(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delayComputation(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static TaskDisposable runIO(Runnable runnable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable}, (Object)null, changeQuickRedirect, true, "runIO(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().runIO(runnable);
    }

    public static TaskDisposable delayIO(Runnable runnable, long delay, TimeUnit unit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay), unit}, (Object)null, changeQuickRedirect, true, "delayIO(Runnable,long,TimeUnit)", new Class[]{Runnable.class, Long.TYPE, TimeUnit.class}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delayIO(runnable, delay, unit);
    }

    /**
     * Millisecond form of delayIO, forwarding with TimeUnit.MILLISECONDS.
     */
    public static TaskDisposable delayIO(Runnable runnable, long delay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, (Object)null, changeQuickRedirect, true, "delayIO(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, TaskDisposable.class);
        return result.isSupported ? (TaskDisposable)result.result : getThreadImpl().delayIO(runnable, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Looks up the "SDK_ThreadManager" module on each call and falls back to the ThreadManagerImpl
     * singleton when none is registered. A module registered later therefore takes effect from the
     * next scheduling call.
     */
    static IThreadManager getThreadImpl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, "getThreadImpl()", new Class[0], IThreadManager.class);
        if (result.isSupported) {
            return (IThreadManager)result.result;
        } else {
            IThreadManager module = ModuleManager.getModule("SDK_ThreadManager", IThreadManager.class);
            return module == null ? ThreadManagerImpl.getInstance() : module;
        }
    }

    /**
     * 在工作线程执行 runOnWorkThread 的任务
     */
    public abstract static class Task implements Runnable {

        /**
         * Subclasses put their work here. The class schedules nothing itself, so which pool runs
         * it depends on which ThreadManager method receives the Task.
         */
        public abstract void runOnWorkThread();

        @Override
        public void run() {
            runOnWorkThread();
        }
    }
}
