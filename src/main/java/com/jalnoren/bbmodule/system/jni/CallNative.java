package com.jalnoren.bbmodule.system.jni;

import org.cocos2dx.lib.Cocos2dxEngine;

/**
 * Java 调用游戏引擎（native）的入口。引擎库不在本仓库中，调用交给引擎替身 Cocos2dxEngine。
 */
public class CallNative {

    /**
     * 回调游戏层（同步消息）
     */
    public static void cocos2dCallback(String type) {
        Cocos2dxEngine.call("cocos2dCallback", type);
    }

    /**
     * 回调游戏层的 js 方法
     */
    public static void cocos2dCallback(String type, String jsFunction, String data) {
        Cocos2dxEngine.call("cocos2dCallback", type, jsFunction, data);
    }

    /**
     * 统一封装的回调，callbackName 为游戏层的方法名
     */
    public static void commonCallback(String callbackName, String data) {
        Cocos2dxEngine.call("commonCallback", callbackName, data);
    }

    /**
     * 应用生命周期通知（APP_ON_START / APP_ON_STOP）
     */
    public static void postNotification(String notification) {
        Cocos2dxEngine.call("postNotification", notification);
    }

    /**
     * 获得音频焦点，游戏恢复声音
     */
    public static void audioFocus() {
        Cocos2dxEngine.call("audioFocus");
    }

    /**
     * 失去音频焦点，游戏暂停声音
     */
    public static void audioUnFocus() {
        Cocos2dxEngine.call("audioUnFocus");
    }
}
