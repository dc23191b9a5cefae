/*
 * Stand-in for the Lancet hook library's This (me.ele.lancet.base), beside Origin: in a woven hook,
 * This.get() is the object the wrapped call was made on. No plugin weaves this build, so a direct
 * call has no such object.
 */
package me.ele.lancet.base;

public final class This {
    private This() {
    }

    public static Object get() {
        throw new IllegalStateException("Lancet hook called without weaving");
    }
}
