/*
 * Mutable holder for the outcome of one image load. It carries a success flag, the GlideException
 * on failure, the model that was loaded and Glide's isFirstResource flag, which are the values
 * Glide hands to a RequestListener.
 */
package com.ralbetec.jalnoren.core.image.bean;

import com.bumptech.glide.load.engine.GlideException;
import com.meituan.robust.ChangeQuickRedirect;

public class ImageLoadResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean suc;//加载是否成功
    private GlideException exception;//加载错误的Exception
    private Object model;//加载对象
    private boolean isFirstResource;//第一帧

    /**
     * Stores all four values as given with no checks, so exception may be null and model may be
     * any object, including null.
     */
    public ImageLoadResult(boolean suc, GlideException exception, Object model, boolean isFirstResource) {
        this.suc = suc;
        this.exception = exception;
        this.model = model;
        this.isFirstResource = isFirstResource;
    }

    public boolean isSuccess() {
        return suc;
    }

    public void setSuccess(boolean suc) {
        this.suc = suc;
    }

    public GlideException getException() {
        return exception;
    }

    public void setException(GlideException exception) {
        this.exception = exception;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public boolean isFirstResource() {
        return isFirstResource;
    }

    public void setFirstResource(boolean firstResource) {
        isFirstResource = firstResource;
    }
}
