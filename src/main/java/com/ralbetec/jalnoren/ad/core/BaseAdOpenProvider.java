package com.ralbetec.jalnoren.ad.core;

import android.content.Context;

/**
 * Opens another app for an own ad (a vendor's app-open SDK, named by the manifest meta-data
 * JALNOREN_AD_&lt;type&gt;_OPEN and created by AdOpenProviderLoader).
 */
public abstract class BaseAdOpenProvider {
    public abstract void open(Context context, BaseAdOpenParam param);
}
