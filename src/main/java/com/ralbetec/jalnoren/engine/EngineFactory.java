/*
 * Resolves engine implementations by numeric type. The "SDK_Engine" module is the generic engine,
 * 1 selects Cocos2dx and 2 selects Unity. Type 0 tries the generic engine, then Cocos2dx, then
 * Unity. Both createEngineView overloads return null when no engine resolves.
 */
package com.ralbetec.jalnoren.engine;

import android.content.Context;

import com.ralbetec.jalnoren.engine.template.BaseEngineView;
import com.ralbetec.jalnoren.engine.template.IEngine;

public class EngineFactory extends BaseManagerTemplate<IEngine> {
    private static EngineFactory instance = new EngineFactory();

    public static IEngine getEngine() {
        return instance.getImpl();
    }

    /**
     * Any type other than 0, 1 or 2 yields null.
     */
    public static IEngine getEngine(int engineType) {
        if (engineType == 0) {
            IEngine engine = getEngine();
            if (engine == null) {
                engine = Cocos2dxEngineManager.getEngine();
            }
            if (engine == null) {
                engine = UnityEngineManager.getEngine();
            }
            return engine;
        } else if (engineType == 1) {
            return Cocos2dxEngineManager.getEngine();
        } else if (engineType == 2) {
            return UnityEngineManager.getEngine();
        }
        return null;
    }

    @Override
    public String getModuleName() {
        return "SDK_Engine";
    }

    @Override
    public IEngine getDefaultModule() {
        return null;
    }

    /**
     * 创建游戏视图
     */
    public static BaseEngineView createEngineView(Context context) {
        // Uses only the generic SDK_Engine module, without the Cocos2dx and Unity fallbacks that
        // type 0 gets.
        IEngine engine = getEngine();
        if (engine == null) {
            return null;
        }
        return engine.createEngineView(context);
    }

    public static BaseEngineView createEngineView(int engineType, Context context) {
        IEngine engine = getEngine(engineType);
        if (engine == null) {
            return null;
        }
        return engine.createEngineView(context);
    }

}
