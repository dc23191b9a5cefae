/*
 * Holds shared member center state in a lazily created singleton whose only field is an
 * initialized flag, which starts false.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

public final class MemberCenterState {

    public static volatile MemberCenterState instance;

    public boolean initialized = false;

    public static MemberCenterState getInstance() {
        if (instance == null) {
            // The volatile field and the second null check under the lock keep two threads from
            // each creating an instance.
            synchronized (MemberCenterState.class) {
                if (instance == null) {
                    instance = new MemberCenterState();
                }
            }
        }
        return instance;
    }

}
