/*
 * Tells whether lifetime membership is offered and supplies the package source data for it.
 */
package com.ralbetec.jalnoren.membercenter.api;

import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean;

public interface IMemberCenterAppPackage {

    boolean isSupportForeverMember();

    MemberAppPackageSourceBean getMemberAllLifePackageSource();
}
