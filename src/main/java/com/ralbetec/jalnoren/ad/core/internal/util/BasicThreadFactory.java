package com.ralbetec.jalnoren.ad.core.internal.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes the threads of the SDK's pools: named by a pattern with the thread's number (%d), daemon
 * or not.
 */
public class BasicThreadFactory implements ThreadFactory {
    private final ThreadFactory wrapped = Executors.defaultThreadFactory();
    private final AtomicLong count = new AtomicLong();
    private final String namingPattern;
    private final Boolean daemon;

    private BasicThreadFactory(Builder builder) {
        this.namingPattern = builder.namingPattern;
        this.daemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = wrapped.newThread(runnable);
        if (namingPattern != null) {
            thread.setName(String.format(namingPattern, count.incrementAndGet()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }

    public static class Builder {
        private String namingPattern;
        private Boolean daemon;

        public Builder namingPattern(String namingPattern) {
            this.namingPattern = namingPattern;
            return this;
        }

        public Builder daemon(boolean daemon) {
            this.daemon = daemon;
            return this;
        }

        public BasicThreadFactory build() {
            return new BasicThreadFactory(this);
        }
    }
}
