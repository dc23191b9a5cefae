// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.shareboard;

/**
 * One button of the share board.
 */
public class SnsPlatform {

    /**
     * The button's label.
     */
    public String mShowWord;

    public SnsPlatform(String showWord) {
        this.mShowWord = showWord;
    }
}
