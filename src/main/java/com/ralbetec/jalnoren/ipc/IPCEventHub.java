/*
 * Empty type whose package-private constructor limits creation to this package.
 */
package com.ralbetec.jalnoren.ipc;

/**
 * @描述: 事件中心
 */
public class IPCEventHub {
    IPCEventHub(){

    }
}
