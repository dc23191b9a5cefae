/*
 * Cocos2dx implementation of IEngine: it builds a new Cocos2dxContentView on each createEngineView
 * call and forwards game callbacks from Java to native code through CallNative. One eagerly
 * created instance is shared through getInstance, which BBCocos2dxModule returns.
 */
package com.ralbetec.jalnoren.cocos2dx;

import android.content.Context;

import com.jalnoren.bbmodule.system.jni.CallNative;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.engine.template.BaseEngineView;
import com.ralbetec.jalnoren.engine.template.IEngine;

public class Cocos2dxEngineImpl implements IEngine {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Cocos2dxEngineImpl(){

    }

    /**
     * Created when the class is loaded, so getInstance never returns null.
     */
    private static Cocos2dxEngineImpl instance = new Cocos2dxEngineImpl();
    public static Cocos2dxEngineImpl getInstance(){
        return instance;
    }

    @Override
    public BaseEngineView createEngineView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "createEngineView(Context)", new Class[]{Context.class}, BaseEngineView.class);
        if (result.isSupported) {
            return (BaseEngineView) result.result;
        } else {
            // Each call makes a fresh view; the caller owns it and must drive its lifecycle
            // methods.
            return new Cocos2dxContentView(context);
        }
    }

    @Override
    public void gameCallback(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "gameCallback(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CallNative.cocos2dCallback(type);
    }

    @Override
    public void gameCallback(String type, String result) {
        if (PatchProxy.proxy(new Object[]{type, result}, this, changeQuickRedirect, false, "gameCallback(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes an empty JavaScript function name, so this equals the three-argument form with
        // jsFunction set to an empty string.
        CallNative.cocos2dCallback(type, "", result);
    }

    @Override
    public void gameCallback(String type, String jsFunction, String data) {
        if (PatchProxy.proxy(new Object[]{type, jsFunction, data}, this, changeQuickRedirect, false, "gameCallback(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Arguments go to native code unchanged, in the same order.
        CallNative.cocos2dCallback(type, jsFunction, data);
    }

    @Override
    public void commonGameCallback(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "commonGameCallback(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // All common callbacks use the fixed channel name BBCocos_CommonCallback; only data
        // varies.
        CallNative.commonCallback("BBCocos_CommonCallback", data);
    }
}
