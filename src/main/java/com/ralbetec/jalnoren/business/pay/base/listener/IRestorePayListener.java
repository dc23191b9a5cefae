/*
 * Reports one of three outcomes of a restore request: success, no data, or failure.
 */
package com.ralbetec.jalnoren.business.pay.base.listener;

public interface IRestorePayListener {
    void success();

    void noData();
    void failure();
}
