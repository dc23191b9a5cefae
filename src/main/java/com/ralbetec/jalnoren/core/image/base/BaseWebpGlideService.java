/*
 * Abstract LibraryGlideModule base that adds two required hooks: initService(Context) for setup,
 * and setParams, which takes a load object, a loop count and an ImageLoopStatusCallBack.
 */
package com.ralbetec.jalnoren.core.image.base;

import android.content.Context;

import com.bumptech.glide.module.LibraryGlideModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.core.image.listener.ImageLoopStatusCallBack;

public abstract class BaseWebpGlideService extends LibraryGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void setParams(
            Object loadObj,
            int loopCount,
            ImageLoopStatusCallBack callBack);

    public abstract void initService(Context context);
}
