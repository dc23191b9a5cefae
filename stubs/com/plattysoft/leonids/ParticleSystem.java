// Stand-in for Leonids (com.plattysoft.leonids.ParticleSystem), written from this app's calls: a
// plain particle animation drawn in a view added on top of the parent.
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits copies of one drawable from a point. Speeds are in pixels per millisecond, angles in
 * degrees (0 is right, 90 down), rotation speed in degrees per second, acceleration in pixels per
 * square millisecond. A particle lives timeToLive ms and fades out over its last fadeOut ms.
 */
public class ParticleSystem {

    private static final class Particle {
        long born;
        float x0, y0, vx, vy, rotation0, scale;
    }

    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();

    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float rotationSpeed;
    private float scaleMin = 1f, scaleMax = 1f;
    private float accelX, accelY;
    private long fadeOut;

    private float originX, originY;
    private float particlesPerMs;
    private long emitStart, emitEnd;
    private double emitted;
    private boolean emitting;
    private ParticleField field;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parent = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable.mutate();
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.scaleMin = minScale;
        this.scaleMax = maxScale;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        double rad = Math.toRadians(angle);
        this.accelX = (float) (acceleration * Math.cos(rad));
        this.accelY = (float) (acceleration * Math.sin(rad));
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds) {
        this.fadeOut = milliseconds;
        return this;
    }

    /**
     * Emits from the screen point (emitterX, emitterY), particlesPerSecond, for emittingTime ms.
     */
    public void emit(int emitterX, int emitterY, int particlesPerSecond, int emittingTime) {
        cancel();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        originX = emitterX - location[0];
        originY = emitterY - location[1];
        particlesPerMs = particlesPerSecond / 1000f;
        emitStart = SystemClock.uptimeMillis();
        emitEnd = emitStart + emittingTime;
        emitted = 0;
        emitting = true;
        field = new ParticleField();
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        field.postOnAnimation(field);
    }

    /**
     * No new particles; those alive play out.
     */
    public void stopEmitting() {
        emitting = false;
    }

    /**
     * Ends the animation at once and removes it from the parent.
     */
    public void cancel() {
        emitting = false;
        particles.clear();
        if (field != null) {
            field.removeCallbacks(field);
            parent.removeView(field);
            field = null;
        }
    }

    private void update(long now) {
        if (emitting) {
            long until = Math.min(now, emitEnd);
            double due = (until - emitStart) * particlesPerMs;
            while (emitted + 1 <= due) {
                emitted++;
                if (particles.size() < maxParticles) {
                    particles.add(newParticle(now));
                }
            }
            if (now >= emitEnd) {
                emitting = false;
            }
        }
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            if (now - it.next().born >= timeToLive) {
                it.remove();
            }
        }
    }

    private Particle newParticle(long now) {
        Particle p = new Particle();
        p.born = now;
        p.x0 = originX;
        p.y0 = originY;
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        double angle = Math.toRadians(angleMin + random.nextInt(Math.max(1, angleMax - angleMin + 1)));
        p.vx = (float) (speed * Math.cos(angle));
        p.vy = (float) (speed * Math.sin(angle));
        p.rotation0 = random.nextInt(360);
        p.scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin);
        return p;
    }

    /**
     * Draws the particles and drives the frames until none is left to show.
     */
    private final class ParticleField extends View implements Runnable {

        ParticleField() {
            super(parent.getContext());
        }

        @Override
        public void run() {
            if (field != this) {
                return;
            }
            update(SystemClock.uptimeMillis());
            invalidate();
            if (emitting || !particles.isEmpty()) {
                postOnAnimation(this);
            } else {
                parent.removeView(this);
                field = null;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            for (Particle p : particles) {
                long t = now - p.born;
                float x = p.x0 + p.vx * t + accelX * t * t / 2f;
                float y = p.y0 + p.vy * t + accelY * t * t / 2f;
                int alpha = 255;
                long left = timeToLive - t;
                if (fadeOut > 0 && left < fadeOut) {
                    alpha = (int) (255 * Math.max(0, left) / fadeOut);
                }
                float halfW = w * p.scale / 2f;
                float halfH = h * p.scale / 2f;
                canvas.save();
                canvas.rotate(p.rotation0 + rotationSpeed * t / 1000f, x, y);
                drawable.setBounds(Math.round(x - halfW), Math.round(y - halfH),
                        Math.round(x + halfW), Math.round(y + halfH));
                drawable.setAlpha(alpha);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
