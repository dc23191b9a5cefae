package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean;

import java.util.ArrayList;

public final class MemberListCache {
    /**
     * Static list of the member privileges, shared by every caller. It starts as null.
     */
    public static ArrayList<PrivilegeListBean> cache;
}
