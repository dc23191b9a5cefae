/*
 * Stand-in for libpag's PAGLayer (org.libpag, com.tencent.tav:libpag; its renderer is native and
 * can't load on the JVM). A layer keeps its matrix and frame rate; nothing is rendered.
 */
package org.libpag;

import android.graphics.Matrix;
import android.graphics.RectF;

public class PAGLayer {
    private final Matrix matrix = new Matrix();
    float frameRate = 60f;

    PAGLayer() {
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public float frameRate() {
        return frameRate;
    }

    /** The layer's content box mapped through its matrix, as it sits in its parent. */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, contentWidth(), contentHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    int contentWidth() {
        return 0;
    }

    int contentHeight() {
        return 0;
    }

    /** Length of one play in microseconds; 0 when unknown. */
    long durationMicros() {
        return 0;
    }
}
