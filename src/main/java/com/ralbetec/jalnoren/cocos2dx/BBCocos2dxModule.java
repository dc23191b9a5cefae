/*
 * Registers the Cocos2dx engine as an IModule. getIModuleImpl hands out the shared
 * Cocos2dxEngineImpl, and the other methods return fixed metadata: a module name, no dependencies,
 * not debug, not necessary and version 0. The host channel setter and release do nothing.
 */
package com.ralbetec.jalnoren.cocos2dx;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.IModule;
import com.ralbetec.jalnoren.engine.template.IEngine;

public class BBCocos2dxModule implements IModule<IEngine> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /*
        单例模式(饿汉模式)
     */
    private static BBCocos2dxModule module = new BBCocos2dxModule();

    public BBCocos2dxModule(){

    }

    public static BBCocos2dxModule getInstance(){
        return module;
    }

    @Override
    public IEngine getIModuleImpl() {
        // Unless a PatchProxy redirect supplies the result, every call returns the same eagerly
        // built engine singleton.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getIModuleImpl()", new Class[0], IEngine.class);
        if (result.isSupported) {
            return (IEngine) result.result;
        } else {
            return Cocos2dxEngineImpl.getInstance();
        }
    }

    @Override
    public String getModuleName() {
        return "SDK_Cocos2dx";
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public String desc() {
        return "Cocos2dx引擎";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isNecessary() {
        return false;
    }

    @Override
    public String getHostChannel() {
        // Stays null even after setHostChannel, because the setter stores nothing.
        return null;
    }

    @Override
    public void setHostChannel(String s) {

    }

    @Override
    public int getModuleVersion() {
        return 0;
    }

    @Override
    public void release() {

    }
}
