/*
 * A data source whose number array is always empty and whose other behaviour comes from the
 * interface.
 */
package com.ralbetec.jalnoren.verify.ui.password.ui;

import com.ralbetec.jalnoren.verify.base.data.repository.VerifyDataSource;

public class DefaultVerifyDataSource implements VerifyDataSource {
    @Override
    public int[] getNumberArray() {
        return new int[0];
    }
}
