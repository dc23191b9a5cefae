/*
 * Abstract LibraryGlideModule base that requires each subclass to supply a Glide RequestListener
 * through createRequestListener(), alongside the inherited registerComponents hook.
 */
package com.ralbetec.jalnoren.core.image.base;

import com.bumptech.glide.module.LibraryGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class BaseSvgGlideService extends LibraryGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract RequestListener createRequestListener();
}
