/*
 * Groups four integer error codes: network, timeout, no fill and closed.
 */
package com.jalnoren.plugin.babybusad.base;

public class WeMediaConst {

    public interface ErrorCodes {
        int errorNetwork = 10002;
        int errorTimeout = 10009;
        int errorNoFill = 10007;
        int errorClosed = 10010;
    }
}
