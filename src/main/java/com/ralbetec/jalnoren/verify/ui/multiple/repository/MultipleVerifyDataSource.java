/*
 * Forwards getNumberArray to the IVerifyResConfig passed to the constructor, so each call reads
 * the config again and no array is kept here.
 */
package com.ralbetec.jalnoren.verify.ui.multiple.repository;

import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;

public class MultipleVerifyDataSource implements VerifyDataSource {

    public final IVerifyResConfig config;

    public MultipleVerifyDataSource(IVerifyResConfig config) {
        this.config = config;
    }

    @Override
    public int[] getNumberArray() {
        return this.config.getNumberArray();
    }
}
