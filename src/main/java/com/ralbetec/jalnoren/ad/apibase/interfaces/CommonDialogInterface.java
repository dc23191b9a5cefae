package com.ralbetec.jalnoren.ad.apibase.interfaces;

/**
 * Answer of the SDK's confirm dialog (CommonDialogUtil): confirmed, cancelled, or dismissed.
 */
public interface CommonDialogInterface {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
