/*
 * Empty generic type; only classes in this package can construct it.
 */
package com.ralbetec.jalnoren.ipc;

public class IPCEventBuilder<T> {
    IPCEventBuilder(){
        
    }
}
