/*
 * Holds the analysis layer's global switches, registers the layer as a module, and acts as the
 * lookup point for the provider-specific analysis modules. The three flags are plain static
 * booleans that stay false until a setter runs. AnalysisConfig is the public front that writes
 * them. init adds the shared AnalysisModule to ModuleManager. Each get method asks ModuleManager
 * for a module by a fixed name, typed as the matching interface.
 */
package com.ralbetec.jalnoren.analysis;

import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IFirebaseAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IGrowingIOAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IHwAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IUmengAnalysis;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.interfaces.ISharjahAnalysis;

public class AnalysisHelper {

    /**
     * One shared instance. init registers it under the name it reports, "SDK_AnalysisManager",
     * which AiolosModule lists as its dependency.
     */
    static AnalysisModule module = new AnalysisModule();

    /**
     * False until setRecordEventAsync changes it. It is read back through isRecordEventAsync.
     */
    static boolean mRecordEventAsync = false;

    static boolean mRecordMapEventAsync = false;

    private static boolean mGrowingIOCommonMapEventEnable = false;

    public static void init() {
        try {
            // Catching ModuleExistException means a second init prints a stack trace instead of
            // failing the caller.
            ModuleManager.addModule(module.getModuleName(), module);
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }

    }

    public static void setRecordEventAsync(boolean recordEventAsync) {
        AnalysisHelper.mRecordEventAsync = recordEventAsync;
    }

    public static boolean isRecordEventAsync() {
        return mRecordEventAsync;
    }

    public static boolean isGrowingIOCommonMapEventEnable() {
        return mGrowingIOCommonMapEventEnable;
    }

    public static void setGrowingIOCommonMapEventEnable(boolean mGrowingIOCommonMapEventEnable) {
        AnalysisHelper.mGrowingIOCommonMapEventEnable = mGrowingIOCommonMapEventEnable;
    }

    public static void setRecordMapEventAsync(boolean recordEventAsync) {
        AnalysisHelper.mRecordMapEventAsync = recordEventAsync;
    }

    public static boolean isRecordMapEventAsync() {
        return mRecordMapEventAsync;
    }

    public static IAiolosAnalysis getAiolosAnalysis() {
        // The key matches AiolosModule.getModuleName, the name AiolosHelper.init registers that
        // module under.
        return ModuleManager.getModule("aiolosAnalysis", IAiolosAnalysis.class);
    }

    public static IUmengAnalysis getUmengAnalysis() {
        // Like the getter above, the fixed string is the lookup key, so it has to equal the name
        // the module was added under.
        return ModuleManager.getModule("umengAnalysis", IUmengAnalysis.class);
    }

    public static IFirebaseAnalysis getFirebaseAnalysis() {
        return ModuleManager.getModule("firebaseAnalysis", IFirebaseAnalysis.class);
    }

    public static IHwAnalysis getHwAnalysis() {
        return ModuleManager.getModule("hwAnalysis", IHwAnalysis.class);
    }

    public static IGrowingIOAnalysis getGrowingIOAnalysis() {
        return ModuleManager.getModule("growingioAnalysis", IGrowingIOAnalysis.class);
    }

    public static ISharjahAnalysis getSharjahAnalysis() {
        return ModuleManager.getModule("sharjahAnalysis", ISharjahAnalysis.class);
    }
}
