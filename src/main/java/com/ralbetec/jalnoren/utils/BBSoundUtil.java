/*
 * Plays short sound effects through one shared SoundPool, loading each resource id on its first
 * request and playing it once loading finishes. souIdMap caches resource id to sample id, and
 * waitToPlayIdList holds ids whose load is still pending. streamIdMap records the stream of each
 * id's latest play so that pause can stop it. The load-complete listener hands its work to
 * ThreadManager, finds the resource that owns the loaded sample and plays it only if it is still
 * pending, so a pause before loading ends cancels that first play. Every method that calls
 * PatchProxy.proxy returns early when the result reports isSupported.
 */
package com.ralbetec.jalnoren.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BBSoundUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    SoundPool mSoundPool;
    private int clickSoundResId;
    /**
     * Maps resource id to SoundPool sample id. The entry is added as soon as load is called,
     * before the sample is ready.
     */
    Map<Integer, Integer> souIdMap = new HashMap<>();
    /**
     * Resource ids whose sample is still loading and should play once it is ready. Only the keys
     * are looked up; the value is the sample id.
     */
    Map<Integer, Integer> waitToPlayIdList=new HashMap<>();
    /**
     * streamIdMap maps resource id to the SoundPool stream id of its latest play.
     */
    Map<Integer, Integer> streamIdMap = new HashMap<>();
    /**
     * When true, playSound returns without playing or loading anything.
     */
    private boolean isPlayIntercept;
    /**
     * //用弹出单音的音效类
     */
    private BBSoundUtil() {
        // At most five streams play at once, on the music stream; the last argument is the
        // sample-rate quality.
        mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadComplete(final SoundPool soundPool, final int sampleId, int i) {
                Class[] clsArray = new Class[3];
                clsArray[0] = SoundPool.class;
                clsArray[1] = int.class;
                clsArray[2] = int.class;
                if (PatchProxy.proxy(new Object[]{soundPool, new Integer(sampleId), new Integer(i)}, this, changeQuickRedirect, false, "onLoadComplete(SoundPool,int,int)", clsArray, void.class).isSupported) {
                    return;
                }

                // The map scan and the play call run through ThreadManager rather than directly
                // inside the load callback.
                ThreadManager.run(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                            return;
                        }
                        try {
                            Iterator<Map.Entry<Integer, Integer>> it=souIdMap.entrySet().iterator();
                            if(it==null){
                                return;
                            }

                            while (it.hasNext()){
                                Map.Entry<Integer, Integer> entry=it.next();
                                if(entry==null){return;}
                                int souId=entry.getValue();
                                int resId=entry.getKey();

                                // Only the resource whose cached sample matches the loaded one is
                                // handled, and the loop stops at the first match. Its pending
                                // entry is removed before it plays, so a later callback for the
                                // same sample finds nothing pending.
                                if(souId==sampleId){
                                    if(waitToPlayIdList.containsKey(resId)){
                                        waitToPlayIdList.remove(resId);
                                        streamIdMap.put(resId, mSoundPool.play(souId, 1, 1, 0, 0, 1));
                                    }

                                    break;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    public static BBSoundUtil get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], BBSoundUtil.class);
        if (result.isSupported) {
            return (BBSoundUtil) result.result;
        }
        // Holder's class initialisation creates the single instance on first access, so the
        // SoundPool is only built when get is first called.
        return Holder.INSTANCE;
    }

    public void pause(int soundResId){
        if (PatchProxy.proxy(new Object[]{new Integer(soundResId)}, this, changeQuickRedirect, false, "pause(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Clearing the pending entry first means that a load still in progress will not start
        // playback when it completes.
        waitToPlayIdList.remove(soundResId);
        if(streamIdMap.containsKey(soundResId)){

            // Only the most recent stream recorded for this id is paused, because each play
            // overwrites the earlier stream id.
            int streamId=streamIdMap.get(soundResId);
            mSoundPool.pause(streamId);
        }
    }

    /**
     * 点击
     */
    public void playClickSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "playClickSound()", new Class[0], void.class).isSupported) {
            return;
        }
        // Zero means no click sound has been set through setClickSoundResId.
        if (clickSoundResId == 0) {
            return;
        }
        playSound(clickSoundResId);
    }

    /**
     * 播放音效
            * @param soundJResId 音效资源id
            */
    public void playSound(int soundJResId) {
        if (PatchProxy.proxy(new Object[]{new Integer(soundJResId)}, this, changeQuickRedirect, false, "playSound(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if(isPlayIntercept){return;}
        // Requests made while the process is in the background are dropped, not queued for later.
        if (!BBHelper.isProcessOnForeground()) {
            return;
        }
        // A repeat request while the first load is still pending is dropped, so the sound plays
        // once after loading rather than once per request.
        if(waitToPlayIdList.containsKey(soundJResId)){
            return;
        }
        try {
            if (souIdMap.containsKey(soundJResId)) {
                int sourId=souIdMap.get(soundJResId);
                // Cached sample: plays at once at full volume on both channels, priority 0, no
                // loop and normal rate, and records the stream id for pause.
                streamIdMap.put(soundJResId, mSoundPool.play(sourId, 1, 1, 0, 0, 1));
            }else{
                // First request: starts loading and stores the sample id in both maps. The
                // listener plays it when loading ends, and later calls take the cached branch.
                int sourId= mSoundPool.load(BBHelper.getAppContext(), soundJResId, 1);
                waitToPlayIdList.put(soundJResId,sourId);

                souIdMap.put(soundJResId,sourId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setClickSoundResId(int clickSoundResId) {
        this.clickSoundResId = clickSoundResId;
    }

    /**
     * 设置是否不让播放音效
     * @param isPlayIntercept true,不让播放; 反之， 能播放
     */
    public void setPlayIntercept(boolean isPlayIntercept) {
        this.isPlayIntercept = isPlayIntercept;
    }

    private static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final BBSoundUtil INSTANCE = new BBSoundUtil();
    }
}
