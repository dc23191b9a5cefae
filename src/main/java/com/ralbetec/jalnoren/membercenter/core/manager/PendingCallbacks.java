/*
 * Plain holder with two lists of PendingEntry and a Runnable slot; each entry pairs a callback
 * with the PendingCallbacks it belongs to.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.membercenter.core.main.widget.MemberWidgetCallback;

import java.util.ArrayList;

public final class PendingCallbacks {

    public final ArrayList<PendingEntry> entries = new ArrayList<>();
    public final ArrayList<PendingEntry> listeners = new ArrayList<>();
    public Runnable finishTask;

    /**
     * 保存回调及其所属的 PendingCallbacks
     */
    public static final class PendingEntry {
        public Callback2 callback;
        public PendingCallbacks owner;

        /**
         * The MemberWidgetCallback argument is stored in a Callback2 field, so that type must
         * implement the empty Callback2 interface.
         */
        public PendingEntry(MemberWidgetCallback callback, PendingCallbacks owner) {
            this.callback = callback;
            this.owner = owner;
        }
    }

    public interface Callback2 {
    }
}
