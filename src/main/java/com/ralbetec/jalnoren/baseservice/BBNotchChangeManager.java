/*
 * Rebroadcasts notch inset updates through forEachListener to registered INotchChangeListener
 * listeners; the manager implements that interface itself, so an onNotchUpdate call on the shared
 * instance forwards the four values unchanged.
 */
package com.ralbetec.jalnoren.baseservice;

import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeListener;
import com.ralbetec.jalnoren.baseservice.template.BaseLifecycleManager;

public class BBNotchChangeManager extends BaseLifecycleManager<INotchChangeListener> implements INotchChangeListener {

    private static BBNotchChangeManager INSTANCE = new BBNotchChangeManager();

    public static BBNotchChangeManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onNotchUpdate(final int left, final int top, final int right, final int bottom) {
        forEachListener(new Callback<INotchChangeListener>() {
            @Override
            public boolean onResult(INotchChangeListener listener) {
                listener.onNotchUpdate(left, top, right, bottom);
                return false;
            }
        });
    }
}
