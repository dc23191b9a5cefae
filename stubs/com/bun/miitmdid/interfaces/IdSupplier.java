/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor aar, not served by any registry).
 * The device's identifiers as the SDK reports them.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    /** Whether the device can give an OAID. */
    boolean isSupported();

    /** Whether the user turned on "limit ad tracking". */
    boolean isLimited();

    String getOAID();
}
