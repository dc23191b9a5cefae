/*
 * Runnable that reports a Boolean result: when run, it dismisses the holder's dialog if one is
 * set, then passes the stored result, which may be null, to the holder's consumer.
 */
package com.ralbetec.jalnoren.business.pay.logic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BooleanDeliveryTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BooleanDeliveryHolder holder;
    public final Boolean result;

    public BooleanDeliveryTask(BooleanDeliveryHolder holder, Boolean result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is optional, but holder.consumer must be non-null or run throws a
        // NullPointerException.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        holder.consumer.accept(this.result);
    }
}
