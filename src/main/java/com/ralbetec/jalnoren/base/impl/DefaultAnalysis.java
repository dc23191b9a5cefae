/*
 * Implements IAnalysis with empty methods, so every recordEvent call, including the
 * AnalyticsDataBean form, is discarded.
 */
package com.ralbetec.jalnoren.base.impl;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.analytics.IAnalysis;

public class DefaultAnalysis implements IAnalysis {

    /**
     * Eager singleton returned by getInstance; the class holds no other state.
     */
    private static DefaultAnalysis instance = new DefaultAnalysis();

    public static DefaultAnalysis getInstance() {
        return instance;
    }


    @Override
    public void recordEvent(String event) {

    }

    @Override
    public void recordEvent(String event, String label) {

    }

    @Override
    public void recordEvent(String event, String label, String value) {

    }

    @Override
    public void recordEvent(AnalyticsDataBean analyticsData) {

    }
}
