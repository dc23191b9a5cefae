// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.media;

/**
 * What the media to share have in common: a thumbnail, a title and a description.
 */
public abstract class UMediaObject {

    protected UMImage thumb;
    protected String title;
    protected String description;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
