package com.ralbetec.android.account.ordercenter.bean;

import java.util.List;

/**
 * 用户已购买的媒体（Pay/GetMyPayIDList 的返回）。The items are kept as the server sends them;
 * no caller reads their fields yet.
 */
public class UserMediaPayServerListBean {

    private List<Object> list;

    public List<Object> getList() {
        return list;
    }
}
