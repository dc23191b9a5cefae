/*
 * Preference whose reads and writes all go through a ProviderStorage for the given set name.
 */
package com.ralbetec.jalnoren.persist.core.sp;

public final class ProviderSharePreference extends BaseSharePreference {
    public final ProviderStorage storage;

    public ProviderSharePreference(String spName) {
        storage = new ProviderStorage(spName);
    }


    @Override
    public final SpStorage getStorage() {
        return storage;
    }

}
