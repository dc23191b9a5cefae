/*
 * Signals that removing a login device succeeded; errors use inherited ICallBack methods.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

public interface IRemoveDeviceInfoCallBack extends ICallBack {

    void removeDeviceInfoSuccess();

}
