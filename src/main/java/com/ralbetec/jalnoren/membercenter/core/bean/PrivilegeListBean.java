/*
 * Describes one privilege entry: a remote image, title and tag, an optional local image resource
 * with width and height, a video url and a config id. getLocalVideoPath maps the video url to a
 * file under a member_center folder in the app's external files directory, named after the url's
 * last path segment. The local image fields start at -1 and configID at 0 until set.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

public class PrivilegeListBean {
    private String image;
    private String title;
    private String tag;
    private int localImageResId = -1;
    private int localImageW = -1;
    private int localImageH = -1;
    private String video;
    private long configID = 0;


    /**
     * Returns "" when no video is set. Otherwise, a video of "a/b/clip.mp4" gives "<external files
     * dir>/member_center/clip.mp4". A value with no '/' has lastIndexOf -1, so substring(0) keeps
     * the whole string; a value ending in '/' gives an empty name, leaving just the folder path.
     */
    public String getLocalVideoPath() {
        if (TextUtils.isEmpty(video)) {
            return "";
        }
        // getExternalFilesDir(null) can return null when shared storage is unavailable, and
        // StringBuilder then appends the text "null" in place of the directory.
        StringBuilder builder = new StringBuilder()
                .append(BBModuleManager.getContext().getExternalFilesDir(null))
                .append("/member_center/");
        // file name is the part of the video url after the last '/'
        String path = "";
        // If anything here throws, path stays "" and the method still returns the folder path
        // rather than failing.
        try {
            MemberCenterLogTag.INSTANCE.showLog("path = " + video);
            int lastIndexOf = video.lastIndexOf("/");
            path = video.substring(lastIndexOf + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.append(path).toString();
    }

    public PrivilegeListBean() {
    }

    public PrivilegeListBean(String image, String title, String tag) {
        this.image = image;
        this.title = title;
        this.tag = tag;
    }

    public long getConfigID() {
        return configID;
    }

    public String getImage() {
        return image;
    }

    public int getLocalImageH() {
        return localImageH;
    }

    public int getLocalImageResId() {
        return localImageResId;
    }

    public int getLocalImageW() {
        return localImageW;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public void setConfigID(long configID) {
        this.configID = configID;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocalImageH(int localImageH) {
        this.localImageH = localImageH;
    }

    public void setLocalImageResId(int localImageResId) {
        this.localImageResId = localImageResId;
    }

    public void setLocalImageW(int localImageW) {
        this.localImageW = localImageW;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
