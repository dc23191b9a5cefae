/*
 * BaseSpUtil subclass whose only addition is the store name it returns; callers use the shared
 * static instance rather than constructing their own.
 */
package com.ralbetec.jalnoren.membercenter.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.base.sp.BaseSpUtil;

public final class CocosPrefs extends BaseSpUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CocosPrefs instance = new CocosPrefs();

    @Override
    public final String getSpName() {
        return "Cocos2dxPrefsFile";
    }
}
