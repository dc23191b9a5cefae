/*
 * Adds an ad view to the parent center: onCreateView inflates a layout only when AdBasePao reports
 * the ad can load, starts the ad request, and shows the ad in the layout's container once it
 * loads; onMainDestroy closes the ad.
 */
package com.jalnoren.plugin.pccustom.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.pccustom.R;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.pc.core.BaseViewCreator;
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr;

public class AdParentCenterViewCreator extends BaseViewCreator {

    public static void registerAdView() {
        ParentCenterMgr.INSTANCE.addView(new AdParentCenterViewCreator());
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(Context context) {
        // When the ad cannot load, the method returns null, so no view is added.
        if (AdBasePao.Companion.isAdParentCenterActivityCanLoad()) {
            View view = View.inflate(context, R.layout.pc_custom_layout_ad_activity, null);
            ViewGroup adContainer = view.findViewById(R.id.layout_activity);
            // The view is returned before the request finishes; onLoad later fills adContainer,
            // which the callback captures from this call.
            AdBasePao.Companion.loadAdParentCenterActivity(new IWeMediaCallback() {
                @Override
                public void onRequest() {

                }

                @Override
                public void onLoad(ADMediaBean iadMeidaBean) {
                    AdBasePao.Companion.showAdParentCenterActivity(adContainer);
                }

                // Failures and the remaining events are ignored, which leaves the container empty.
                @Override
                public void onFail(String s) {

                }

                @Override
                public void onShow(ADMediaBean iadMeidaBean) {

                }

                @Override
                public void onClick(ADMediaBean iadMeidaBean) {

                }

                @Override
                public void onClose(ADMediaBean iadMeidaBean) {

                }
            });
            return view;
        } else {
            return null;
        }
    }

    @Override
    public void onMainDestroy(Context context) {
        // Closing needs an Activity, so any other context skips it; super runs afterwards either
        // way.
        if (context instanceof Activity) {
            AdBasePao.Companion.closeAdParentCenterActivity((Activity) context);
        }
        super.onMainDestroy(context);
    }
}
