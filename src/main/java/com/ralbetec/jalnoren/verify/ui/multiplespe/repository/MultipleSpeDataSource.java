/*
 * Supplies the number array by reading it from the VerifyResourceManager config.
 */
package com.ralbetec.jalnoren.verify.ui.multiplespe.repository;

import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

public class MultipleSpeDataSource implements VerifyDataSource {

    private final IVerifyResConfig config;

    public MultipleSpeDataSource() {
        // The config reference is captured once here, and getNumberArray asks that same object on
        // every call.
        config = VerifyResourceManager.getConfig();
    }

    @Override
    public int[] getNumberArray() {
        return config.getNumberArray();
    }
}
