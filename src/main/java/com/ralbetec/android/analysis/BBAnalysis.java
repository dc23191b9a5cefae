package com.ralbetec.android.analysis;

import com.ralbetec.android.analysis.interfaces.IBBAnalysis;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.ModuleUnRegisterException;

/**
 * 统计模块的查找：各统计模块以analysis_aiolos、analysis_sharjah、analysis_umeng为名登记在BBModuleManager中
 */
public class BBAnalysis {

    private static final BBAnalysis INSTANCE = new BBAnalysis();

    private BBAnalysis() {
    }

    public static BBAnalysis getInstance() {
        return INSTANCE;
    }

    /**
     * @return 登记的统计模块实现；未登记或不是统计模块时返回null
     */
    public IBBAnalysis getModuleInfo(String moduleName) {
        IModule module;
        try {
            module = BBModuleManager.checkModule(moduleName);
        } catch (ModuleUnRegisterException e) {
            return null;
        }
        if (module == null) {
            return null;
        }
        Object impl = module.getIModuleImpl();
        return impl instanceof IBBAnalysis ? (IBBAnalysis) impl : null;
    }
}
