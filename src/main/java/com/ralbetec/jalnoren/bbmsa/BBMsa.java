/*
 * Process-wide entry point for reading device advertising identifiers that forwards every call to
 * one BBMsaImpl held in a static field. The first getInstance call builds that implementation from
 * its debugMode flag, and later calls return the same object whatever they pass. Configuration
 * calls belong before init, since init reads the configured state.
 */
package com.ralbetec.jalnoren.bbmsa;

import android.content.Context;

import com.ralbetec.jalnoren.bbmsa.bean.UnSupportDevice;
import com.ralbetec.jalnoren.bbmsa.impl.BBMsaImpl;
import com.ralbetec.jalnoren.bbmsa.interfaces.IBBMsa;
import com.ralbetec.jalnoren.bbmsa.interfaces.OnAppIdsUpdater;

public class BBMsa implements IBBMsa {

    private static volatile BBMsa instance;

    private static volatile IBBMsa mImpl;

    /**
     * The context argument is unused; only debugMode reaches the implementation.
     */
    private BBMsa(Context context,boolean debugMode){
        mImpl = new BBMsaImpl(debugMode);
    }

    /**
     * Double-checked locking on the volatile field keeps racing first callers down to a single
     * instance.
     */
    public static BBMsa getInstance(Context context,boolean debugMode) {
        if (instance == null) {
            synchronized (BBMsa.class) {
                if (instance == null) {
                    instance = new BBMsa(context,debugMode);
                }
            }
        }
        return instance;
    }

    @Deprecated
    @Override
    public String getAAID() {
        if (mImpl != null) {
            return mImpl.getAAID();
        }
        return "";
    }

    @Override
    public IBBMsa configUnSupportDevices(UnSupportDevice... devices) {
        mImpl.configUnSupportDevices(devices);
        // Returns this facade rather than the implementation, so chained calls keep going through
        // BBMsa.
        return this;
    }

    @Override
    public IBBMsa setUseErrorApkCert(boolean useErrorApkCert) {
        mImpl.setUseErrorApkCert(useErrorApkCert);
        return this;
    }

    @Override
    public String getOAID() {
        if (mImpl != null) {
            return mImpl.getOAID();
        }
        return "";
    }

    @Deprecated
    @Override
    public String getVAID() {
        if (mImpl != null) {
            return mImpl.getVAID();
        }
        return "";
    }

    @Override
    public void init(String pkgName, OnAppIdsUpdater updater) {
        mImpl.init(pkgName, updater);
    }

    @Override
    public void init(String pkgName, boolean errorApkCert, OnAppIdsUpdater updater) {
        mImpl.init(pkgName, errorApkCert, updater);
    }

}
