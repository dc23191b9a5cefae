package com.ralbetec.jalnoren.base.thread;

/**
 * 已提交任务的句柄，用于取消尚未完成的任务
 */
public interface TaskDisposable {

    void cancel();
}
