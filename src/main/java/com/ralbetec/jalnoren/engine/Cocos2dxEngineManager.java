/*
 * Singleton that resolves the module registered as "SDK_Cocos2dx"; since its default is null,
 * getEngine returns null until that module can be found.
 */
package com.ralbetec.jalnoren.engine;

import com.ralbetec.jalnoren.engine.template.IEngine;

public class Cocos2dxEngineManager extends BaseManagerTemplate<IEngine> {
    private static Cocos2dxEngineManager manager = new Cocos2dxEngineManager();

    Cocos2dxEngineManager() {
    }

    public static IEngine getEngine() {
        return manager.getImpl();
    }

    @Override
    public String getModuleName() {
        return "SDK_Cocos2dx";
    }

    @Override
    public IEngine getDefaultModule() {
        return null;
    }
}
