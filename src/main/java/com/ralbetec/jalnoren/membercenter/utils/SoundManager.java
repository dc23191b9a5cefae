/*
 * Plays short sound clips and one looping background track, and keeps both in step with activity
 * and app foreground changes. When a SoundRequest plays, it registers itself in playerMap under
 * its soundId, builds its MediaPlayer on a worker thread, and removes itself and frees the player
 * on completion, error or release. The lifecycle and foreground listeners walk playerMap to resume
 * paused requests and release requests flagged releaseOnLoseFocus, and they pause or restart
 * bgmPlayer for activities listed in pausePlayActivities. bgmPlayer is guarded by the SoundManager
 * class lock, while each request guards its own player and released flag with its own monitor.
 * Most methods first consult PatchProxy and return early when it reports isSupported.
 */
package com.ralbetec.jalnoren.membercenter.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SoundManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the live requests keyed by soundId, with at most one request per id because play()
     * overwrites any existing entry. Every loop copies the key set first so entries can be removed
     * mid-loop, and it re-checks each lookup for null because the entry may already be gone.
     */
    public static final ConcurrentHashMap<Integer, SoundRequest> playerMap = new ConcurrentHashMap<>();
    /**
     * Iterated at play start, completion, error and interruption. Copy-on-write iteration works on
     * a snapshot, so the list can change during a loop without ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<PlayObserver> listeners = new CopyOnWriteArrayList<>();

    static {
        // Allocated but never stored.
        new CopyOnWriteArrayList<>();
    }

    /**
     * Class names, as returned by getClass().getName(), of activities tied to background music.
     * Pausing one of them pauses bgmPlayer, and resuming one restarts it through playBgm.
     */
    public static final ArrayList<String> pausePlayActivities = new ArrayList<>();
    /**
     * When true, resuming a listed activity leaves background music stopped. playBgm resets it to
     * false every time it runs.
     */
    public static boolean interruptEnabled = false;
    /**
     * The looping background player. It is null until playBgm creates one and null again after
     * releaseBgmPlayer, and it is read and written under the SoundManager class lock.
     */
    public static MediaPlayer bgmPlayer;
    /**
     * Activity callbacks that keep live requests and background music in step with the activity
     * currently being paused or resumed.
     */
    public static final IBBActivityLifecycle lifecycleListener = new IBBActivityLifecycle() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onActivityPaused(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityPaused(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            IBBActivityLifecycle.super.onActivityPaused(activity);
            String name = activity.getClass().getName();
            ArrayList arrayList = new ArrayList(SoundManager.playerMap.keySet());
            // This pass only logs each live request. No request is paused or released when an
            // activity pauses.
            for (Integer num : (ArrayList<Integer>) arrayList) {
                try {
                    SoundRequest soundRequest = SoundManager.playerMap.get(num);
                    if (soundRequest != null) {
                        SoundManager.logDebug("onActivityPause " + name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Background music is paused rather than released, so the resume path can start the
            // same player again from where it stopped.
            if (SoundManager.pausePlayActivities.contains(name)) {
                try {
                    // Locking on the class stops releaseBgmPlayer from clearing or freeing
                    // bgmPlayer between the null check and pause(). Failures such as an illegal
                    // player state are logged, not rethrown.
                    synchronized (SoundManager.class) {
                        if (SoundManager.bgmPlayer != null) {
                            SoundManager.bgmPlayer.pause();
                        }
                    }
                } catch (Throwable throwable) {
                    LogUtil.e(MemberCenterLogTag.INSTANCE.getTag(), throwable);
                }
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityResumed(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            IBBActivityLifecycle.super.onActivityResumed(activity);
            String name = activity.getClass().getName();
            ArrayList arrayList = new ArrayList(SoundManager.playerMap.keySet());
            for (Integer num : (ArrayList<Integer>) arrayList) {
                try {
                    SoundRequest soundRequest = SoundManager.playerMap.get(num);
                    if (soundRequest != null) {
                        SoundManager.logDebug("onActivityResume " + name);
                        // isForActivity is true when the request is bound to no activity or to
                        // exactly this one.
                        boolean isForActivity = soundRequest.isForActivity(name);
                        // A paused request resumes only in its own activity, or in any activity if
                        // it is unbound. A running request bound to another activity is released
                        // only when releaseOnLoseFocus is set: for example, a clip started in
                        // activity A with that flag stops once B resumes. A running request for
                        // this activity is left alone.
                        if (soundRequest.paused) {
                            if (isForActivity) {
                                SoundManager.logDebug("resume");
                                if (soundRequest.player != null) {
                                    soundRequest.player.start();
                                    // paused is cleared only after start() is called. If player is
                                    // still null because preparation has not finished, the request
                                    // stays paused.
                                    soundRequest.paused = false;
                                }
                            }
                        } else if (!isForActivity && soundRequest.releaseOnLoseFocus) {
                            SoundManager.logDebug("release");
                            // The entry is removed before release() so no other pass picks this
                            // request up while its player is being torn down.
                            SoundManager.playerMap.remove(Integer.valueOf(soundRequest.soundId));
                            soundRequest.release();
                            SoundManager.logDebug("callPlayInterrupt");
                            // Clearing completeCallback means this interrupted request never calls
                            // onFinished.
                            soundRequest.completeCallback = null;
                            Iterator it = SoundManager.listeners.iterator();
                            while (it.hasNext()) {
                                ((PlayObserver) it.next()).getClass();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Background music restarts only for listed activities and only while interruptEnabled
            // is false. playBgm then reuses the existing bgmPlayer or creates a new one.
            if (SoundManager.pausePlayActivities.contains(name) && !SoundManager.interruptEnabled) {
                SoundManager.playBgm();
            }
        }
    };
    /**
     * App-level callbacks. Coming to the foreground resumes every paused request whatever activity
     * it belongs to. Going to the background releases only requests with releaseOnLoseFocus and
     * leaves the others in the map. Process-level changes are ignored.
     */
    public static final ForegroundStateManager.ForegroundStateChangeListener foregroundListener = new ForegroundStateManager.ForegroundStateChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onAppForegroundStateChange(boolean isForeground) {
            if (PatchProxy.proxy(new Object[]{new Byte(isForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onAppForegroundStateChange(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (isForeground) {
                ArrayList arrayList = new ArrayList(SoundManager.playerMap.keySet());
                for (Integer num : (ArrayList<Integer>) arrayList) {
                    try {
                        SoundRequest soundRequest = SoundManager.playerMap.get(num);
                        if (soundRequest != null) {
                            SoundManager.logDebug("onAppForeground " + soundRequest.paused);
                            if (soundRequest.paused) {
                                SoundManager.logDebug("resume");
                                if (soundRequest.player != null) {
                                    soundRequest.player.start();
                                    soundRequest.paused = false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            ArrayList arrayList = new ArrayList(SoundManager.playerMap.keySet());
            for (Integer num : (ArrayList<Integer>) arrayList) {
                try {
                    SoundRequest soundRequest = SoundManager.playerMap.get(num);
                    // Requests without releaseOnLoseFocus survive backgrounding: their players are
                    // neither paused nor released here.
                    if (soundRequest != null && soundRequest.releaseOnLoseFocus) {
                        SoundManager.logDebug("onAppBackground isLoseFocusRelese");
                        SoundManager.logDebug("release");
                        SoundManager.playerMap.remove(Integer.valueOf(soundRequest.soundId));
                        soundRequest.release();
                        SoundManager.logDebug("callPlayInterrupt");
                        soundRequest.completeCallback = null;
                        Iterator it = SoundManager.listeners.iterator();
                        while (it.hasNext()) {
                            ((PlayObserver) it.next()).getClass();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        @Override
        public final void onProcessForegroundStateChange(boolean isForeground) {
        }
    };
    public static int counter = 0;

    /**
     * Completion hook held in a request's completeCallback. Subclasses override onFinished, which
     * onError calls at most once.
     */
    public static class PlayCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        // No-op by default.
        public void onFinished() {
        }
    }

    public static final class PlayObserver extends PlayCallback {
    }

    /**
     * One playback of a raw resource or a Uri. The path runs play(), then preparePlayer() on a
     * worker thread, then onComplete or onError through HandlerUtil. release() can stop the
     * request at any point, and the released flag makes a preparation that finishes late discard
     * its player.
     */
    public static final class SoundRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Activity class name this request belongs to. A null or empty value matches every
         * activity in isForActivity.
         */
        public String activityName;
        /**
         * Set to null on every exit path. onError reads it first and then calls its onFinished
         * exactly once.
         */
        public PlayCallback completeCallback;
        /**
         * Final and set only by the constructor, always to true, so play() releases every other
         * live request before registering itself.
         */
        public final boolean interruptible;
        /**
         * True while the player is held paused. The lifecycle and foreground listeners call
         * start() on the player and clear this flag.
         */
        public boolean paused;
        /**
         * Handle of the worker job that runs preparePlayer. release() cancels it, and it is set to
         * null once preparation ends either way.
         */
        public TaskDisposable preparingTask;
        /**
         * When set, the request is released on app background or when a different activity
         * resumes. The constructor makes it false.
         */
        public boolean releaseOnLoseFocus;
        /**
         * Free-form label. The value "UN_PAY_REMIND" selects the request for releaseUnPayRemind.
         */
        public String tag;

        /**
         * When non-empty, this is parsed as a Uri and played instead of soundId.
         */
        public String mPath = null;
        /**
         * Assigned only under this request's monitor once creation has succeeded. It is null while
         * preparing and after release.
         */
        public MediaPlayer player = null;
        /**
         * Set by release() and cleared by play(). preparePlayer reads it under the same monitor so
         * it can drop a player created after release.
         */
        private boolean released;
        // Raw resource id; also the key in playerMap.
        public int soundId;

        /**
         * Synchronized to match the check in preparePlayer, so no player can be installed after
         * this has run. Playback is stopped on the calling thread, and reset and release are
         * handed to a worker thread. A second call does nothing further because preparingTask and
         * player are already null.
         */
        public final synchronized void release() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            SoundManager.logDebug("releasePlayer");
            this.released = true;
            if (this.preparingTask != null) {
                SoundManager.logDebug("releasePlayer:taskDisposable");
                this.preparingTask.cancel();
                this.preparingTask = null;
            }
            if (this.player != null) {
                SoundManager.logDebug("releasePlayer:mPlayer");
                this.player.stop();
                // Captured in a final local because the field is cleared before the worker runs.
                final MediaPlayer mediaPlayer = this.player;
                this.player = null;
                ThreadManager.run(new ThreadManager.Task() {
                    @Override
                    public final void runOnWorkThread() {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });
            }
        }

        public SoundRequest() {
            this.interruptible = true;
            this.releaseOnLoseFocus = false;
        }

        public final boolean isForActivity(String name) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return TextUtils.isEmpty(this.activityName) || TextUtils.equals(this.activityName, name);
        }

        /**
         * Starts playback asynchronously and returns before any player exists.
         */
        public final void play() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // In the background the request is neither registered nor prepared, and its callback
            // is dropped so it never reports finished.
            if (!BBHelper.isAppOnForeground()) {
                SoundManager.logDebug("callPlayInterrupt");
                this.completeCallback = null;
                Iterator it = SoundManager.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayObserver) it.next()).getClass();
                }
                SoundManager.logDebug("不可在后台播放");
                return;
            }
            // Interrupts every live request, including an earlier one with the same soundId and
            // this request itself if it was already in the map. Each one is removed and released
            // before the new entry goes in.
            if (this.interruptible) {
                SoundManager.logDebug("onInterrupt");
                ArrayList arrayList = new ArrayList(SoundManager.playerMap.keySet());
                for (Integer num : (ArrayList<Integer>) arrayList) {
                    SoundRequest soundRequest = SoundManager.playerMap.get(num);
                    if (soundRequest != null) {
                        SoundManager.logDebug("onPlayInterrupt");
                        SoundManager.logDebug("release");
                        SoundManager.playerMap.remove(Integer.valueOf(soundRequest.soundId));
                        soundRequest.release();
                        SoundManager.logDebug("callPlayInterrupt");
                        soundRequest.completeCallback = null;
                        Iterator it2 = SoundManager.listeners.iterator();
                        while (it2.hasNext()) {
                            ((PlayObserver) it2.next()).getClass();
                        }
                    }
                }
            }
            // put replaces any entry for the same soundId. released is reset afterwards because
            // the interrupt pass above may have released this very request.
            SoundManager.playerMap.put(Integer.valueOf(this.soundId), this);
            this.released = false;
            SoundManager.logDebug("play");
            // The disposable is kept so release() can cancel a preparation that has not started
            // yet.
            this.preparingTask = ThreadManager.run(new ThreadManager.Task() {
                @Override
                public final void runOnWorkThread() {
                    SoundManager.SoundRequest.this.preparePlayer();
                }
            });
        }

        public final void onComplete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            SoundManager.logDebug("callPlayComplete");
            // The two-argument remove deletes the entry only if it still maps to this request, so
            // a newer request reusing the soundId is not evicted. For example, if request A with
            // id 7 completes after request B with id 7 has replaced it, the map keeps B.
            SoundManager.playerMap.remove(Integer.valueOf(this.soundId), this);
            this.completeCallback = null;
            Iterator it = SoundManager.listeners.iterator();
            while (it.hasNext()) {
                ((PlayObserver) it.next()).getClass();
            }
            release();
        }

        /**
         * Reached from the MediaPlayer error listener or, through HandlerUtil, from a failed
         * preparePlayer.
         */
        public final void onError() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            SoundManager.logDebug("callPlayError");
            SoundManager.playerMap.remove(Integer.valueOf(this.soundId), this);
            // The callback is captured before the field is cleared, so a second entry into onError
            // finds nothing to call.
            PlayCallback playCallback = this.completeCallback;
            this.completeCallback = null;
            Iterator it = SoundManager.listeners.iterator();
            while (it.hasNext()) {
                ((PlayObserver) it.next()).getClass();
            }
            if (playCallback != null) {
                playCallback.onFinished();
            }
            release();
        }

        /**
         * Posted once the player has started, and its only work is walking the listeners.
         */
        public final void notifyListeners() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            Iterator it = SoundManager.listeners.iterator();
            while (it.hasNext()) {
                ((PlayObserver) it.next()).getClass();
            }
        }

        // Runs on a worker thread: creates and starts the player.
        public void preparePlayer() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            try {
                MediaPlayer created;
                // MediaPlayer.create returns null when the resource or Uri cannot be opened. The
                // setLooping call then throws, and the catch block reports onError.
                if (!TextUtils.isEmpty(this.mPath)) {
                    created = MediaPlayer.create(BBHelper.getAppContext(), Uri.parse(this.mPath));
                } else {
                    created = MediaPlayer.create(BBHelper.getAppContext(), this.soundId);
                }
                // Clips play once; only bgmPlayer loops.
                created.setLooping(false);
                created.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mediaPlayer) {
                        SoundManager.SoundRequest.this.onPlayerCompletion(mediaPlayer);
                    }
                });
                created.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        // Returning false from an OnErrorListener makes MediaPlayer call the
                        // completion listener as well, so onComplete can follow onError. Its keyed
                        // remove and release() then find nothing left to do.
                        return SoundManager.SoundRequest.this.handlePlayerError(mediaPlayer, what, extra);
                    }
                });
                // The released check and start() share this monitor with release(). Either
                // release() sees the new player and stops it, or this block sees released and
                // frees the player without starting it.
                synchronized (this) {
                    // A request released while its player was being created never starts it.
                    if (this.released) {
                        created.release();
                        return;
                    }
                    this.player = created;
                    this.player.start();
                }
                SoundManager.logDebug("play start");
                // Cleared after the lock is left. The task is finishing at this point, so
                // release() has nothing left to cancel.
                this.preparingTask = null;
                HandlerUtil.post(new Runnable() {
                    @Override
                    public final void run() {
                        SoundManager.SoundRequest.this.notifyListeners();
                    }
                });
            } catch (Exception e) {
                // Any failure, including a null player from create, ends in onError posted through
                // HandlerUtil.
                e.printStackTrace();
                this.preparingTask = null;
                HandlerUtil.post(new Runnable() {
                    @Override
                    public final void run() {
                        SoundManager.SoundRequest.this.onError();
                    }
                });
            }
        }

        /**
         * Defers onComplete through HandlerUtil, the same route the error path takes from
         * preparePlayer.
         */
        public void onPlayerCompletion(MediaPlayer mediaPlayer) {
            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "a(MediaPlayer)", new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            HandlerUtil.post(new Runnable() {
                @Override
                public final void run() {
                    SoundManager.SoundRequest.this.onComplete();
                }
            });
        }

        public boolean handlePlayerError(MediaPlayer mediaPlayer, int what, int extra) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{mediaPlayer, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "a(MediaPlayer,int,int)", new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            onError();
            return false;
        }
    }

    /**
     * Synchronized on the class together with releaseBgmPlayer. An existing bgmPlayer is reused
     * and started only if it is not already playing. Otherwise a looping player is created from
     * the business layer's sound id, where -1 or a missing businessImpl means no background music.
     */
    public static synchronized void playBgm() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        interruptEnabled = false;
        try {
            if (bgmPlayer != null) {
                if (!bgmPlayer.isPlaying()) {
                    bgmPlayer.start();
                }
            } else {
                try {
                    IMemberCenterBusiness iMemberCenterBusiness = MemberBusinessHelper.businessImpl;
                    int bgmSound = iMemberCenterBusiness == null ? -1 : iMemberCenterBusiness.getBgmSound();
                    if (bgmSound != -1) {
                        MediaPlayer player = MediaPlayer.create(BBHelper.getAppContext(), bgmSound);
                        player.setLooping(true);
                        player.start();
                        bgmPlayer = player;
                    }
                } catch (Throwable createError) {
                    LogUtil.e(MemberCenterLogTag.INSTANCE.getTag(), createError);
                }
            }
        } catch (Throwable error) {
            LogUtil.e(MemberCenterLogTag.INSTANCE.getTag(), error);
            // Reached when the existing bgmPlayer throws, for example start() in an illegal state.
            // A new looping player is then created and stored in bgmPlayer.
            try {
                IMemberCenterBusiness iMemberCenterBusiness2 = MemberBusinessHelper.businessImpl;
                int bgmSound2 = iMemberCenterBusiness2 == null ? -1 : iMemberCenterBusiness2.getBgmSound();
                if (bgmSound2 != -1) {
                    MediaPlayer player = MediaPlayer.create(BBHelper.getAppContext(), bgmSound2);
                    player.setLooping(true);
                    player.start();
                    bgmPlayer = player;
                }
            } catch (Throwable retryError) {
                LogUtil.e(MemberCenterLogTag.INSTANCE.getTag(), retryError);
            }
        }
    }

    /**
     * Stops background music asynchronously, since stopBgm returns before the player is freed, and
     * then releases every live request and drops their callbacks.
     */
    public static void releaseAll() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stopBgm();
        ArrayList<Integer> arrayList = new ArrayList<>(playerMap.keySet());
        for (Integer num : arrayList) {
            // Each request gets its own try so one failing release does not skip the rest.
            try {
                SoundRequest soundRequest = playerMap.get(num);
                if (soundRequest != null) {
                    logDebug("release");
                    playerMap.remove(Integer.valueOf(soundRequest.soundId));
                    soundRequest.release();
                    logDebug("callPlayInterrupt");
                    soundRequest.completeCallback = null;
                    Iterator<PlayObserver> it = listeners.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases only requests tagged "UN_PAY_REMIND", and TextUtils.equals treats a null tag as no
     * match. Background music and all other requests are left untouched.
     */
    public static void releaseUnPayRemind() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<Integer> arrayList = new ArrayList<>(playerMap.keySet());
        for (Integer num : arrayList) {
            try {
                SoundRequest soundRequest = playerMap.get(num);
                if (soundRequest != null && TextUtils.equals("UN_PAY_REMIND", soundRequest.tag)) {
                    logDebug("release");
                    playerMap.remove(Integer.valueOf(soundRequest.soundId));
                    soundRequest.release();
                    logDebug("callPlayInterrupt");
                    soundRequest.completeCallback = null;
                    Iterator<PlayObserver> it = listeners.iterator();
                    while (it.hasNext()) {
                        it.next().getClass();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless BBHelper.isDebug() is true.
     */
    public static void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "SoundManager");
        }
    }

    /**
     * Returns at once and the release happens later on a worker thread, so the old player can
     * still be in bgmPlayer when this method returns.
     */
    public static void stopBgm() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ThreadManager.run(new ThreadManager.Task() {
            @Override
            public final void runOnWorkThread() {
                SoundManager.releaseBgmPlayer();
            }
        });
    }

    /**
     * Stop, reset, then release; bgmPlayer is cleared before the instance is released.
     */
    static void releaseBgmPlayer() {
        MediaPlayer player;
        // Swapping the field under the class lock means any later playBgm builds a new player
        // rather than reusing the one being freed. The stop, reset and release calls run outside
        // the lock.
        synchronized (SoundManager.class) {
            player = bgmPlayer;
            bgmPlayer = null;
        }
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
        }
    }
}
