/*
 * Describes the analysis-manager module to ModuleManager. Its implementation is the
 * AnalysisManagerImpl singleton, its name is SDK_AnalysisManager, and it declares no dependencies,
 * so other modules such as aiolosAnalysis can list it as one.
 */
package com.ralbetec.jalnoren.analysis;

import com.ralbetec.jalnoren.analysis.core.AnalysisManagerImpl;
import com.ralbetec.jalnoren.analysis.core.BuildConfig;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.modules.IAnalysisManager;

public class AnalysisModule extends BBModule<IAnalysisManager> {

    @Override
    public IAnalysisManager getModuleImpl() {
        return AnalysisManagerImpl.getInstance();
    }

    @Override
    public String getVersionName() {
        return "4.0.1";
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.sdkVersionCode;
    }

    @Override
    public String getModuleName() {
        return "SDK_AnalysisManager";
    }

    @Override
    public String[] listDependencies() {
        // An empty array rather than null states that no other module is required.
        return new String[0];
    }

    @Override
    public void release() {
    }

    @Override
    public String desc() {
        return null;
    }
}
