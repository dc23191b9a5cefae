/*
 * Receives either a list of WeMediaBean on success or a request code and message on failure.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

import com.ralbetec.jalnoren.membercenter.core.bean.WeMediaBean;

import java.util.List;

public interface IWeMediaGetDataListener {
    void success(List<WeMediaBean> data);
    void fail(int reqCode, String errMsg);
}
