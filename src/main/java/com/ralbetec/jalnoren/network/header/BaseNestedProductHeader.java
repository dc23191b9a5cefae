package com.ralbetec.jalnoren.network.header;

import com.ralbetec.jalnoren.network.util.ProjectHelper;

/**
 * Header of a product nested in the host app: its keys, ids and versions are those saved for its
 * product id in NestedProductInfo, falling back to the host app's own.
 */
public abstract class BaseNestedProductHeader extends BaseHeader {

    @Override
    public String getSecretKey() {
        return ProjectHelper.getBusinessSecretKey(getProductID());
    }

    @Override
    public String getXXteaKey() {
        return ProjectHelper.getBusinessXxteaKey(getProductID());
    }
}
