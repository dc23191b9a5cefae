/*
 * Around closure for addActivity: run unpacks the state array in the order addActivity builds it
 * (helper, name, join point), calls the real body and returns null.
 */
package com.ralbetec.jalnoren.base.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppForegroundHelper$AjcClosure1 extends AroundClosure {
    public AppForegroundHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppForegroundHelper.addActivity_aroundBody0(((AppForegroundHelper) state[0]), ((String) state[1]), ((JoinPoint) state[2]) );
        return null;
    }
}
