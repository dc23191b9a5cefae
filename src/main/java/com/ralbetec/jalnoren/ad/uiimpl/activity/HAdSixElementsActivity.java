/*
 * Detail-panel activity that inflates the activity_ad_uiimpl_six_elements_h layout. Every other
 * behaviour comes from BaseAdSixElementsActivity.
 */
package com.ralbetec.jalnoren.ad.uiimpl.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.ui_impl.R;

public class HAdSixElementsActivity extends BaseAdSixElementsActivity {public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View initContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initContentView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With a null root, the layout is inflated unattached, and the root element's XML layout
        // params are not applied at this point.
        return LayoutInflater.from(this).inflate(R.layout.activity_ad_uiimpl_six_elements_h, null);
    }
}
