package com.ralbetec.jalnoren.persist.core.sp;

public final class MmkvSharePreference2 extends BaseSharePreference {

    public final SpPersistManager storage;

    public MmkvSharePreference2(String spName) {
        storage = new SpPersistManager(spName);
    }

    /**
     * Never commits, so useCommit() returns a commitHelper on this storage instead of this.
     */
    @Override
    public final boolean shouldCommit() {
        return false;
    }

    @Override
    public final SpStorage getStorage() {
        return storage;
    }
}
