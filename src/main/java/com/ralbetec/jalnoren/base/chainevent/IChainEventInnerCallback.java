/*
 * Extends the chain-event callback with access to an Activity.
 */
package com.ralbetec.jalnoren.base.chainevent;

import android.app.Activity;

public interface IChainEventInnerCallback extends IChainEventCallback {
    Activity getActivity();
}
