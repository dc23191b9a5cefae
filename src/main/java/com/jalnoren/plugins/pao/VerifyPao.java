package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IVerify;

/**
 * Describe：家长验证插件门面
 */
public class VerifyPao extends BasePao {

    /**
     * 打开流量提醒设置
     */
    public static void showFlowRemindSetting(int requestCode) {
        IVerify verify = getPlugin("Verify");
        if (verify == null) {
            return;
        }
        verify.showFlowRemindSetting(requestCode);
    }
}
