package com.ralbetec.android.base;

import com.ralbetec.android.base.module.ISignature;

/**
 * 常用模块的快捷获取入口
 */
public class BaseBB {

    /**
     * 签名模块登记的名称，见 BBSignature.getModuleName
     */
    public static final String MODULE_SIGNATURE = "signature";

    /**
     * @return 已注册的签名模块实现，未注册返回 null
     */
    public static ISignature getSignature() {
        IModule module;
        try {
            module = BBModuleManager.checkModule(MODULE_SIGNATURE);
        } catch (ModuleUnRegisterException e) {
            return null;
        }
        if (module == null) {
            return null;
        }
        Object impl = module.getIModuleImpl();
        return impl instanceof ISignature ? (ISignature) impl : null;
    }
}
