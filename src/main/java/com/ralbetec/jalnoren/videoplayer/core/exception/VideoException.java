/*
 * An unchecked exception that carries playback error context: a numeric error code, plus an
 * optional video id, album id, definition, policy id and free-form extra text. Each constructor
 * fills in more of these fields than the one before it. Any field a constructor does not take
 * keeps its Java default of 0 or null, and callers can fill it in later through the setters.
 */
package com.ralbetec.jalnoren.videoplayer.core.exception;

public class VideoException extends RuntimeException {
    /**
     * Stays 0 when the message-only constructor is used, so 0 cannot tell "no code given" apart
     * from a real code of 0.
     */
    private int errorCode;
    private String policyId;
    private int videoId;
    private String albumId;
    private int definition;
    private String extra;

    public VideoException(String message) {
        super(message);
    }

    public VideoException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public VideoException(String message, int errorCode, int videoId) {
        super(message);
        this.errorCode = errorCode;
        this.videoId = videoId;
    }

    public VideoException(String message, int errorCode, int videoId, int definition) {
        super(message);
        this.errorCode = errorCode;
        this.videoId = videoId;
        this.definition = definition;
    }

    /**
     * The only constructor that sets albumId and extra; no constructor takes a policyId.
     */
    public VideoException(String message, int errorCode, int videoId, String albumId, int definition, String extra) {
        super(message);
        this.errorCode = errorCode;
        this.videoId = videoId;
        this.albumId = albumId;
        this.definition = definition;
        this.extra = extra;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getPolicyId() {
        return policyId;
    }

    /**
     * The only way policyId gets a value; until this is called, getPolicyId returns null.
     */
    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
