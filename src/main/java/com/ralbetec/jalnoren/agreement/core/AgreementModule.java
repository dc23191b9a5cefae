/*
 * Wraps an IAgreement implementation as a named, versioned module with no dependencies, for the
 * module registry to hold. Every getter returns a constant, and release does nothing.
 */
package com.ralbetec.jalnoren.agreement.core;

import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.baseservice.module.IAgreement;

/**
 * <pre>
 * desc   :协议管理组件
 * </pre>
 */
public class AgreementModule extends BBModule<IAgreement> {


    private final IAgreement mAgreementImpl;

    public AgreementModule(IAgreement agreementImpl) {
        mAgreementImpl = agreementImpl;
    }


    @Override
    public IAgreement getModuleImpl() {
        return mAgreementImpl;
    }

    /**
     * 获取组件版本号
     */
    @Override
    public String getVersionName() {
        // This stays in step with getVersionCode: 3.7.0 matches 30700 as 3×10000 + 7×100 + 0.
        return "3.7.0";
    }


    @Override
    public String getModuleName() {
        return "协议管理组件";
    }

    @Override
    public String[] listDependencies() {
        // An empty array rather than null reports that there are no dependencies.
        return new String[0];
    }


    @Override
    public void release() {

    }

    @Override
    public String desc() {
        return "协议管理组件";
    }

    @Override
    public int getVersionCode() {
        return 30700;
    }
}
