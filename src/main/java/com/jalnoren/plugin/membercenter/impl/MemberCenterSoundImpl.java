/*
 * Implements the member-center sound interface by passing every call to the shared MediaPlayerUtil
 * instance, except the no-network cue, which goes to BBCommonHelp.
 */
package com.jalnoren.plugin.membercenter.impl;

import com.jalnoren.utils.BBCommonHelp;
import com.jalnoren.utils.MediaPlayerUtil;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterSound;

import java.io.IOException;

/**
 * 功能：会员中心播放音效
 */
public class MemberCenterSoundImpl implements IMemberCenterSound {

    @Override
    public void pauseSound(int index) {
        MediaPlayerUtil.getInstance().pauseSound(index);
    }

    @Override
    public int playSound(String path, boolean isLoop) {
        try {
            return MediaPlayerUtil.getInstance().playSound(path, isLoop);
        } catch (IOException e) {
            // The interface method declares no checked exception, so an IOException from the
            // player is wrapped and rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void playNoNet() {
        BBCommonHelp.INSTANCE.playNoNet();
    }

    @Override
    public void onDestroySound() {
        MediaPlayerUtil.getInstance().onDestory();
    }

}
