/*
 * Base for native express helpers: load stores the parameters and listener, while showing and the
 * loaded flag are left to subclasses. close and setContainer do nothing unless overridden.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;

abstract public class BaseNativeExpressHelper extends BaseHelper {
    protected AdParam.NativeExpress mParam;
    protected IAdListener.NativeExpressListener mListener;

    public BaseNativeExpressHelper(Context context) {
        super(context);
    }

    /**
     * Takes a Context rather than an Activity, and has no event-listener overload here.
     */
    public abstract boolean show(Context context);
    public abstract void setLoaded(boolean isLoaded);


    public void close(Context context) {
    }

    public void setContainer(final ViewGroup baseNativeExpressContainer) {
    }

    public IAdListener.NativeExpressListener getListener() {
        return mListener;
    }

    /**
     * 加载广告
     * @param context
     * @param param
     * @param listener
     */
    public void load(Context context,
                     AdParam.NativeExpress param,
                     IAdListener.NativeExpressListener listener) {
        super.load(param);
        mParam = param;
        mListener = listener;
    }
}
