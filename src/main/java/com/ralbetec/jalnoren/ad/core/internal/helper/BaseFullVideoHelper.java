/*
 * Base for full-screen video helpers: load keeps the parameters and listener for the subclass, and
 * show with an event listener attaches it to the stored listener, when both exist, before calling
 * the subclass show.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;

abstract public class BaseFullVideoHelper extends BaseHelper {

    protected AdParam.FullVideo mParam;
    protected IAdListener.FullVideoListener mListener;

    public BaseFullVideoHelper(Context context) {
        super(context);
    }

    public IAdListener.FullVideoListener getListener() {
        return mListener;
    }

    public void load(Context context,
                     AdParam.FullVideo param,
                     IAdListener.FullVideoListener listener) {
        super.load(param);
        mParam = param;
        mListener = listener;
    }

    abstract public boolean show(Activity activity);

    public boolean show(Activity activity, BaseAdEventListener baseAdEventListener) {
        // If load has not set a listener, the event listener is not attached but show still runs.
        if (mListener != null && baseAdEventListener != null) {
            mListener.setAdEventListener(baseAdEventListener);
        }
        return show(activity);
    }
}
