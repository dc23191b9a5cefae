/*
 * Stand-in for the Lancet hook library (me.ele.lancet.base), which no registry serves. The Lancet
 * build plugin replaces Origin.call() in a hook with the call the hook wraps; no plugin weaves this
 * build, so the hooks stay inert and a direct call has no original to run.
 */
package me.ele.lancet.base;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        throw new IllegalStateException("Lancet hook called without weaving");
    }
}
