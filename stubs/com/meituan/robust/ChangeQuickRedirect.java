/*
 * Stand-in for the Robust hot-fix runtime (com.meituan.robust), which no registry serves.
 * A patch is a ChangeQuickRedirect set into a class's changeQuickRedirect field; nothing here
 * installs one, so every method runs its own body.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodSignature, Object[] args);

    Object accessDispatch(String methodSignature, Object[] args);
}
