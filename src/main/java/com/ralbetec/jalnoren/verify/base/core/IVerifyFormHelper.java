/*
 * Fluent configuration surface for one verification lib type. Every setter looks up the per-type
 * VerifyConfig through getLibType() at call time, writes one value and returns this, so calls can
 * be chained. The lib type must therefore be fixed before any setter runs. injectVerify registers
 * verifiers with VerifyTypeManager under that same type, while setBusinessImp writes to
 * VerifyBusinessManager with no type key.
 */
package com.ralbetec.jalnoren.verify.base.core;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.callback.VerifyConfigCallback;
import com.ralbetec.jalnoren.verify.base.interfaces.IVerify;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyBusiness;
import com.ralbetec.jalnoren.verify.base.manager.VerifyBusinessManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyTypeManager;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;

public interface IVerifyFormHelper {
    String getLibType();

    void init();


    /**
     * Injects each verifier in argument order under the current lib type; with no arguments
     * nothing is injected and this is still returned.
     */
    default IVerifyFormHelper injectVerify(IVerify... verifys) {
        for (IVerify verify : verifys) {
            VerifyTypeManager.get().injectVerify(getLibType(), verify);
        }
        return this;
    }

    IVerifyFormHelper setVerifyFrom(BBModule<IVerifyForm> verifyModule);

    default IVerifyFormHelper showForget(boolean isShow) {
        VerifyConfig.get(getLibType()).setShowForget(isShow);
        return this;
    }

    default IVerifyFormHelper setTitle(CharSequence txt) {
        VerifyConfig.get(getLibType()).setTitle(txt);
        return this;
    }

    // 设置机制是否开启
    default IVerifyFormHelper setAvoidVerify(boolean isOpen) {
        // This flag and the timer set by setAvoidVerifyTime are stored separately in the same
        // per-type config.
        VerifyConfig.get(getLibType()).setAvoidVerify(isOpen);
        return this;
    }

    // 设置免验证时的timer
    default IVerifyFormHelper setAvoidVerifyTime(long timer) {
        VerifyConfig.get(getLibType()).setAvoidVerifyTime(timer);
        return this;
    }

    default IVerifyFormHelper setConfigCallback(VerifyConfigCallback callback) {
        VerifyConfig.get(getLibType()).setCallback(callback);
        return this;
    }

    default IVerifyFormHelper setPostTime(int time) {
        VerifyConfig.get(getLibType()).setTempPostTime(time);
        return this;
    }

    default IVerifyFormHelper setDefaultVerifyType(int type) {
        VerifyConfig.get(getLibType()).setDefaultVerifyType(type);
        return this;
    }

    default IVerifyFormHelper setVerifyType(int verifyType) {
        VerifyConfig.get(getLibType()).setVerifyType(verifyType);
        return this;
    }

    /**
     * Overload that passes a string along with the int; both overloads write to the config of the
     * current lib type.
     */
    default IVerifyFormHelper setVerifyType(int verifyType, String type) {
        VerifyConfig.get(getLibType()).setVerifyType(verifyType, type);
        return this;
    }

    default IVerifyFormHelper setMaxErrorTime(int times) {
        VerifyConfig.get(getLibType()).setMaxErrorTime(times);
        return this;
    }

    default IVerifyFormHelper setLockTime(long ms) {
        VerifyConfig.get(getLibType()).setLockMaxTime(ms);
        return this;
    }

    default IVerifyFormHelper setVertical(boolean isVct) {
        VerifyConfig.get(getLibType()).setVertical(isVct);
        return this;
    }

    /**
     * Reads the lock state instead of writing config, so it returns a boolean and ends a chain.
     */
    default boolean isLocked() {
        return VerifyConfig.get(getLibType()).isLock();
    }

    default IVerifyFormHelper setGoogle(boolean isGoogle) {
        VerifyConfig.get(getLibType()).setGoogle(isGoogle);
        return this;
    }

    default boolean isGoogle(){
        return VerifyConfig.get(getLibType()).isGoogle();
    }

    default IVerifyFormHelper setBusinessImp(IVerifyBusiness verifyBusiness){
        // Unlike the other setters, this ignores getLibType(): the implementation is stored once
        // in VerifyBusinessManager with no lib type key.
        VerifyBusinessManager.get().setIVerifyBusiness(verifyBusiness);
        return this;
    }

    default IVerifyFormHelper setVoiceId(int voiceId){
        VerifyConfig.get(getLibType()).setVoiceId(voiceId);
        return this;
    }
}
