/*
 * Forwards verification event reports to a replaceable listener held by a lazily created
 * singleton. Until register is called, a built-in listener only logs each event as a warning;
 * recordClick and recordShow build a small extras map under fixed keys and pass it with a fixed
 * event id and an empty form array.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.verify.base.listener.VerifyShaJiaListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：沙家打点管理类
 */
public class VerifyShaJiaManager {

    private VerifyShaJiaListener listener;
    private static final String TAG = "VerifyShaJiaManager";
    private VerifyShaJiaManager(){
        listener = new VerifyShaJiaListener() {
            @Override
            public void recordEvent(String eventId, String[] form, Map<String, String> extras) {
                LogUtil.w(TAG,"默认实现: eventId = [" + eventId + "], form = ["
                        + form + "], extras = [" + extras + "]");
            }
        };
    }
    /**
     * volatile lets the double-checked lock in get publish a fully built instance to other
     * threads.
     */
    private volatile static VerifyShaJiaManager instance = null;
    public static VerifyShaJiaManager get(){
        if(instance == null){
            synchronized (VerifyShaJiaManager.class){
                if(instance == null){
                    instance = new VerifyShaJiaManager();
                }
            }
        }
        return instance;
    }

    private static final String KEY_ACTION = "action";
    private static final String KEY_REASON = "reason";
    //上报事件 - 弹窗点击
    private static final String EVENT_ID_CLICK = "弹窗-家长验证点击";
    //上报事件 - 弹窗曝光
    private static final String EVENT_ID_SHOW = "弹窗-家长验证曝光";
    public void recordClick(String action,String reason){
        if(listener == null) return;
        Map<String,String> map = new HashMap<>(2);
        map.put(KEY_ACTION,action);
        map.put(KEY_REASON,reason);
        listener.recordEvent(EVENT_ID_CLICK,new String[]{},map);

    }

    public void recordShow(String reason){
        if(listener == null) return;
        Map<String,String> map = new HashMap<>(2);
        map.put(KEY_REASON,reason);
        listener.recordEvent(EVENT_ID_SHOW,new String[]{},map);
    }

    /**
     * Replaces the current listener, including the logging default; passing null makes both record
     * methods return without reporting.
     */
    public void register(VerifyShaJiaListener listener){

        this.listener = listener;
    }
}
