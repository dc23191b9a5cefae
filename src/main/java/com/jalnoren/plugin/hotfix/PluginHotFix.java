package com.jalnoren.plugin.hotfix;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IHotFix;
import com.ralbetec.jalnoren.base.BBHelper;

import java.io.File;

/**
 * Describe：热修复插件。游戏补丁按类型存放在 hotfix 目录下，没有下载过补丁时路径为 null
 */
public class PluginHotFix extends AppModule<IHotFix> implements IHotFix {

    public PluginHotFix(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "HotFix";
    }

    @Override
    public String desc() {
        return "热修复";
    }

    @Override
    public IHotFix getModuleImpl() {
        return this;
    }

    /**
     * 游戏补丁路径
     *
     * @param type 补丁类型（2 或 3）
     */
    @Override
    public String getGamePatchPath(int type) {
        File patch = new File(BBHelper.getRootFilePath() + File.separator + "hotfix", "game_patch_" + type);
        if (!patch.exists()) {
            return null;
        }
        return patch.getAbsolutePath();
    }
}
