/*
 * No members; the package-private constructor restricts creation to this package.
 */
package com.ralbetec.jalnoren.ipc;

public class IPCManager {
    IPCManager(){

    }

}
