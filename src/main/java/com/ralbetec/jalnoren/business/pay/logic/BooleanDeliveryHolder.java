package com.ralbetec.jalnoren.business.pay.logic;

import android.app.Dialog;

import androidx.core.util.Consumer;

/**
 * What a BooleanDeliveryTask delivers to: the loading dialog to close (may be null) and the
 * caller's consumer of the result.
 */
public final class BooleanDeliveryHolder {
    public final Dialog dialog;
    public final Consumer<Boolean> consumer;

    public BooleanDeliveryHolder(Dialog dialog, Consumer<Boolean> consumer) {
        this.dialog = dialog;
        this.consumer = consumer;
    }
}
