/*
 * A dialog dismiss listener whose callback is empty, so a dismissal has no side effects.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.content.DialogInterface;

public final class PayConfirmDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
