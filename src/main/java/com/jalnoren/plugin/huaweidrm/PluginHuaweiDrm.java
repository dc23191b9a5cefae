package com.jalnoren.plugin.huaweidrm;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IHuaweiDrm;
import com.jalnoren.utils.BBLogUtil;

/**
 * 华为 DRM 校验插件。许可由华为应用市场的 DRM 服务校验；本构建不含 DRM SDK，没有可询问的
 * 应用市场，校验不通过，应用退出。
 */
public class PluginHuaweiDrm extends AppModule<IHuaweiDrm> implements IHuaweiDrm {

    public PluginHuaweiDrm(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "HuaweiDrm";
    }

    @Override
    public String desc() {
        return "华为 DRM 校验";
    }

    @Override
    public IHuaweiDrm getModuleImpl() {
        return this;
    }

    @Override
    public void check() {
        BBLogUtil.e("HuaweiDrm", "华为 DRM 校验不通过：无法向应用市场校验许可，退出应用");
        App.get().exit();
    }
}
