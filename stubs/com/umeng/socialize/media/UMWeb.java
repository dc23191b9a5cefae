// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb extends UMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
