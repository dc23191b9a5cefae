/*
 * Lazily resolves the T implementation registered in AppModuleManager under getModuleName(), and
 * returns getDefaultModule() whenever none is found.
 */
package com.ralbetec.jalnoren.baseservice.template;

import com.ralbetec.jalnoren.baseservice.AppModuleManager;

public abstract class BaseManagerTemplate<T> {
    private T impl;
    private boolean hasInit = false;

    public BaseManagerTemplate() {
    }

    public abstract String getModuleName();

    public abstract T getDefaultModule();

    public T getImpl() {
        // While lookups find nothing and the SDK is not initialized, hasInit stays false and each
        // call retries; after SDK init a miss is final and the default is returned from then on.
        if (this.impl == null && !this.hasInit) {
            synchronized(this) {
                if (this.impl != null) {
                    return this.impl;
                }

                try {
                    this.impl = (T) AppModuleManager.get().getModule(this.getModuleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (this.impl != null || AppModuleManager.get().hasInitSDK()) {
                    this.hasInit = true;
                }
            }
        }

        return this.impl == null ? this.getDefaultModule() : this.impl;
    }

}
