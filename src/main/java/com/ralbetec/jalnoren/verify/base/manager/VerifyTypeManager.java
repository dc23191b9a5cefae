/*
 * Holds a registry of verification implementations keyed by a namespace string joined with the
 * implementation's verify type, and hands them out by namespace or by namespace and kind. The
 * inject methods fill the registry, and lookups never return null: a missing key or unknown
 * namespace yields a default that reports isSupport false and no target activity.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import android.app.Activity;

import com.ralbetec.jalnoren.verify.base.interfaces.IImageVerify;
import com.ralbetec.jalnoren.verify.base.interfaces.IMultiSpeVerify;
import com.ralbetec.jalnoren.verify.base.interfaces.IMultiVerify;
import com.ralbetec.jalnoren.verify.base.interfaces.INumberVerify;
import com.ralbetec.jalnoren.verify.base.interfaces.IVerify;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：全局统计数字及文字验证类型
 */
public class VerifyTypeManager {
    /**
     * Concurrent map, so injection and lookup may come from different threads; keys are plain
     * string concatenation, e.g. namespace "matrix" with a verify type of 3 gives "matrix3".
     */
    public Map<String,IVerify> verifyTypeMap;
    private IVerify defaultVerifyImp = new IVerify() {
        @Override
        public boolean isSupport() {
            return false;
        }

        @Override
        public Class<? extends Activity> getTargetAct() {
            return null;
        }
    };

    public VerifyTypeManager(){
        verifyTypeMap = new ConcurrentHashMap<>();
    }

    private volatile static VerifyTypeManager instance = null;
    public static VerifyTypeManager get(){
        if(instance == null){
            synchronized (VerifyTypeManager.class){
                if(instance == null){
                    instance = new VerifyTypeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each known namespace maps to one fixed kind; namespace must not be null, since a switch on a
     * null String throws NullPointerException.
     */
    public IVerify getSupportVerify(String namespace){
        IVerify result;
        switch (namespace){
            case "google":
                result = getVerify("google",1);
                break;
            case "matrix":
                result = getVerify("matrix",3);
                // Falls back from kind 3 to kind 1 when the kind 3 entry is missing or reports
                // unsupported; a missing entry counts as unsupported because getVerify returns the
                // default.
                if(!result.isSupport()){
                    result = getVerify("matrix",1);
                }
                break;
            case "pinyin":
                result = getVerify("pinyin",2);
                break;
            case "wonder":
                result = getVerify("wonder",2);
                break;
            case "math":
                result = getVerify("math",2);
                break;
            case "gameworld":
                result = getVerify("gameworld",9);
                break;
            case "character":
                result = getVerify("character",4);
                break;
            case "science":
                result = getVerify("science",2);
                break;
            default:
                result = defaultVerifyImp;
                break;
        }
        return result;
    }

    public IVerify getVerify(String namespace,int kind){
        IVerify result;
        // kind 6 is looked up under the key of kind 4
        if(kind == 6){
            result = verifyTypeMap.get(namespace + "4");
        }else{
            result = verifyTypeMap.get(namespace + kind);
        }

        // For example getVerify("pinyin", 6) reads key "pinyin4", and if nothing was injected
        // there the default is returned.
        if(result == null){
            result = defaultVerifyImp;
        }
        return result;
    }

    /**
     * A later injection with the same namespace and verify type overwrites the earlier one; a null
     * verify throws inside the try and is only logged, so nothing is stored.
     */
    public void injectImageVerify(String namespace,IImageVerify verify){
        try {
            verifyTypeMap.put(namespace + verify.getVerifyType(),verify);
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }

    public void injectMultiSpeVerify(String namespace, IMultiSpeVerify verify){
        try {
            verifyTypeMap.put(namespace + verify.getVerifyType(),verify);
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }

    public void injectMultiVerify(String namespace, IMultiVerify verify){
        try {
            verifyTypeMap.put(namespace + verify.getVerifyType(),verify);
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }

    public void injectNumberVerify(String namespace, INumberVerify verify){
        try {
            verifyTypeMap.put(namespace + verify.getVerifyType(),verify);
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * Accepts any IVerify, so it writes to the same keys as the typed inject methods above.
     */
    public void injectVerify(String namespace, IVerify verify){
        try {
            verifyTypeMap.put(namespace + verify.getVerifyType(),verify);
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }
}
