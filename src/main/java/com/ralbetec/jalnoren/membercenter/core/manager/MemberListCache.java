package com.ralbetec.jalnoren.membercenter.core.manager;

import java.util.ArrayList;

public final class MemberListCache {
    /**
     * Raw, static list shared by every caller. It starts as null.
     */
    public static ArrayList cache;
}
