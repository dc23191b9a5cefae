/*
 * Delivers the fetched share-sign app info through a single onResult call.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.ShareSignAppInfo;

public interface IShareSignAppCallBack {

    void onResult(ShareSignAppInfo info);
}
