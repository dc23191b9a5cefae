/*
 * Around closure for isAppOnForeground: run passes state slots 0 and 1 (helper, join point) to the
 * body and boxes its boolean with Conversions.booleanObject, which isAppOnForeground unboxes
 * again.
 */
package com.ralbetec.jalnoren.base.manager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AppForegroundHelper$AjcClosure5 extends AroundClosure {
    public AppForegroundHelper$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(AppForegroundHelper.isAppOnForeground_aroundBody4(((AppForegroundHelper) state[0]), ((JoinPoint) state[1]) ));
    }
}
