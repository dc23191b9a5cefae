/*
 * Implements ISharjahAnalysis as a set of empty methods. Recording by category returns without
 * effect, whether or not it carries event names, timestamps or durations, and so do the immediate
 * variants. getInstance hands out one shared object.
 */
package com.ralbetec.jalnoren.base.impl;

import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;

import java.util.Map;

public class DefaultSharjahAnalysis implements ISharjahAnalysis {

    /**
     * Built eagerly at class load; no other field exists, so the object carries no state.
     */
    private static DefaultSharjahAnalysis INSTANCE = new DefaultSharjahAnalysis();

    public static DefaultSharjahAnalysis getInstance() {
        return INSTANCE;
    }

    @Override
    public void recordEvent(String category, Map<String, String> labelMap) {

    }

    @Override
    public void recordEventImmediate(String category, Map<String, String> labelMap) {

    }

    /**
     * Timestamp and duration are accepted but unused, as are the label maps, so no range rule
     * applies to them here.
     */
    @Override
    public void recordEventWidthTime(String category, long timestamp, long duration, Map<String, String> labelMap) {

    }

    @Override
    public void recordEventImmediateWidthTime(String category, long timestamp, long duration, Map<String, String> labelMap) {

    }

    @Override
    public void recordEvent(String category, String[] events, Map<String, String> labelMap) {

    }

    @Override
    public void recordEventImmediate(String category, String[] events, Map<String, String> labelMap) {

    }

    @Override
    public void recordEventWidthTime(String category, String[] events, long timestamp, long duration, Map<String, String> labelMap) {

    }

    @Override
    public void recordEventImmediateWidthTime(String category, String[] events, long timestamp, long duration, Map<String, String> labelMap) {

    }

    @Override
    public void recordEvent(AnalyticsDataBean analyticsData) {

    }
}
