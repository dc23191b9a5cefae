/*
 * Reports sound playback states: start, normal completion, interruption and error.
 */
package com.ralbetec.jalnoren.membercenter.core.listeners;

public interface IPlaySoundStateChangeListener {
    void playStart();

    void playComplete();

    void playInterrupt();

    void playError();
}
