/*
 * Receives the MemberFloatTitleBean whose title was clicked in a floating directory.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

import com.ralbetec.jalnoren.membercenter.core.bean.MemberFloatTitleBean;

public interface IFloatDirViewListener {

    /**
     * 点击目录标题
     */
    void onClickTitle(final MemberFloatTitleBean content);
}
