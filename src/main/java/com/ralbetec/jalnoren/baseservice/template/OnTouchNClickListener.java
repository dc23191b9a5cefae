/*
 * Turns raw MotionEvents into a press/release pair through onTouch(View, boolean) and a click
 * through onClick. A click fires on ACTION_UP only if the finger never moved more than the system
 * touch slop, measured both between successive events and from the down point. With hollow support
 * on, touches on transparent pixels of the view's drawing cache count as outside: they end the
 * press, reset the gesture and are not consumed.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralbetec.jalnoren.base.BBHelper;

public abstract class OnTouchNClickListener implements View.OnTouchListener {
    public OnTouchNClickListener() {
        mTouchSlop = ViewConfiguration.get(BBHelper.getAppContext()).getScaledTouchSlop();
    }

    /**
     * mTouchSlop uses the system touch slop here as well, so small finger jitter does not
     * suppress the click.
     */
    public OnTouchNClickListener(boolean supportHollow) {
        this();
        this.mSupportHollow = supportHollow;
    }
    private boolean isPointOnResource(Bitmap resource, float point_x, float point_y, int width, int height) {
        if (resource == null || point_x < 0 || point_y < 0) {
            return false;
        }
        // Scales view coordinates to bitmap pixels: a 200-pixel-wide view with a 100-pixel cache
        // gives 0.5, so a touch at x=150 samples column 75, which counts as a hit when its alpha
        // byte is non-zero.
        float x_bitfloat = resource.getWidth() * 1.0f / width;
        float y_bitfloat = resource.getHeight() * 1.0f / height;
        int x = (int)(point_x * x_bitfloat);
        int y = (int)(point_y * y_bitfloat);
        return (x < resource.getWidth()) && (y < resource.getHeight()) && (resource.getPixel(x, y) & 0xFF000000) != 0;
    }
    private boolean isPointOnView(View v, float x, float y){
        if (v == null) { return false; }
        boolean result = true;
        try {
            v.setDrawingCacheEnabled(true);
            Bitmap cache = v.getDrawingCache();
            result = isPointOnResource(cache, x, y, v.getWidth(), v.getHeight());
            v.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            // If reading the cache throws, the touch is treated as inside so clicks still work.
            result = true;
        }
        return result;
    }
    //如果设为True，只有点到有像素的地方才会被识别到点击
    private boolean mSupportHollow;

    private boolean mOnTouch = false;
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        if (action == MotionEvent.ACTION_MOVE) {
            // Zero marks an unset coordinate, because reset zeroes these fields; a gesture with no
            // preceding ACTION_DOWN is seeded from its first move.
            if (mLastMotionX == 0) { mLastMotionX = x; }
            if (mLastMotionY == 0) { mLastMotionY = y; }
            if (mActionDownX == 0) { mActionDownX = x; }
            if (mActionDownY == 0) { mActionDownY = y; }
            // With slop 8, one 10-pixel step on the dominant axis marks scrolling; the total check
            // below catches slow drags, since three 5-pixel steps from the down point reach 15.
            int xDiff = (int) Math.abs(mLastMotionX - x);
            int yDiff = (int) Math.abs(mLastMotionY - y);
            if (xDiff > yDiff) {
                if (xDiff > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
            }
            if (yDiff > xDiff) {
                if (yDiff > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
            }

            if (Math.abs(x - mActionDownX) > mTouchSlop || Math.abs(y - mActionDownY) > mTouchSlop) {
                mTouchState = TOUCH_STATE_SCROLLING;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            mActionDownX = x;
            mActionDownY = y;
        }
        mLastMotionX = x;
        mLastMotionY = y;


        boolean isIn = !mSupportHollow || isPointOnView(view, x, y);
        if (isIn && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            // mOnTouch makes the press callback fire once per gesture, and the release callback
            // fire once on ACTION_UP, ACTION_CANCEL or leaving the opaque area.
            if (!mOnTouch) {
                mOnTouch = true;
                onTouch(view, true);
            }
        } else {
            if (mOnTouch) {
                mOnTouch = false;
                onTouch(view, false);
            }
        }
        if (isIn && action == MotionEvent.ACTION_UP && mTouchState == TOUCH_STATE_REST) {
            onClick(view);
        }
        if (!isIn || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            mTouchState = TOUCH_STATE_REST;
            mLastMotionX = 0;
            mLastMotionY = 0;
            mActionDownX = 0;
            mActionDownY = 0;
        }
        // A miss returns false and leaves the event unconsumed.
        return isIn;
    }
    private final static int TOUCH_STATE_REST = 0;
    private final static int TOUCH_STATE_SCROLLING = 1;

    private int mTouchState = TOUCH_STATE_REST;
    private float mLastMotionX, mLastMotionY, mActionDownX, mActionDownY;

    private int mTouchSlop;

    public abstract void onClick(View v);

    public abstract void onTouch(View v, boolean isTouchDown);

}
