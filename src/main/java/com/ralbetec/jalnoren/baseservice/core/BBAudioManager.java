/*
 * Shares one audio-focus request across app components. requestAudioFocus asks the system
 * AudioManager for music-stream focus with this object as the listener, and system focus changes
 * are fanned out to registered OnAudioFocusChangeListeners as pause or resume. hasFocused caches
 * whether focus is held, so repeated requests return without asking the system; it is cleared on
 * loss or abandonFocus. If the AudioManager could not be obtained, add, remove, request and
 * abandon do nothing, and requestAudioFocus returns false. Listeners live in a
 * CopyOnWriteArrayList so they can change while a dispatch loop iterates.
 */
package com.ralbetec.jalnoren.baseservice.core;

import android.content.Context;
import android.media.AudioManager;

import com.ralbetec.jalnoren.base.BBHelper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音频管理类
 */
public class BBAudioManager implements AudioManager.OnAudioFocusChangeListener {
    private static BBAudioManager INSTANCE = new BBAudioManager();
    AudioManager mAudioManager;
    CopyOnWriteArrayList<OnAudioFocusChangeListener> audioFocusChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * Last known focus state, set from the request result and from focus callbacks.
     */
    boolean hasFocused;

    private BBAudioManager() {
        try {
            // Throwable is caught so a failed lookup leaves mAudioManager null, which enable()
            // reports, instead of breaking singleton creation.
            mAudioManager = (AudioManager) BBHelper.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private boolean enable() {
        return mAudioManager != null;
    }

    public static BBAudioManager getInstance() {
        return INSTANCE;
    }


    private void pause() {
        // Returns early when no listeners are registered; each listener call is wrapped so one
        // that throws does not stop the rest.
        if (audioFocusChangeListeners != null && audioFocusChangeListeners.size() == 0) return;
        try {
            for (OnAudioFocusChangeListener audioFocusChangeListener : audioFocusChangeListeners) {
                if (null != audioFocusChangeListener) {
                    try {
                        audioFocusChangeListener.onMusicPause();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {

        }

    }


    private void resume() {
        if (audioFocusChangeListeners != null && audioFocusChangeListeners.size() == 0) return;
        try {
            for (OnAudioFocusChangeListener audioFocusChangeListener : audioFocusChangeListeners) {
                if (null != audioFocusChangeListener) {
                    try {
                        audioFocusChangeListener.onMusicResume();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void abandonFocus() {
        if (!enable()) return;
        try {
            mAudioManager.abandonAudioFocus(this);
            // Clearing the flag makes the next requestAudioFocus ask the system again instead of
            // returning the cached true.
            hasFocused = false;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void addListener(OnAudioFocusChangeListener listener) {
        if (!enable()) return;
        if (null == listener) return;
        // Null listeners and duplicates are ignored, so a listener is notified at most once per
        // change.
        if (!audioFocusChangeListeners.contains(listener)) {
            audioFocusChangeListeners.add(listener);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient gains both resume, and permanent and transient losses both
        // pause; any other focus code takes no action.
        switch (focusChange) {
            // audioFocus 焦点管理
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                hasFocused = true;
                //长期拿到焦点 || 短暂拿到焦点
                resume();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //长期丢失焦点 || 短暂性丢失焦点
                pause();
                // The flag is cleared only after the pause listeners have been notified.
                hasFocused = false;
                break;
        }
    }


    public void removeListener(OnAudioFocusChangeListener listener) {
        if (!enable()) return;
        if (null == listener) return;
        audioFocusChangeListeners.remove(listener);
    }


    public boolean requestAudioFocus() {
        if (!enable()) return false;
        // A cached true returns immediately without contacting the system.
        if (hasFocused) {
            return true;
        }
        try {
            // Asks for permanent gain on STREAM_MUSIC; any result other than
            // AUDIOFOCUS_REQUEST_GRANTED returns false.
            int focusResult = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            hasFocused = (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
            return hasFocused;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * onMusicPause fires on any handled loss of focus, and onMusicResume on any handled gain.
     */
    public interface OnAudioFocusChangeListener {
        void onMusicPause();

        void onMusicResume();
    }
}
