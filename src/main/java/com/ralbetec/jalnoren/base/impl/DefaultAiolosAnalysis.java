/*
 * Supplies an IBaseAiolosAnalysis that does nothing: every method, from custom settings and event
 * recording to timed events, module tracking and view tracking, returns without using its
 * arguments. Callers can hold it wherever this analytics interface is expected.
 */
package com.ralbetec.jalnoren.base.impl;

import com.ralbetec.jalnoren.base.analytics.IBaseAiolosAnalysis;

import java.util.Map;

public class DefaultAiolosAnalysis implements IBaseAiolosAnalysis {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static DefaultAiolosAnalysis instance = new DefaultAiolosAnalysis();

    /**
     * Returns the same shared object on each call; the class has no fields besides this one, so
     * calls through it have no effect.
     */
    public static DefaultAiolosAnalysis getInstance() {
        return instance;
    }

    @Override
    public void setCS(String key, String value) {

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
    public void startEvent(String event) {

    }

    @Override
    public void startEvent(String event, String label) {

    }

    @Override
    public void startEvent(String event, String label, String value) {

    }

    @Override
    public void endEvent(String event) {

    }

    @Override
    public void enterModule(String moduleName) {

    }

    @Override
    public void exitModule(String moduleName) {

    }

    @Override
    public void viewActivating(String viewName) {

    }

    @Override
    public void viewActivating(String viewName, String referer) {

    }

    @Override
    public void startTrack(String method, String eventCode) {

    }

    @Override
    public void startTrack(String method, String eventCode, String toString) {

    }

    @Override
    public void startTrack(String method, String eventCode, Map<String, String> values) {

    }

    @Override
    public void startTrack(String method, Map<String, String> values) {

    }
}
