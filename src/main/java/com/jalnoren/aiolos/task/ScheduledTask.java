package com.jalnoren.aiolos.task;

/**
 * 延迟执行的任务，见 DelayedRunner
 */
public interface ScheduledTask {

    void run();
}
