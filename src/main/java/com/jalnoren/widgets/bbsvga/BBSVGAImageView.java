/*
 * An SVGA player view that loads animations through BBSVGAHelper and can play a queue of SVGAData
 * segments, each with a start frame, an end frame and a repeat count. setResourcePath loads the
 * entity in a ThreadManager task. The load is guarded by isLoading and by comparing the requested
 * path with mSVGAPath, so a result for a replaced path is dropped. Once loaded, onStep checks each
 * frame against the current segment's endFrame and either replays the segment through play(),
 * takes the next entry through playNext(), or stops when the queue is empty. Progress goes to the
 * Callback set via setCallback.
 */
package com.jalnoren.widgets.bbsvga;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import java.util.List;

public class BBSVGAImageView extends SVGAImageView implements SVGACallback {
    /**
     * Read when a load completes: true steps to the segment's start frame (or frame 0) and plays,
     * false only shows frame 0.
     */
    private boolean autoPlay = false;
    private SVGAVideoEntity mVideoItem;
    private String mSVGAPath;

    /**
     * Used only when no segment is set. It is reset to true for each new path and passed to
     * onStepStart the first time frame 0 is reached.
     */
    private boolean isFirstStart = true;


    private boolean mAutoClear = false;


    public BBSVGAImageView(Context context) {
        this(context, null);
    }


    public BBSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClearsAfterDetached(false);
        setClearsAfterStop(false);
        // Passes this view as an SVGACallback, which selects the player's own setCallback overload
        // so frame steps reach onStep. The Callback overload below is a separate listener.
        setCallback(this);
    }


    private SVGAData mSVGAData;
    private List<SVGAData> mDataList;
    /**
     * 加载中，避免重复加载
     */
    private boolean isLoading = false;

    public void playList(List<SVGAData> data) {
        playList(null, data);
    }

    /**
     * An empty path returns before the queue is touched. A different list instance discards the
     * current segment and takes its first entry; play() inside playNext does nothing until an
     * entity is loaded, so playback starts when the load completes at mSVGAData.startFrame.
     * Entries are removed from the caller's list as they play.
     */
    public void playList(String svgaPath, List<SVGAData> data) {
        if (TextUtils.isEmpty(svgaPath)) {
            return;
        }
        if (mDataList != data) {
            mSVGAData = null;
            this.mDataList = data;
            playNext();
        }
        setResourcePath(svgaPath, true);
    }

    private boolean playNext() {
        // A segment with repeats left (repeatTimes not 0) keeps the queue from advancing. The
        // method returns true only when a new entry was taken.
        if (mSVGAData != null && mSVGAData.repeatTimes != 0) {
            return false;
        }
        if (mDataList == null || mDataList.size() == 0) {
            mSVGAData = null;
            return false;
        }
        mSVGAData = mDataList.remove(0);
        play();
        return true;
    }


    public void setAutoClear(boolean isClear) {
        // The same flag is passed as !mAutoClear to parseAndKeep, so auto-clearing views skip the
        // helper's cache and decode each time.
        this.mAutoClear = isClear;
        setClearsAfterDetached(mAutoClear);
        setClearsAfterStop(mAutoClear);
    }

    /**
     * 标识当前状态已完成
     */
    public void finishCurrentStep() {
        // Setting the count to 1 makes the segment, even a looping -1 one, finish the next time
        // endFrame is reached.
        if (mSVGAData != null && mSVGAData.repeatTimes != 0) {
            mSVGAData.repeatTimes = 1;
        }
    }

    private void start() {
        if (mVideoItem == null) {
            return;
        }
        super.startAnimation();

    }

    /**
     * Unlike play(), with no segment this restarts from frame 0 instead of resuming through
     * startAnimation.
     */
    public void rePlay() {
        if (mVideoItem == null) {
            return;
        }
        autoPlay = true;
        if (mSVGAData != null) {
            stepToFrame(mSVGAData.startFrame, true);
        } else {
            stepToFrame(0, true);
        }
    }

    public void play() {
        if (mVideoItem == null) {
            return;
        }
        autoPlay = true;
        if (mSVGAData != null) {
            stepToFrame(mSVGAData.startFrame, true);
        } else {
            start();
        }
    }

    public void pause() {
        autoPlay = false;
        super.pauseAnimation();
    }

    public void stop() {
        autoPlay = false;
        super.stopAnimation();
        // With the entity and path cleared, the next request for the same path loads again, and a
        // load still in flight is dropped by its path check.
        this.mVideoItem = null;
        this.mSVGAPath = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFinished() {
        if (mCallback != null) {
            mCallback.onFinished();
        }
    }

    @Override
    public void onRepeat() {
        if (mCallback != null) {
            mCallback.onRepeat();
        }
    }

    @Override
    public void onStep(int i, double v) {
        // onStepStart fires each time playback reaches the segment's startFrame. The segment's own
        // isFirstStart is passed and then cleared, so repeats report false.
        if (mSVGAData != null) {
            if (i == mSVGAData.startFrame) {
                if (mCallback != null) {
                    mCallback.onStepStart(mSVGAData, mSVGAData.isFirstStart);
                }
                mSVGAData.isFirstStart = false;
            }
        } else {
            if (i == 0) {
                if (mCallback != null) {
                    mCallback.onStepStart(null, isFirstStart);
                }
                isFirstStart = false;
            }
        }

        SVGAData data = mSVGAData;
        // An endFrame of -1 never ends the segment here. Example: frames 10 to 20 with repeatTimes
        // 2. The first time frame 20 is reached, the count drops to 1, onStepRepeat fires and
        // play() returns to frame 10. The second time, it drops to 0 and onStepFinished fires,
        // then the next entry plays, or the view stops and onFinished fires. A count of -1 repeats
        // until finishCurrentStep.
        if (data != null && i >= data.endFrame && data.endFrame != -1) {
            if (data.repeatTimes == -1) {
                if (mCallback != null) {
                    mCallback.onStepRepeat(data);
                }
                play();
            } else {
                data.repeatTimes--;
                if (data.repeatTimes <= 0) {
                    if (mCallback != null) {
                        mCallback.onStepFinished(data);
                    }
                    if (!playNext()) {
                        stop();
                        if (mCallback != null) {
                            mCallback.onFinished();
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onStepRepeat(data);
                    }
                    play();
                }
            }
        }
    }

    public void play(String path) {
        setResourcePath(path, true);
    }

    public void setResourcePath(String path, boolean autoPlay) {
        this.autoPlay = autoPlay;
        setResourcePath(path);
    }

    public void setResourcePath(String path) {

        if(TextUtils.isEmpty(path)){
            return;
        }

        // A path requested while another is loading is ignored, not queued.
        if (isLoading) {
            return;
        }
        // The same path already loaded is replayed only if autoPlay is on; otherwise nothing
        // changes.
        if (mVideoItem != null && TextUtils.equals(mSVGAPath, path)) {
            if (this.autoPlay) {
                play();
            }
        } else {
            mVideoItem = null;
            this.mSVGAPath = path;

            isFirstStart = true;
            isLoading = true;

            ThreadManager.run(new Runnable() {
                @Override
                public void run() {
                    BBSVGAHelper.getInstance().parseAndKeep(path, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            isLoading = false;
                            // The result is dropped if mSVGAPath changed or was cleared by stop()
                            // while loading.
                            if (!TextUtils.equals(path, mSVGAPath)) {//路径不一样则说明不是一个path
                                return;
                            }
                            svgaVideoEntity.setAntiAlias(true);//开启抗锯齿
                            setVideoItem(svgaVideoEntity);
                            mVideoItem = svgaVideoEntity;
                            // autoPlay is read at completion, so a pause() during the load leaves
                            // the entity on frame 0 without playing.
                            if (BBSVGAImageView.this.autoPlay) {
                                if (mSVGAData != null) {
                                    stepToFrame(mSVGAData.startFrame, true);
                                } else {
                                    stepToFrame(0, true);
                                }
                            } else {
                                stepToFrame(0, false);
                            }
                        }

                        @Override
                        public void onError() {
                            isLoading = false;
                            if (!TextUtils.equals(path, mSVGAPath)) {
                                return;
                            }
                            mVideoItem = null;
                        }
                    }, !mAutoClear);
                }
            });

        }
    }

    /**
     * Only onRepeat must be implemented. onFinished fires both when the player finishes and after
     * the last queued segment in onStep.
     */
    public static abstract class Callback {
        /**
         * 当前状态播放开始
         *
         * @param data         当前状态的数据
         * @param isTotalStart 当前状态下的数据是否为该动画开始下的数据
         */
        public void onStepStart(SVGAData data, boolean isTotalStart) {
        }

        /**
         * 当前状态播放结束
         *
         * @param data 当前状态的数据
         */
        public void onStepFinished(SVGAData data) {
        }


        /**
         * 当前状态下的重复时触发
         *
         * @param data 当前状态的数据
         */
        public void onStepRepeat(SVGAData data) {
        }

        public void onFinished() {
        }

        public abstract void onRepeat();

    }

    /**
     * Same effect as finishCurrentStep: a segment with repeats left ends at its next endFrame.
     */
    public void setCurrentStep(String stepValue) {
        if (mSVGAData != null && mSVGAData.repeatTimes != 0) {
            mSVGAData.repeatTimes = 1;
        }
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }
}
