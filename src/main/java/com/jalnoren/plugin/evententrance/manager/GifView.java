/*
 * Plays an animated image decoded into an android.graphics.Movie by drawing one frame per draw
 * pass and scheduling the next pass itself. The frame time is the uptime elapsed since the first
 * drawn frame, taken modulo the movie duration, so playback loops. Pausing freezes that time, and
 * resuming moves the start back so playback continues from the same frame. Measuring scales the
 * movie to the available width, layout centres it, and drawFrame applies that scale and offset. A
 * visible flag, updated from layout, view visibility, window visibility and screen state, decides
 * whether the next draw is posted, so the loop halts while hidden.
 */
package com.jalnoren.plugin.evententrance.manager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.jalnoren.plugin.evententrance.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;

/**
 * Description : 定义一个 GifView 视图组件
 */
public class GifView extends View {
    /**
     * Methods that begin with a PatchProxy check return at once when it reports the call as
     * supported, skipping their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视图大小
     */
    private int viewWidth;
    /**
     * viewWidth and viewHeight are the size chosen in onMeasure from the movie; onLayout compares
     * it with the real size to centre the frame.
     */
    private int viewHeight;
    /**
     * 偏移
     */
    private float offsetX;
    /**
     * Offsets in view pixels that centre the scaled movie; they are recomputed on every layout.
     */
    private float offsetY;
    /**
     * 影片/gif
     */
    private Movie movie;
    /**
     * 影片/gif，资源id
     */
    private int movieResId = -1;
    /**
     * 播放时间，默认 1秒。
     */
    private static final int DEFAULT_DURATION = 1000;
    /**
     * 缩放比例
     */
    private float scale;
    /**
     * 播放时间
     */
    private int movieTime = 0;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 暂停标识
     */
    private volatile boolean paused = false;
    /**
     * 可见标识
     */
    private boolean visible = true;

    /**
     * A view built in code passes null attributes, so no gif attribute is found and the movie
     * stays null until setMovie or setMovieResource is called.
     */
    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     * @param attrs   相关属性配置
     */
    private void parseAttributes(Context context, AttributeSet attrs) {

        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, "do(Context,AttributeSet)", new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            return;
        }
        // Forces a software layer for this view, so Movie frames are drawn through a software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GifView);

        // -1 marks a missing attribute and skips decoding.
        movieResId = typedArray.getResourceId(R.styleable.GifView_gif, -1);
        paused = false;
        if (movieResId != -1) {
            try (InputStream movieInputStream = getResources().openRawResource(movieResId)) {
                movie = Movie.decodeStream(movieInputStream);
            } catch (IOException ignored) {
                // Only close() can throw here; the decoded movie is kept.
            }
        }

        // The TypedArray is recycled after use as the framework requires, and must not be read
        // afterwards.
        typedArray.recycle();
    }

    /**
     * 更新播放时间
     */
    private void updateMovieTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "for()", new Class[]{}, void.class).isSupported) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A zero start time means playback has not begun, so the first frame drawn is at time 0.
        if (startTime == 0) {
            startTime = now;
        }
        // movie is dereferenced here; onDraw calls this only after its null check.
        int dur = movie.duration();
        // Movie.duration can be 0; the 1 s default keeps the modulo from dividing by zero.
        if (dur == 0) {
            dur = DEFAULT_DURATION;
        }
        // Example: an 800 ms movie with 2100 ms elapsed gives 2100 % 800 = 500, so playback wraps
        // around.
        movieTime = (int) ((now - startTime) % dur);
    }

    public Movie getMovie() {
        return movie;
    }

    public boolean isPaused() {
        return this.paused;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        if (movie != null) {
            // While playing, each draw advances the time and posts the next draw, which forms the
            // animation loop. When paused, the frame at movieTime is drawn and no further draw is
            // posted.
            if (!paused) {
                updateMovieTime();
                drawFrame(canvas);
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, "onLayout(boolean,int,int,int,int)", new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Example: measured at 600x300 but laid out at 600x400, this gives offsetX 0 and offsetY
        // 50.
        offsetX = (getWidth() - viewWidth) / 2f;
        offsetY = (getHeight() - viewHeight) / 2f;
        // Keeps the visible flag in step with the view's own visibility on each layout.
        visible = getVisibility() == View.VISIBLE;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "onMeasure(int,int)", new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        if (movie != null) {
            // 获取原来宽高
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // 根据父级限制计算
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // 计算新宽高
            scale = 1f / ((float) movieWidth / (float) maxWidth);
            // Only the width spec is used, with scale = maxWidth / movieWidth. For example, a
            // 200x100 movie given 600 px gets scale 3 and a 600x300 view, and the height spec is
            // ignored.
            viewWidth = maxWidth;
            viewHeight = (int) (movieHeight * scale);
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            // Without a movie the default View measuring applies, and scale keeps its earlier
            // value (0 before any movie).
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        if (PatchProxy.proxy(new Object[]{new Integer(screenState)}, this, changeQuickRedirect, false, "onScreenStateChanged(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        super.onScreenStateChanged(screenState);
        // A screen that is off counts as invisible and halts the draw loop; turning it on restarts
        // the loop through invalidateIfVisible.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false, "onVisibilityChanged(View,int)", new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or one of its ancestors; either way the flag follows the
        // visibility given.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "onWindowVisibilityChanged(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        super.onWindowVisibilityChanged(visibility);
        // A hidden window halts the draw loop, and a visible one restarts it.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    /**
     * 设置影片
     *
     * @param movie 影片
     */
    public void setMovie(Movie movie) {
        if (PatchProxy.proxy(new Object[]{movie}, this, changeQuickRedirect, false, "setMovie(Movie)", new Class[]{Movie.class}, void.class).isSupported) {
            return;
        }
        this.movie = movie;
        // Layout is requested because the measured size depends on the movie's size. startTime is
        // kept, so a new movie plays from the current elapsed time modulo its own duration.
        requestLayout();
    }

    /**
     * 从输入流设置影片
     *
     * @param movieInputStream 影片输入流
     */
    public void setMovie(InputStream movieInputStream) {
        if (PatchProxy.proxy(new Object[]{movieInputStream}, this, changeQuickRedirect, false, "setMovie(InputStream)", new Class[]{InputStream.class}, void.class).isSupported) {
            return;
        }
        // -1 records that the movie no longer comes from a resource. The stream is not closed
        // here, so the caller keeps ownership of it.
        movieResId = -1;
        movie = Movie.decodeStream(movieInputStream);
        requestLayout();
    }

    /**
     * 从资源设置影片
     *
     * @param movieResId 影片资源id
     */
    public void setMovieResource(int movieResId) {
        if (PatchProxy.proxy(new Object[]{new Integer(movieResId)}, this, changeQuickRedirect, false, "setMovieResource(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.movieResId = movieResId;
        // try-with-resources closes the raw resource stream after decoding.
        try (InputStream movieInputStream = getResources().openRawResource(this.movieResId)) {
            movie = Movie.decodeStream(movieInputStream);
        } catch (IOException ignored) {
            // Only close() can throw here; the decoded movie is kept.
        }
        requestLayout();
    }

    /**
     * 设置播放帧
     *
     * @param movieTime 播放帧
     */
    public void setMovieTime(int movieTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(movieTime)}, this, changeQuickRedirect, false, "setMovieTime(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // While playing, the next onDraw overwrites this value from the clock, so a chosen frame
        // holds only when paused.
        this.movieTime = movieTime;
        invalidate();
    }

    /**
     * 设置是否暂停播放
     *
     * @param paused 是否暂停播放
     */
    public void setPaused(boolean paused) {
        if (PatchProxy.proxy(new Object[]{new Byte(paused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setPaused(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.paused = paused;
        if (!paused) {
            // Example: paused at movieTime 300 and resumed at uptime 10000, startTime becomes
            // 9700, so the next updateMovieTime again yields 300 and playback continues from
            // there.
            startTime = android.os.SystemClock.uptimeMillis() - movieTime;
        }
        invalidateIfVisible();
    }

    private void invalidateIfVisible() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "do()", new Class[]{}, void.class).isSupported) {
            return;
        }
        // Posts the next draw on the animation timer only while visible. When hidden the loop
        // ends, and the next change that sets the flag restarts it.
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * 绘制当前帧
     */
    private void drawFrame(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "do(Canvas)", new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        // The offsets are divided by scale because they are in view pixels but applied after
        // canvas.scale. For example, offsetY 50 at scale 2 becomes 25 canvas units, which is 50 px
        // on screen.
        movie.setTime(movieTime);
        // save and restore keep the scale from affecting anything drawn later on this canvas.
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }
}
