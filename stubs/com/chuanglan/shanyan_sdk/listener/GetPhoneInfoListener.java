// Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's calls. It
// answers as a device on which one-key login is unavailable: every request fails through its
// callback.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
