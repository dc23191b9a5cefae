/*
 * Asked to display a QR code for the given URL string.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

public interface IShowQrCodeListener {
    void show(String url);
}
