/*
 * Wraps a list of LoginDeviceInfoBean entries behind one getter and setter pair, with no checks.
 */
package com.ralbetec.android.account.base.bean;

import java.util.List;

public class LoginDeviceInfoList {
    private List<LoginDeviceInfoBean> deviceList;

    public List<LoginDeviceInfoBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<LoginDeviceInfoBean> deviceList) {
        this.deviceList = deviceList;
    }
}
