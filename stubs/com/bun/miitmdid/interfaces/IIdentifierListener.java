/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor aar, not served by any registry).
 * Listener the SDK calls with the device's identifier supplier.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
