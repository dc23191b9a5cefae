/*
 * Declares one string constant, implicitly public, static and final.
 */
package com.jalnoren.plugin.rest.analysis;

public interface AnalysisKeys {
    String analysisKey = "98a97ae5861b4c44bad7fc28ba445545";
}
