/*
 * Around closure for removeActivity: run casts state slots 0 to 2 as helper, activity name and
 * join point, matching removeActivity's array, and returns null because the body is void.
 */
package com.ralbetec.jalnoren.base.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppForegroundHelper$AjcClosure3 extends AroundClosure {
    public AppForegroundHelper$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppForegroundHelper.removeActivity_aroundBody2(((AppForegroundHelper) state[0]), ((String) state[1]), ((JoinPoint) state[2]) );
        return null;
    }
}
