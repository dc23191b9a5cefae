/*
 * Plays one raw sound resource at a time through a single shared MediaPlayer and remembers which
 * resource id it holds. playEffect releases the previous player before it creates a new one.
 * Pause, resume and destroy act on whichever player is current. The id field and isPlaying
 * together decide whether a repeated request is skipped. Every public method first offers its call
 * to the patch proxy and returns the proxy's result when it is supported.
 */
package com.ralbetec.jalnoren.verify.base.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public class SoundUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The current player. It is null before the first effect and after releaseEffect or onDestroy.
     */
    private MediaPlayer mPlayer;

    /**
     * Resource id of the last effect requested. playEffect only stores positive ids, and onDestroy
     * resets it to 0.
     */
    private int id;

    private SoundUtil() {
    }

    public static SoundUtil get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()",
                new Class[0], SoundUtil.class);
        if (result.isSupported) {
            return (SoundUtil) result.result;
        }
        // Holder's static field is initialized when Holder is first used, so the instance is
        // created lazily by class loading without an explicit lock.
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final SoundUtil INSTANCE = new SoundUtil();

        private Holder() {
        }
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isPlaying()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onPause()", new Class[0],
                void.class).isSupported) {
            return;
        }
        try {
            if (mPlayer != null) {
                mPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0],
                void.class).isSupported) {
            return;
        }
        try {
            // Resuming continues the paused player from the position where it stopped.
            if (mPlayer != null&&id>=0){
                mPlayer.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // The player is copied to a local and the fields are cleared at once. A playEffect that
        // arrives right after this therefore starts a fresh player, while the old one is stopped
        // and released inside the task handed to ThreadManager.run.
        final MediaPlayer player = mPlayer;
        if (player != null) {
            mPlayer = null;
            id = 0;
        }
        // The lambda captures the local player, not mPlayer, so it never touches a player created
        // after onDestroy. When there was no player, it does nothing.
        ThreadManager.run(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$onDestroy$0()",
                    new Class[0], void.class).isSupported) {
                return;
            }
            try {
                if (player != null) {
                    player.stop();
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void playSound(Context context, int soundId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(soundId)}, this, changeQuickRedirect, false,
                "playSound(Context,int)", new Class[]{Context.class, int.class}, void.class).isSupported) {
            return;
        }
        if (soundId > 0) {
            // Ids of 0 or below are dropped here and again in playEffect. The player is created
            // with the application context, not the passed context.
            playEffect(soundId, context.getApplicationContext());
        }
    }



    public void releaseEffect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "releaseEffect()", new Class[0],
                void.class).isSupported) {
            return;
        }
        try {
            // Stops and releases the player before nulling it. id is kept, so afterwards isPlaying
            // is false and the next playEffect with the same id creates a new player.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEffect(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "playEffect(int)",
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Uses the context from BBHelper.getAppContext for callers that have no Context of their
        // own.
        playEffect(id, BBHelper.getAppContext());
    }

    public void playEffect(int id, Context context) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), context}, this, changeQuickRedirect, false,
                "playEffect(int,Context)", new Class[]{int.class, Context.class}, void.class).isSupported) {
            return;
        }
        if (id <= 0) {
            return;
        }
        try {
            // Example: playEffect(5) while resource 5 is still playing returns here. playEffect(5)
            // after it has finished, or playEffect(7), falls through and replaces the player.
            if (this.id == id && isPlaying()) {
                return;
            }
            this.releaseEffect();
            // id is stored before create runs. If MediaPlayer.create returns null or start throws,
            // the exception is printed and swallowed, with id already holding the new value.
            this.id = id;
            mPlayer = MediaPlayer.create(context, id);
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void playRefreshSound(Context context) {
    }

    public void playRightSound(Context context) {
    }

    public void playWrongSound(Context context) {
    }

    public void playCloseSound(Context context) {
    }

}
