/*
 * Implements IThreadManager on top of ThreadUtil's executors, through one shared, eagerly created
 * instance. Every method takes the same steps. It wraps the Runnable in a SimpleTask whose
 * doInBackground runs it and returns null. It submits that task to a pool chosen by the method:
 * cached, single, CPU or IO, with or without a delay. It then returns a CommonTaskDisposable
 * around the same task, so the caller can cancel it. No method hands a result back.
 */
package com.ralbetec.jalnoren.base.thread.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.modules.IThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.base.utils.ThreadUtil;

import java.util.concurrent.TimeUnit;

public class ThreadManagerImpl implements IThreadManager {

    /**
     * The instance is created when the class is initialised, so getInstance returns this one
     * object without locking.
     */
    private static ThreadManagerImpl INSTANCE = new ThreadManagerImpl();

    public static ThreadManagerImpl getInstance(){
        return INSTANCE;
    }


    /**
     * Runs the work on ThreadUtil's cached pool with no delay. The disposable wraps the very task
     * that was submitted, which is how cancel reaches it.
     */
    @Override
    public TaskDisposable run(final Runnable runnable) {
        // When PatchProxy reports isSupported, its result is returned instead of running the body,
        // here and in each method below.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "run(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        // The task carries no value: Object is only a type argument, and doInBackground yields
        // null once the runnable finishes.
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                // Anything the runnable throws leaves doInBackground, which is declared to throw
                // Throwable; nothing in this class catches it.
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        // The choice of executor call is the only thing that differs between run, runSingle,
        // runComputation and runIO.
        ThreadUtil.executeByCached(task);
        return new CommonTaskDisposable(task);
    }

    /**
     * Built the same way as run, but delayTime and timeUnit are passed unchanged to the cached
     * pool's delayed submit.
     */
    @Override
    public TaskDisposable delay(final Runnable runnable, long delayTime, TimeUnit timeUnit) {
        // The long is boxed so it fits the Object[] that PatchProxy takes, while the Class[] keeps
        // the primitive long type to match the signature.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable, new Long(delayTime), timeUnit}, this, changeQuickRedirect, false, "delay(Runnable,long,TimeUnit)", new Class[]{Runnable.class, long.class, TimeUnit.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeByCachedWithDelay(task, delayTime, timeUnit);
        return new CommonTaskDisposable(task);
    }

    /**
     * Submits to ThreadUtil's single executor instead of the cached pool; otherwise the task is
     * built exactly as in run.
     */
    @Override
    public TaskDisposable runSingle(final Runnable runnable) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runSingle(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeBySingle(task);
        return new CommonTaskDisposable(task);
    }

    /**
     * CPU-pool variant: executeByCpu receives the task, and the disposable wraps it as in run.
     */
    @Override
    public TaskDisposable runComputation(final Runnable runnable) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runComputation(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeByCpu(task);
        return new CommonTaskDisposable(task);
    }

    /**
     * Delayed CPU-pool variant: delayTime and timeUnit go straight to executeByCpuWithDelay.
     */
    @Override
    public TaskDisposable delayComputation(final Runnable runnable,long delayTime,TimeUnit timeUnit) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable, new Long(delayTime), timeUnit}, this, changeQuickRedirect, false, "delayComputation(Runnable,long,TimeUnit)", new Class[]{Runnable.class, long.class, TimeUnit.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeByCpuWithDelay(task,delayTime,timeUnit);
        return new CommonTaskDisposable(task);
    }

    /**
     * IO-pool variant, built the same way as run but submitted through executeByIo.
     */
    @Override
    public TaskDisposable runIO(final Runnable runnable) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runIO(Runnable)", new Class[]{Runnable.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeByIo(task);
        return new CommonTaskDisposable(task);
    }

    /**
     * Delayed IO-pool variant: like delay and delayComputation, it passes delayTime and timeUnit
     * to ThreadUtil as given.
     */
    @Override
    public TaskDisposable delayIO(final Runnable runnable,long delayTime,TimeUnit timeUnit) {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{runnable, new Long(delayTime), timeUnit}, this, changeQuickRedirect, false, "delayIO(Runnable,long,TimeUnit)", new Class[]{Runnable.class, long.class, TimeUnit.class}, TaskDisposable.class);
        if (_patchProxyResult.isSupported) {
            return (TaskDisposable) _patchProxyResult.result;
        }
        ThreadUtil.Task<Object> task = new ThreadUtil.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doInBackground()", new Class[0], Object.class);
                if (_patchProxyResult.isSupported) {
                    return _patchProxyResult.result;
                }
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object o) {
            }
        };
        ThreadUtil.executeByIoWithDelay(task,delayTime,timeUnit);
        return new CommonTaskDisposable(task);
    }

    /**
     * Static redirect that every method above passes to PatchProxy.proxy. The doInBackground of
     * each anonymous task also refers to this field, since those classes declare none of their
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
