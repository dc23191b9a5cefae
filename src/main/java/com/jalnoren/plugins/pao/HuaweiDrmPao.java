package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IHuaweiDrm;

/**
 * Describe：华为 DRM 校验插件门面
 */
public class HuaweiDrmPao extends BasePao {

    public static void check() {
        IHuaweiDrm huaweiDrm = getPlugin(AppModuleName.HuaweiDrm);
        if (huaweiDrm == null) {
            return;
        }
        huaweiDrm.check();
    }
}
