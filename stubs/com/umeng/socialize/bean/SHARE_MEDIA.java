// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("朋友圈"),
    QQ("QQ"),
    QZONE("QQ空间"),
    SINA("新浪微博"),
    FACEBOOK("Facebook"),
    TWITTER("Twitter"),
    MORE("更多");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /**
     * The label of this platform on the share board.
     */
    public String getShowWord() {
        return showWord;
    }
}
