package com.ralbetec.jalnoren.business.pay.logic;

import android.app.Dialog;

import androidx.core.util.Consumer;

import java.util.List;

/**
 * What a ListDeliveryTask delivers to: the loading dialog to close (may be null) and the caller's
 * consumer of the list.
 */
public final class ListDeliveryHolder {
    public final Dialog dialog;
    public final Consumer consumer;

    public ListDeliveryHolder(Dialog dialog, Consumer<? extends List> consumer) {
        this.dialog = dialog;
        this.consumer = consumer;
    }
}
