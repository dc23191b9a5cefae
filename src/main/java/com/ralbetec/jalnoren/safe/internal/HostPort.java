/*
 * Immutable pairing of a host name with a port number.
 */
package com.ralbetec.jalnoren.safe.internal;

@SuppressWarnings({"unused", "ClassHasNoToStringMethod"}) public final class HostPort {
    public final String host;
    public final int port;

    public HostPort(String host, int port) {this.host = host;this.port = port;}
}
