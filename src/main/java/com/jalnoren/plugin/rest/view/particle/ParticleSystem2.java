/*
 * Drives six particles on a background thread and redraws them through a ParticleField that the
 * constructor adds to the given parent. Callers set bounds with setMaxSize and sizes with
 * setParticleWidthRange before start2. start2 builds the particles, hands the same list to the
 * view and launches the thread. run updates every particle about every 30 ms and posts an
 * invalidate. stop ends the thread, waits for it, then removes the view and empties the list.
 */
package com.jalnoren.plugin.rest.view.particle;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 粒子系统，在后台线程中更新粒子并刷新绘制视图
 */
public class ParticleSystem2 implements Runnable {
    private List<Particle> particles = new ArrayList<>();
    private ParticleField drawingView;
    private ViewGroup parentView;
    private Thread thread;
    /**
     * Volatile so the update thread sees stop's write without locking.
     */
    private volatile boolean running = true;
    private BitmapDrawable drawable;
    private int maxWidth;
    private int maxHeight;
    private int maxParticleWidth = 0;
    private int minParticleWidth = 0;

    public ParticleSystem2(Context context, ViewGroup parentView, BitmapDrawable drawable) {
        this.drawable = drawable;
        this.parentView = parentView;
        drawingView = new ParticleField(context);
        this.parentView.addView(drawingView);
    }

    public ParticleSystem2 setMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }


    public void start2() {
        // Pixel widths become scale factors of the bitmap width, e.g. widths 60 and 30 on a 120 px
        // bitmap give 0.5 and 0.25; left unset both are 0.
        float maxScale = (float) maxParticleWidth / drawable.getBitmap().getWidth();
        float minScale = (float) minParticleWidth / drawable.getBitmap().getWidth();
        for (int i = 0; i < 6; i++) {
            Particle particle = new Particle(drawable.getBitmap(), maxWidth, maxHeight, maxScale, minScale);
            particles.add(particle);
        }
        drawingView.setParticles(particles);
        thread = new Thread(this);
        thread.start();
    }

    public ParticleSystem2 setParticleWidthRange(int maxParticleWidth, int minParticleWidth) {
        this.maxParticleWidth = maxParticleWidth;
        this.minParticleWidth = minParticleWidth;
        return this;
    }

    @Override
    public void run() {
        try {
            while (running) {
                long st = System.currentTimeMillis();
                for (int i = 0; i < particles.size(); i++) {
                    Particle particle = particles.get(i);
                    particle.update();
                }
                drawingView.postInvalidate();
                long r = System.currentTimeMillis() - st;
                // Pads each frame to 30 ms: an update taking 8 ms sleeps 22 ms, while a slower one
                // starts the next frame at once.
                if (r < 30) {
                    try {
                        Thread.sleep(30 - r);
                    } catch (InterruptedException e) {
                        // An interrupt from stop ends the loop even before the running flag is
                        // checked again.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String toString() {
        return "ParticleSystem{" +
                "mParticles=" + particles +
                ", mDrawingView=" + drawingView +
                ", mParentView=" + parentView +
                ", mThread=" + thread +
                ", isCycle=" + running +
                ", mDrawable=" + drawable +
                ", mMaxWidth=" + maxWidth +
                ", mMaxHeight=" + maxHeight +
                ", mMaxParticleWidth=" + maxParticleWidth +
                ", mMinParticleWidth=" + minParticleWidth +
                '}';
    }

    private void detachView() {
        parentView.removeView(drawingView);
        drawingView = null;
        parentView.postInvalidate();
        particles.clear();
    }


    public void stop() {
        if (thread != null) {
            running = false;
            thread.interrupt();
            try {
                // Waiting for the thread before detachView means the list is cleared only after
                // the update loop has stopped reading it.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
            detachView();
        }
    }
}
