/*
 * Shared log tag, storage keys and fixed values for the module; getOAID reads its stored value
 * under DEVICE_ID_OAID.
 */
package com.ralbetec.jalnoren.bbmsa.common;

public class Constant {


    public static final String TAG = "BBMsa";


    public static final String DEVICE_ID_OAID = "oaid";

    public static final String DEVICE_ID_AAID = "aaid";

    public static final String DEVICE_ID_VAID = "vaid";

    public static final String DEVICE_UUID = "uuid";

    public static final String CUSTOM_MAC = "02:00:00:00:00:00";
}
