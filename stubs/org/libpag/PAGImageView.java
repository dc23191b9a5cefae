/*
 * Stand-in for libpag's PAGImageView (org.libpag; frames come from the native renderer, not
 * rebuilt): a plain view that draws nothing and keeps the size its layout gives it. A play tells
 * the listeners what a real play does: start; then, for each pass of the composition's duration on
 * the main thread, repeat or (after repeatCount passes; 0 or less plays on) end; pause cancels.
 */
package org.libpag;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {
    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private PAGComposition composition;
    private int scaleMode = 2;
    private int repeatCount = 1;
    private int currentFrame;
    private int passes;
    private boolean playing;
    private final Runnable passEnd = this::onPassEnd;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        setComposition(composition, 30f);
    }

    public void setComposition(PAGComposition composition, float maxFrameRate) {
        this.composition = composition;
        currentFrame = 0;
    }

    public boolean setPath(String path) {
        PAGFile file = path == null ? null : PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public int currentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        currentFrame = frame;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void addListener(PAGImageViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (playing || composition == null) {
            return;
        }
        playing = true;
        passes = 0;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        schedulePass();
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        removeCallbacks(passEnd);
        for (PAGImageViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    private void schedulePass() {
        long micros = composition.durationMicros();
        if (micros > 0) {
            postDelayed(passEnd, micros / 1000);
        }
    }

    private void onPassEnd() {
        passes++;
        if (repeatCount > 0 && passes >= repeatCount) {
            playing = false;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationEnd(this);
            }
            return;
        }
        for (PAGImageViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationRepeat(this);
        }
        schedulePass();
    }
}
