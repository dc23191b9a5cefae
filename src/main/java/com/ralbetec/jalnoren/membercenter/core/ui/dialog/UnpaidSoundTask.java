/*
 * Playback callback: when SoundManager calls onFinished, it logs that the downloaded audio failed
 * and plays the unpaid-reminder sound bundled with the app instead. The request is tagged, tied to
 * MemberCenterActivity and set to release when focus is lost. If play throws, the stack trace is
 * printed and the request is released.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.UnpaidReminderManager;
import com.ralbetec.jalnoren.membercenter.utils.SoundManager;

import java.util.concurrent.ConcurrentHashMap;

public final class UnpaidSoundTask extends SoundManager.PlayCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final /* synthetic */ UnPayRemindDialog owner;

    @Override
    public void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        UnpaidReminderManager.getInstance().log("下载音频播放失败，播放本地音频");
        ConcurrentHashMap<Integer, SoundManager.SoundRequest> playerMap = SoundManager.playerMap;
        // Fall back to the sound bundled with the app.
        SoundManager.SoundRequest player = new SoundManager.SoundRequest();
        // A raw resource bundled with the app, so this fallback needs no download.
        player.soundId = R.raw.member_center_unpay_exposure_sound;
        player.tag = "UN_PAY_REMIND";
        player.activityName = MemberCenterActivity.class.getName();
        player.releaseOnLoseFocus = true;
        try {
            player.play();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    public UnpaidSoundTask(final UnPayRemindDialog unPayRemindDialog) {
        super();
        this.owner = unPayRemindDialog;
    }
}
