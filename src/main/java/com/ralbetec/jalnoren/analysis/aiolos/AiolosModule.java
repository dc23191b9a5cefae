/*
 * Describes the Aiolos analysis module to ModuleManager under the name aiolosAnalysis, backed by
 * the AiolosAnalysisImpl singleton. It declares SDK_AnalysisManager, the name AnalysisModule
 * reports, as its single dependency.
 */
package com.ralbetec.jalnoren.analysis.aiolos;

import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.base.BBModule;

public class AiolosModule extends BBModule<IAiolosAnalysis> {

    @Override
    public IAiolosAnalysis getModuleImpl() {
        return AiolosAnalysisImpl.getInstance();
    }

    @Override
    public String getVersionName() {
        return "4.0.1";
    }

    @Override
    public int getVersionCode() {
        // BuildConfig is neither imported nor qualified, so it resolves to the class in this
        // package, not the core one AnalysisModule uses.
        return BuildConfig.sdkVersionCode;
    }

    @Override
    public String getModuleName() {
        return "aiolosAnalysis";
    }

    @Override
    public String[] listDependencies() {
        return new String[]{"SDK_AnalysisManager"};
    }

    @Override
    public void release() {
    }

    @Override
    public String desc() {
        return null;
    }
}
