/**
 * The start as a launcher tap runs it (StartApp, the start tests): without Robolectric's Conscrypt
 * provider, as on the tests of the downloads, so that the downloads the start makes over TLS (the
 * start-up material, the voice pack, the self-media pictures) are answered by the stand-in
 * server's JDK TLS, which fails its handshakes under Conscrypt's EC parameters.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.jalnoren.start;

import org.robolectric.annotation.ConscryptMode;
