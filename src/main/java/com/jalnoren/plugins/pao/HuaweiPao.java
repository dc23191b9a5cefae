/*
 * Gives access to the "HuaweiAccount" plugin through the shared lookup and to the "HuaweiPay"
 * module from AppModuleManager.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IHuaweiPay;
import com.jalnoren.plugins.interfaces.IThirdAccount;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

/**
 * Describe 华为相关门面
 */
public class HuaweiPao extends BasePao {
    public static IThirdAccount getAccountPlugin() {
        return getPlugin("HuaweiAccount");
    }

    public static IHuaweiPay getHuaweiPayPlugin() {
        Object module = AppModuleManager.get().getModule("HuaweiPay");
        // The type check yields null both when the module is missing and when it does not
        // implement IHuaweiPay.
        if (module instanceof IHuaweiPay) {
            return (IHuaweiPay) module;
        }
        return null;
    }

}
