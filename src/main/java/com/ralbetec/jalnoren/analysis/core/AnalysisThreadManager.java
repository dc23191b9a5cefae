/*
 * Singleton analytics worker; it only names the thread, and the inherited post does the work.
 */
package com.ralbetec.jalnoren.analysis.core;

public class AnalysisThreadManager extends BaseAnalysisThreadManager {

    private static AnalysisThreadManager INSTANCE = new AnalysisThreadManager();

    public static AnalysisThreadManager getInstance() {
        return INSTANCE;
    }



    @Override
    public String getThreadTag() {
        // Returns a literal, because the base constructor calls this before this class's fields
        // are set.
        return "BBAnalysisManager";
    }
}
