package com.jalnoren.plugin.scenepause;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IScenePause;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 游戏暂停场景插件：在游戏上盖一层暂停页，游戏页面退到后台即暂停，点继续关闭暂停页后游戏继续
 */
public class PluginScenePause extends AppModule<IScenePause> implements IScenePause {

    public PluginScenePause(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "ScenePause";
    }

    @Override
    public String desc() {
        return "游戏暂停场景";
    }

    @Override
    public IScenePause getModuleImpl() {
        return this;
    }

    @Override
    public void showPauseScene() {
        ScenePauseActivity.start(BBHelper.getAppContext());
    }
}
