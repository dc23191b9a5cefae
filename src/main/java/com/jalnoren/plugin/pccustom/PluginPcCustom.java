/*
 * Defines the PcCustom module for the AppModule framework. autoRegister opts out on
 * domestic-channel international builds and otherwise defers to the base class. initSDK runs the
 * base initialisation, then registers the mall menu unit and the parent-center ad view creator.
 * Overridden methods that carry the Robust hook return an installed patch's result instead of
 * running their bodies. The module itself serves as its own implementation object.
 */
package com.jalnoren.plugin.pccustom;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.pccustom.unit.WonderfulMallMenuUnit;
import com.jalnoren.plugin.pccustom.view.AdParentCenterViewCreator;
import com.jalnoren.utils.ApkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 家长中心-奇妙商城
 */
public class PluginPcCustom extends AppModule<Object> {
    /**
     * Robust patch redirect shared by the proxied instance methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public PluginPcCustom(Context context) {
        super(context);
    }
    
    @Override
    public String getModuleName() {
        return "PcCustom";
    }
    
    @Override
    public boolean autoRegister() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "autoRegister()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // On these builds the base class's decision is skipped entirely and the module never
        // auto-registers.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return false;
        }
        return super.autoRegister();
    }
    
    @Override
    public void initSDK() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initSDK()", new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Base initialisation runs before the two static registrations, so the units are
        // registered only after the module's own setup.
        super.initSDK();
        WonderfulMallMenuUnit.registerMallUnit();
        AdParentCenterViewCreator.registerAdView();
    }
    
    @Override
    public Object getModuleImpl() {
        // Returns this instance, matching the Object type argument given to AppModule.
        return this;
    }
    
    @Override
    public String desc() {
        return "家长中心-奇妙商城";
    }
    
}
