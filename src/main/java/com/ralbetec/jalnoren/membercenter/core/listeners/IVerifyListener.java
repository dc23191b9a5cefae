/*
 * Verification callback whose default verifyCancel forwards to verifyFailure unless an
 * implementation overrides it.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

public interface IVerifyListener {
    void verifySuccessful();

    default void verifyCancel(){
        verifyFailure(false);
    }

    void verifyFailure(boolean isCancel);
}
