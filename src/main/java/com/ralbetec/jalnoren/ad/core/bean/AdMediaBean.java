/*
 * Describes the media item an ad is shown alongside: whether it is video or audio, plus the id and
 * name of its album and of the single item. It is a mutable value object: the constructor sets
 * every field and setters can replace any of them.
 */
package com.ralbetec.jalnoren.ad.core.bean;

public class AdMediaBean {
    private int type;
    private String albumId;
    private String albumName;
    private String singleId;
    private String singleName;

    /**
     * Integer type codes; getTypeString maps them to the string forms declared next.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final String TYPE_VIDEO_STRING = "video";
    public static final String TYPE_AUDIO_STRING = "audio";

    public AdMediaBean(int type, String albumId, String albumName, String singleId, String singleName) {
        this.type = type;
        this.albumId = albumId;
        this.albumName = albumName;
        this.singleId = singleId;
        this.singleName = singleName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getSingleId() {
        return singleId;
    }

    public String getSingleName() {
        return singleName;
    }

    public int getType() {
        return type;
    }

    /**
     * Only 0 (TYPE_VIDEO) gives video; 1 and any other value, such as 2 or -1, give audio.
     */
    public String getTypeString() {
        return type == 0 ? TYPE_VIDEO_STRING : TYPE_AUDIO_STRING;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setSingleId(String singleId) {
        this.singleId = singleId;
    }

    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AdMediaBean{" +
                "type=" + type +
                ", albumId='" + albumId + '\'' +
                ", albumName='" + albumName + '\'' +
                ", singleId='" + singleId + '\'' +
                ", singleName='" + singleName + '\'' +
                '}';
    }
}
