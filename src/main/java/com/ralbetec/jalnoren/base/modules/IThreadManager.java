package com.ralbetec.jalnoren.base.modules;

import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import java.util.concurrent.TimeUnit;

/**
 * 线程调度模块，以 SDK_ThreadManager 登记；返回的 TaskDisposable 可取消任务
 */
public interface IThreadManager {

    TaskDisposable run(Runnable runnable);

    TaskDisposable delay(Runnable runnable, long delayTime, TimeUnit timeUnit);

    TaskDisposable runSingle(Runnable runnable);

    TaskDisposable runComputation(Runnable runnable);

    TaskDisposable delayComputation(Runnable runnable, long delayTime, TimeUnit timeUnit);

    TaskDisposable runIO(Runnable runnable);

    TaskDisposable delayIO(Runnable runnable, long delayTime, TimeUnit timeUnit);
}
