/*
 * Wraps the body of MemberCenterPao.toMemberCenter(String) so the IPC interceptor can run it
 * inside its around advice.
 */
package com.jalnoren.plugins.pao;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MemberCenterPao$AjcClosure1 extends AroundClosure {
    public MemberCenterPao$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 holds the JSON string and slot 1 the join point, matching the array built in
        // toMemberCenter; the void body yields null.
        MemberCenterPao.toMemberCenterBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
