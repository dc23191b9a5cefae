/*
 * Custom view that paints a list of particles on each draw pass; the list comes by reference
 * through setParticles and is filled and updated elsewhere.
 */
package com.jalnoren.plugin.rest.view.particle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class ParticleField extends View {
    private List<Particle> particles;

    public ParticleField(Context context) {
        super(context);

    }

    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (particles != null) {
            // Holds the list's monitor while iterating, so code locking on the same list cannot
            // change it mid-draw; a null list draws nothing.
            synchronized (particles) {
                for (int i = 0; i < particles.size(); i++) {
                    particles.get(i).draw(canvas);
                }
            }
        }
    }

    public void setParticles(List<Particle> particles) {
        this.particles = particles;
        postInvalidate();
    }
}
