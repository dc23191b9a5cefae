/*
 * Sound playback hooks; the id returned by playSound is the one pauseSound takes.
 */
package com.ralbetec.jalnoren.membercenter.api;

public interface IMemberCenterSound {
    int playSound(String url,boolean loop);

    void pauseSound(int id);

    void playNoNet();

    void onDestroySound();
}
