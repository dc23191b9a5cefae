/*
 * Adapter for ImageLoaderListenerEx whose onSuccess and onError do nothing, so subclasses override
 * only the callbacks they need.
 */
package com.ralbetec.jalnoren.core.image.listener;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbstractImageLoaderListener<T> implements ImageLoaderListenerEx<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
