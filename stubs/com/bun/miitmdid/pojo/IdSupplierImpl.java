/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor aar, not served by any registry).
 * The supplier of a device without OAID support: not supported, not limited, no OAID.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {
    public IdSupplierImpl() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
