/*
 * Holds one shared BaseManagerTemplate instance for IEngine under the module name "SDK_Unity",
 * supplies null as its default module, and exposes getImpl through static getEngine.
 */
package com.ralbetec.jalnoren.engine;

import com.ralbetec.jalnoren.engine.template.IEngine;

public class UnityEngineManager extends BaseManagerTemplate<IEngine> {

    @Override
    public String getModuleName() {
        return "SDK_Unity";
    }


    @Override
    public IEngine getDefaultModule() {
        return null;
    }

    private static UnityEngineManager manager = new UnityEngineManager();

    UnityEngineManager() {
    }

    public static IEngine getEngine() {
        return manager.getImpl();
    }
}
