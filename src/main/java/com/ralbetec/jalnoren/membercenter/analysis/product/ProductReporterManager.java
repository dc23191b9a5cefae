/*
 * Holds one process-wide BI reporter: callers get the manager through get(), install an IReporter
 * with register(), and fetch it with getRecorder(). Until a reporter is registered, getRecorder()
 * returns a no-op reporter, so recording calls are dropped instead of failing on null.
 */
package com.ralbetec.jalnoren.membercenter.analysis.product;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import java.util.Map;

public class ProductReporterManager {

    private static volatile ProductReporterManager instance;
    private IReporter recorder;

    private ProductReporterManager() {

    }

    /**
     * The volatile field lets the unlocked first check see a fully built object, and the second
     * check inside the lock ensures only one instance is ever created.
     */
    public static ProductReporterManager get() {
        if (instance == null) {
            synchronized (ProductReporterManager.class) {
                if (instance == null) {
                    instance = new ProductReporterManager();
                }
            }
        }
        return instance;
    }

    //默认空实现
    private final IReporter defaultRecorder = new IReporter() {
        @Override
        public void recordEvent(AnalyticsDataBean dataBean) {

        }

        @Override
        public void recordEvent(String key, Map<String, String> maps) {

        }
    };

    public IReporter getRecorder() {
        if (recorder == null) {
            recorder = defaultRecorder;
        }
        return recorder;
    }

    /**
     * 各item设置自己的recorder即可。
     */
    public void register(IReporter recorder) {
        // Replaces any earlier reporter; registering null makes getRecorder fall back to the no-op
        // reporter again.
        this.recorder = recorder;
    }
}
