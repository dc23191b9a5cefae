/*
 * Callbacks for one fetch flow, keyed by target: success carries the bean and token, while failure
 * or refusal carries a message.
 */
package com.ralbetec.android.information_sharing.interfaces;

import com.ralbetec.android.information_sharing.bean.InformationShareBean;

public interface IProcessCallBack {
    void fetchInfoSuccess(String target, InformationShareBean informationShareBean, String token);

    void fetchInfoFail(String target, String msg);
    void refuse(String target, String msg);
}
