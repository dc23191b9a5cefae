package com.ralbetec.jalnoren.ipc.core;

/**
 * IPC 异步调用使用的线程池
 */
public interface IThreadPool {

    void run(Runnable runnable);
}
