/*
 * Base for reward video helpers: load stores the parameters and listener, and the three-argument
 * show attaches an event listener to the stored listener, when both are present, before calling
 * the subclass show. close does nothing at this level.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;

abstract public class BaseRewardVideoHelper extends BaseHelper {

    protected AdParam.RewardVideo mParam;
    protected IAdListener.RewardVideoListener mListener;

    public BaseRewardVideoHelper(Context context) {
        super(context);
    }

    public void close(Context context, boolean immediately) {
    }

    public IAdListener.RewardVideoListener getListener() {
        return mListener;
    }

    public void load(Context context,
                     AdParam.RewardVideo param,
                     IAdListener.RewardVideoListener listener) {
        super.load(param);
        mParam = param;
        mListener = listener;
    }

    abstract public boolean show(Activity activity, AdNativeBean adNativeBean);

    public boolean show(Activity activity, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        // A null event listener leaves any previously attached one in place, since
        // setAdEventListener is then not called.
        if (mListener != null && baseAdEventListener != null) {
            mListener.setAdEventListener(baseAdEventListener);
        }
        return show(activity, adNativeBean);
    }
}
