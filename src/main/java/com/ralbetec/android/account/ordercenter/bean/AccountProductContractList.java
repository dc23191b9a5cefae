package com.ralbetec.android.account.ordercenter.bean;

import java.util.List;

/**
 * 账户产品签约列表（PayClient/GetAccountProductContract 的返回）。
 */
public class AccountProductContractList {

    private List<AccountProductContract> subscribeList;

    public List<AccountProductContract> getSubscribeList() {
        return subscribeList;
    }
}
