/*
 * Reports, as one boolean, whether removing a share-sign app login succeeded.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

public interface IRemoveShareSignAppCallBack {

    void removeShareSignApp(boolean isSuccess);
}
