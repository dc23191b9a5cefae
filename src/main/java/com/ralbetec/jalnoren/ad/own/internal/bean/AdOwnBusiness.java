package com.ralbetec.jalnoren.ad.own.internal.bean;

/**
 * adConfig of an own ad that opens a page of the app by its deep link (invokeTypeCode Business).
 */
public class AdOwnBusiness {
    public String deeplink;
}
