package com.jalnoren.aiolos.callback;

/**
 * A task the init report schedules through DelayedRunner (its retry).
 */
public interface ScheduledTask extends com.jalnoren.aiolos.task.ScheduledTask {
}
