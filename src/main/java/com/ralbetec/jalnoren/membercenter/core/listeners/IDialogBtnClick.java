/*
 * Receives a dialog's three button outcomes: commit, cancel and close.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

public interface IDialogBtnClick {
    void commit();

    void cancel();

    void close();
}
