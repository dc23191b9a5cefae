/*
 * Runnable that delivers a list: when run, it dismisses the holder's dialog if one is present,
 * then passes the stored list unchanged to the holder's consumer.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description:list的发送
 */
public final class ListDeliveryTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ListDeliveryHolder holder;
    public final List list;

    public ListDeliveryTask(ListDeliveryHolder holder, List list) {
        this.holder = holder;
        this.list = list;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dismissal comes first, so the consumer runs with no dialog showing; a null dialog is
        // skipped, while a null consumer would throw.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        holder.consumer.accept(list);
    }
}
