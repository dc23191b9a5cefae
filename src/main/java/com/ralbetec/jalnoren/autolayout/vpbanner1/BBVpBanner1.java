/*
 * Wraps a custom ViewPager in a FrameLayout to show a looping banner with an optional page
 * indicator, an auto-advance timer and masked rounded corners. Setup runs in this order: the
 * constructor calls init, which builds the pager, its listener and the paints; initTypedArray then
 * reads the XML attributes and applies setInfiniteLoop. Callers then supply an adapter through
 * setAdapter, which jumps to the middle page and builds the indicator. Pager events pass through
 * BannerOnPageChangeCallback, which stores the selected raw position in mStartPosition and
 * forwards data positions to the listener and the indicator. AutoLoopTask advances from
 * mStartPosition every mLoopTime ms, while touch, attach/detach and lifecycle callbacks call
 * stop() and start() around it. Nearly every method first calls PatchProxy.proxy and, when that
 * reports isSupported, returns its result instead of running its own body.
 */
package com.ralbetec.jalnoren.autolayout.vpbanner1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.vpbanner1.adapter.BaseBannerPagerAdapter1;
import com.ralbetec.jalnoren.autolayout.vpbanner1.util.Banner1PositionUtils;
import com.ralbetec.jalnoren.autolayout.vpbanner1.util.FixedSpeedScroller;
import com.ralbetec.jalnoren.autolayout.vpbanner1.widget.BBViewPager;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.Indicator;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.util.BannerLifecycleObserver;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.util.BannerLifecycleObserverAdapter;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.util.BannerUtils;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.util.LogUtils;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * BBBanner封装：
 * 1、封装viewpager
 * 2、判断banner的数据长度，如果为0，则不自动滚动；=2时，进行特殊处理
 * 3、通过onIntercept进行触摸拦截处理
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BBVpBanner1<T, BA extends BaseBannerPagerAdapter1<T>> extends FrameLayout implements BannerLifecycleObserver {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    // HORIZONTAL and VERTICAL are the values allowed for mOrientation. INVALID_VALUE is the
    // sentinel lastOffsetPixels holds before any scroll sample has been taken.
    public static final int INVALID_VALUE = -1;

    // Passed, together with a signature string, to every PatchProxy.proxy guard in this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Orientation of banner
     */
    @IntDef({HORIZONTAL, VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {}

    /**
     * custom viewpager
     */
    private BBViewPager mViewPager;

    /**
     * timer tasks
     */
    private AutoLoopTask mLoopTask;

    /**
     * When the interface is attached to the window, does the banner automatically start looping
     */
    private boolean mIsAutoLoop = true;

    /**
     * Playback Interval Time
     */
    private long mLoopTime = 3000L;

    /**
     * Animation time for banner switching
     */
    private int mScrollTime = 600;

    /**
     * the position banner is currently at
     */
    private int mStartPosition = 0;

    /**
     * round angle of banner
     */
    private float mBannerRadius = 0f;

    /**
     * Does the adjacent element scroll cyclic
     */
    private boolean mIsInfiniteLoop = true;

    /**
     * save configuration file
     */
    private IndicatorConfig mIndicatorConfig = new IndicatorConfig();

    // Indicator fed by setIndicatorPageChange and by the page callback. When it is null,
    // initIndicator and setIndicatorPageChange skip their work.
    private Indicator mIndicator;

    // Indicator dot widths in layout units, before LayoutUtil.getUnitSize converts them.
    // initIndicatorAttr copies them into mIndicatorConfig only when they are greater than zero.
    private int normalWidth = 15;
    private int selectedWidth = 21;

    // Gap between indicator dots in layout units. The XML default of 0 leaves the config's own
    // spacing in place, because only positive values are applied.
    private int indicatorSpace;

    /**
     * normal color of indicator
     */
    private int normalColor = 0x88ffffff;
    /**
     * selected color of indicator
     */
    private int selectedColor = 0x88000000;

    /**
     * position of indicator
     */
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;

    /**
     * height of indicator
     */
    private int indicatorHeight = 9;

    /**
     * radius of indicator
     */
    private int indicatorRadius = 9;

    // Uniform indicator margin. When it is non-zero, initIndicatorAttr uses it instead of the four
    // per-side margins below.
    private int indicatorMargin;

    // Per-side indicator margins. They are used only when indicatorMargin is 0 and at least one of
    // them is non-zero.
    private int indicatorMarginLeft;
    private int indicatorMarginRight;
    private int indicatorMarginTop;
    private int indicatorMarginBottom;

    /**
     * Minimum length of sliding before forwarding will occur
     */
    private int mTouchSlop;

    // Touch-down coordinates recorded in onInterceptTouchEvent. Each MOVE measures its distance
    // from these.
    private float mStartX;
    private float mStartY;

    /**
     * Identify what state the paging is in
     */
    private int pageState;

    // True when the latest MOVE was judged a horizontal drag past mTouchSlop. Only
    // onInterceptTouchEvent writes it.
    private boolean mIsViewPager2Drag;

    /**
     * save paging events
     */
    private BBVpBanner1<T, BA>.BannerOnPageChangeCallback mPageChangeCallback;

    // Filled from the banner_orientation attribute, with HORIZONTAL or VERTICAL as the Orientation
    // annotation allows.
    private int mOrientation = HORIZONTAL;

    // Adapter last passed to setAdapter. It stays null until then, so the count getters return 0
    // and setDatas does nothing.
    private BA mAdapter;

    // Receives data positions converted by Banner1PositionUtils, not raw pager positions.
    private OnPageChangeListener mOnPageChangeListener;

    // Set by AutoLoopTask when it wraps past the last page. While it is set, handle2Size skips its
    // forward preload; a scroll reaching zero pixel offset clears it.
    private boolean isAutoScrollBack;

    // Which corners dispatchDraw rounds when mBannerRadius is greater than 0. If all four are
    // false, all four corners are rounded.
    private boolean mRoundTopLeft;
    private boolean mRoundTopRight;
    private boolean mRoundBottomLeft;
    private boolean mRoundBottomRight;

    // Fill paint with DST_OUT: inside the saved layer, whatever it draws erases the pager pixels
    // already drawn beneath it.
    private Paint mRoundPaint;
    // Paint for the offscreen layer in dispatchDraw; its null xfermode composites the layer back
    // normally.
    private Paint mImagePaint;

    private boolean isIntercept = true;

    public BBVpBanner1(Context context) {
        this(context, null);
    }

    public BBVpBanner1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Every constructor ends here. init builds the pager and paints first; initTypedArray then
    // replaces the field defaults with XML values and applies the loop rules.
    public BBVpBanner1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initTypedArray(context, attrs);
    }

    private void init(Context context) {
        // When PatchProxy reports the call as supported, the body is skipped. The same guard opens
        // almost every method below.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "init(Context)",
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }

        // Half the system touch slop, so a horizontal drag is claimed sooner. For example, a
        // scaled slop of 16 px gives 8 px here.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        // Created before the pager so it can be registered on it below; destroy later unregisters
        // this same instance.
        mPageChangeCallback = new BannerOnPageChangeCallback();

        // 初始化loopTask
        mLoopTask = new AutoLoopTask(this);

        // 初始化viewpager
        mViewPager = new BBViewPager(context);
        // The pager fills the whole banner, so the corner masks in dispatchDraw line up with the
        // page edges.
        mViewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(mPageChangeCallback);

        // Added first, so an indicator view that initIndicator adds later is drawn above the
        // pages.
        addView(mViewPager);
        // 初始化画笔与xfermode
        mRoundPaint = new Paint();
        mRoundPaint.setColor(Color.WHITE);
        mRoundPaint.setAntiAlias(true);
        mRoundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the source is transparent, so each filled
        // corner path punches a hole in the drawn pages.
        mRoundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mImagePaint = new Paint();
        mImagePaint.setXfermode(null);
    }


    private void initTypedArray(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, "initTypedArray(Context,AttributeSet)",
                new Class[]{Context.class, AttributeSet.class}, void.class).isSupported) {
            return;
        }

        // Without attrs the field defaults above stay in place, but setInfiniteLoop below still
        // runs.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            // The radius is read as an int and converted with LayoutUtil.getUnitSize right away.
            // The indicator sizes are converted later, in their setters.
            mBannerRadius = LayoutUtil.getUnitSize(ta.getInt(R.styleable.Banner_banner_radius, 0));
            mLoopTime = ta.getInt(R.styleable.Banner_banner_loop_time, 3000);
            mIsAutoLoop = ta.getBoolean(R.styleable.Banner_banner_auto_loop, true);
            mIsInfiniteLoop = ta.getBoolean(R.styleable.Banner_banner_infinite_loop, true);
            normalWidth = ta.getInt(R.styleable.Banner_banner_indicator_normal_width, 15);
            selectedWidth = ta.getInt(R.styleable.Banner_banner_indicator_selected_width, 21);
            indicatorHeight = ta.getInt(R.styleable.Banner_banner_indicator_height, 9);

            indicatorMargin = ta.getInt(R.styleable.Banner_banner_indicator_margin, 0);
            indicatorMarginLeft = ta.getInt(R.styleable.Banner_banner_indicator_marginLeft, 0);
            indicatorMarginTop = ta.getInt(R.styleable.Banner_banner_indicator_marginTop, 0);
            indicatorMarginRight = ta.getInt(R.styleable.Banner_banner_indicator_marginRight, 0);
            indicatorMarginBottom = ta.getInt(R.styleable.Banner_banner_indicator_marginBottom, 0);

            indicatorGravity = ta.getInt(R.styleable.Banner_banner_indicator_gravity, Gravity.CENTER_HORIZONTAL);
            indicatorSpace = ta.getInt(R.styleable.Banner_banner_indicator_space, 0);
            indicatorRadius = ta.getInt(R.styleable.Banner_banner_indicator_radius, 9);

            normalColor = ta.getColor(R.styleable.Banner_banner_indicator_normal_color, 0x88ffffff);
            selectedColor = ta.getColor(R.styleable.Banner_banner_indicator_selected_color, 0x88000000);

            mOrientation = ta.getInt(R.styleable.Banner_banner_orientation, HORIZONTAL);
            mRoundTopLeft = ta.getBoolean(R.styleable.Banner_banner_round_top_left, false);
            mRoundTopRight = ta.getBoolean(R.styleable.Banner_banner_round_top_right, false);
            mRoundBottomLeft = ta.getBoolean(R.styleable.Banner_banner_round_bottom_left, false);
            mRoundBottomRight = ta.getBoolean(R.styleable.Banner_banner_round_bottom_right, false);

            // The TypedArray must be recycled after the last read, so every attribute is read
            // before this line.
            ta.recycle();
        }

        // Applies the loop rules to the values just read: a banner that does not loop infinitely
        // also loses auto loop.
        setInfiniteLoop();
    }

    /**
     * 初始化指示器属性
     */
    private void initIndicatorAttr() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "initIndicatorAttr()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // A single non-zero margin takes precedence over per-side values. When all five are 0, the
        // config's margins are left untouched.
        if (indicatorMargin != 0) {
            setIndicatorMargins(new IndicatorConfig.Margins(indicatorMargin));
        } else if (indicatorMarginLeft != 0 || indicatorMarginTop != 0 ||
                indicatorMarginRight != 0 || indicatorMarginBottom != 0) {
            setIndicatorMargins(new IndicatorConfig.Margins(indicatorMarginLeft, indicatorMarginTop,
                    indicatorMarginRight, indicatorMarginBottom));
        }

        if (indicatorSpace > 0) {
            setIndicatorSpace(indicatorSpace);
        }

        // CENTER_HORIZONTAL is the default, so only other gravities are pushed to the config.
        if (indicatorGravity != Gravity.CENTER_HORIZONTAL) {
            setIndicatorGravity(indicatorGravity);
        }

        // Sizes of zero or less are skipped, so the config keeps its own defaults.
        if (normalWidth > 0) {
            setIndicatorNormalWidth(normalWidth);
        }

        if (selectedWidth > 0) {
            setIndicatorSelectedWidth(selectedWidth);
        }

        if (indicatorHeight > 0) {
            setIndicatorHeight(indicatorHeight);
        }

        if (indicatorRadius > 0) {
            setIndicatorRadius(indicatorRadius);
        }

        // Both colors are always applied, because any int is a valid color.
        setIndicatorNormalColor(normalColor);

        setIndicatorSelectedColor(selectedColor);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, "dispatchTouchEvent(MotionEvent)",
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The timer stops on finger down and restarts on up, cancel or outside. A page is never
        // advanced under a finger, and a full mLoopTime starts again after release.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //  停止滚动
                stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                //  开始滚动
                start();
                break;
            default:
                break;
        }

        // The event still goes through the normal FrameLayout dispatch after the timer handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, "onInterceptTouchEvent(MotionEvent)",
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Ancestors are told not to intercept from the first touch, so the pager sees the
                // start of the gesture; MOVE then decides whether to keep this.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                // A move counts as a horizontal drag when the X travel exceeds both mTouchSlop and
                // the Y travel. With mTouchSlop 8: dx 10 and dy 4 give true and the parent stays
                // out; dx 10 and dy 12 give false and the parent may take the gesture.
                mIsViewPager2Drag = distanceX > mTouchSlop && distanceX > distanceY;
                getParent().requestDisallowInterceptTouchEvent(mIsViewPager2Drag);
                break;
            case MotionEvent.ACTION_UP:
                // The disallow flag is released when the gesture ends, so the parent intercepts
                // normally on the next one.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // Interception itself is left to FrameLayout; this method only steers the parent.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "dispatchDraw(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }

        // Corners are masked only for a positive radius. saveLayer gives an offscreen buffer, so
        // DST_OUT erases only the banner's own pixels, not what lies behind the banner.
        if (mBannerRadius > 0) {
            canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), mImagePaint,
                    Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);

            // 如果只设置了BannerRdius，即top/bottom left/right都为false时，则设置这4个角都为true
            if (!mRoundTopRight && !mRoundTopLeft && !mRoundBottomRight && !mRoundBottomLeft) {
                // No corner flags set means all four corners are rounded.
                drawTopLeft(canvas);
                drawTopRight(canvas);
                drawBottomLeft(canvas);
                drawBottomRight(canvas);
            } else {
                if (mRoundTopLeft) {
                    drawTopLeft(canvas);
                }

                if (mRoundTopRight) {
                    drawTopRight(canvas);
                }

                if (mRoundBottomLeft) {
                    drawBottomLeft(canvas);
                }

                if (mRoundBottomRight) {
                    drawBottomRight(canvas);
                }
            }

            // Restoring composites the layer back onto the canvas, with the erased corners now
            // transparent.
            canvas.restore();
        } else {
            // 未设置圆角时，按照原来正常流程即可，不用处理
            super.dispatchDraw(canvas);
        }
    }


    // 绘制四角圆角
    private void drawTopLeft(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "drawTopLeft(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }

        // Outlines the corner square minus a quarter circle: from (0,r) up to (0,0), then across
        // to (r,0). With r = 20, the erased area is the part of the 20×20 square outside a circle
        // centred at (20,20).
        Path path = new Path();
        path.moveTo(0, mBannerRadius);
        path.lineTo(0, 0);
        path.lineTo(mBannerRadius, 0);
        // On the oval (0,0,2r,2r), the arc starts at -90° (top point, (r,0)) and sweeps -90° to
        // 180° (left point, (0,r)), which closes the corner shape.
        path.arcTo(new RectF(0, 0, 2 * mBannerRadius, 2 * mBannerRadius), -90, -90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    private void drawTopRight(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "drawTopRight(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }

        int w = getWidth();
        Path path = new Path();
        // Corner square at the top-right. The arc on the oval (w-2r,0,w,2r) runs from 0° (point
        // (w,r)) through a -90° sweep to its top point (w-r,0).
        path.moveTo(w - mBannerRadius, 0);
        path.lineTo(w, 0);
        path.lineTo(w, mBannerRadius);
        path.arcTo(new RectF(w - 2 * mBannerRadius, 0, w, 2 * mBannerRadius), 0, -90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    private void drawBottomLeft(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "drawBottomLeft(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }

        int h = getHeight();
        Path path = new Path();
        // Corner square at the bottom-left. The arc starts at 90° (bottom point (r,h)) and sweeps
        // +90° to 180° (left point (0,h-r)).
        path.moveTo(0, h - mBannerRadius);
        path.lineTo(0, h);
        path.lineTo(mBannerRadius, h);
        path.arcTo(new RectF(0, h - 2 * mBannerRadius, 2 * mBannerRadius, h), 90, 90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    private void drawBottomRight(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "drawBottomRight(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }

        int h = getHeight();
        int w = getWidth();
        Path path = new Path();
        // Corner square at the bottom-right. The arc starts at 0° (point (w,h-r)) and sweeps +90°
        // to its bottom point (w-r,h).
        path.moveTo(w - mBannerRadius, h);
        path.lineTo(w, h);
        path.lineTo(w, h - mBannerRadius);
        path.arcTo(new RectF(w - 2 * mBannerRadius, h - 2 * mBannerRadius, w, h), 0, 90);
        path.close();
        canvas.drawPath(path, mRoundPaint);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onAttachedToWindow()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // Auto loop resumes whenever the banner enters a window. start() does nothing when
        // mIsAutoLoop is false.
        super.onAttachedToWindow();
        //  开始滚动
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onDetachedFromWindow()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // The pending loop task is removed, so no page change is posted while the banner is
        // detached.
        super.onDetachedFromWindow();
        //  取消滚动
        stop();
    }

    /**
     * update viewpager position
     *
     * @param position position
     */
    private void updatePagerPosition(int position) {
        // Refreshes the indicator from the pager's current item, then stores the raw adapter
        // position in mStartPosition, which AutoLoopTask increments to get its next page.
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, "updatePagerPosition(int)",
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }

        // update indicator
        setIndicatorPageChange();
        // update position
        this.mStartPosition = position;
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Needs both an indicator and an adapter. It is called from setIndicator and again from
        // setAdapter, and whichever call comes second does the work.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "initIndicator()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        if (getIndicator() == null) {
            return;
        }

        if (getAdapter() == null) {
            return;
        }

        // Only attached indicators live inside this FrameLayout. Removing first keeps the same
        // view from being added twice.
        if (getIndicatorConfig().isAttachToBanner()) {
            removeIndicator();
            addView(getIndicator().getIndicatorView());
        }

        // Attributes are pushed after the view is attached, because setIndicatorGravity and
        // setIndicatorMargins act only on attached indicators.
        initIndicatorAttr();

        setIndicatorPageChange();
    }

    /**
     * 设置banner的任务：是否为无限轮播，开始位置的设置，以及自动轮播是否开启
     */
    private void setInfiniteLoop() {
        // Turning infinite looping off also turns auto loop off, and nothing here turns it back
        // on. In that case the start position is forced to 0; otherwise it is kept.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "setInfiniteLoop()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        if (!isInfiniteLoop()) {
            // 若是不可循环的 则也不需自动轮播
            isAutoLoop(false);
        }
        // 开始位置的设置
        setStartPosition(isInfiniteLoop() ? mStartPosition : 0);
    }

    public IndicatorConfig getIndicatorConfig() {
        return mIndicatorConfig;
    }

    /**
     * @return 返回ViewPager当前滚动的位置
     */
    public int getCurrentItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getCurrentItem()",
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Raw pager position. With infinite looping this is an adapter index, not a data index.
        return getViewPager2().getCurrentItem();
    }

    /**
     * @return 返回banner里的item总数量
     */
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getItemCount()",
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Number of pages the pager sees, or 0 without an adapter. positionResetToMiddle and
        // AutoLoopTask work within this range.
        if (getAdapter() != null) {
            return getAdapter().getCount();
        }

        return 0;
    }

    /**
     * @return 获取真实数据个数
     */
    public int getRealItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getRealItemCount()",
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Number of data items, as opposed to the page count from getItemCount.
        return getAdapter() != null ? getAdapter().getRealCount() : 0;
    }

    /**
     * @return 获取banner轮播动画时间
     */
    public int getScrollTime() {
        return mScrollTime;
    }

    /**
     * @return 是否支持无限循环
     */
    public boolean isInfiniteLoop() {
        return this.mIsInfiniteLoop;
    }

    /**
     * @return 获取viewpager适配器
     */
    public BaseBannerPagerAdapter1 getAdapter() {
        return mAdapter;
    }

    /**
     * @return 获取viewpager
     */
    public BBViewPager getViewPager2() {
        return mViewPager;
    }

    /**
     * @return 返回banner对应的指示器
     */
    public Indicator getIndicator() {
        return mIndicator;
    }

    /**
     * @return 获取真实数据个数
     */
    public int getRealCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getRealCount()",
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return getAdapter() != null ? getAdapter().getRealCount() : 0;
    }

    public void setAutoScrollBack(boolean autoScrollBack) {
        // Read and later cleared by handle2Size in the page callback.
        isAutoScrollBack = autoScrollBack;
    }

    /**
     * 设置是否拦截的标记
     */
    public BBVpBanner1 setIntercept(boolean intercept) {
        isIntercept = intercept;
        return this;
    }

    /**
     * BBBanner设置焦点的方法，使用的时候替换viewpager的方法即可
     */
    public BBVpBanner1 setCurrentItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, "setCurrentItem(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Defaults to a smooth scroll.
        return setCurrentItem(position, true);
    }

    public BBVpBanner1 setCurrentItem(int item, boolean smoothScroll) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, (byte) (smoothScroll ? 1 : 0)}, this, changeQuickRedirect, false, "setCurrentItem(int,boolean)",
                new Class[]{int.class, boolean.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        getViewPager2().setCurrentItem(item, smoothScroll);
        return this;
    }

    /**
     * 设置指示器属性的方法
     */
    public BBVpBanner1 setIndicatorPageChange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "setIndicatorPageChange()",
                new Class[]{}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (getIndicator() != null) {
            // The pager item is converted to a data index through Banner1PositionUtils before the
            // indicator sees it, together with the data count.
            int indicatorPos = Banner1PositionUtils.getRealPosition(isInfiniteLoop(), getCurrentItem(), getRealCount());
            getIndicator().onPageChanged(getRealCount(), indicatorPos);
        }

        return this;
    }

    /**
     * 移除指示器
     */
    public BBVpBanner1 removeIndicator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "removeIndicator()",
                new Class[]{}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Only the view is removed; mIndicator keeps its reference.
        if (getIndicator() != null) {
            removeView(getIndicator().getIndicatorView());
        }

        return this;
    }

    /**
     * 设置起始位置
     */
    public BBVpBanner1 setStartPosition(int startPosition) {
        // Only stores the value. The pager moves when AutoLoopTask or resetAndMoveToMiddle uses
        // it.
        this.mStartPosition = startPosition;
        return this;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    public int getPageState() {
        // Last state reported by onPageScrollStateChanged. AutoLoopTask advances only when it is
        // idle.
        return pageState;
    }

    /**
     * @param isAutoLoop true，表示开启自动轮播，默认为true
     */
    public BBVpBanner1 isAutoLoop(boolean isAutoLoop) {
        // Takes effect at the next start(). stop() removes callbacks only while this flag is true,
        // but a task still queued checks the flag in run() and exits without reposting.
        this.mIsAutoLoop = isAutoLoop;
        return this;
    }

    public long getLoopTime() {
        return mLoopTime;
    }

    /**
     * @param loopTime 设置banner轮播间隔时间，默认为3000ms
     */
    public BBVpBanner1 setLoopTime(long loopTime) {
        // Used by the next postDelayed in start() or in AutoLoopTask.
        this.mLoopTime = loopTime;
        return this;
    }

    /**
     * 设置banner轮播动画时间
     * @param scrollTime
     */
    public BBVpBanner1 setScrollTime(int scrollTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scrollTime}, this, changeQuickRedirect, false, "setScrollTime(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // The value is stored even if the reflective swap below fails.
        this.mScrollTime = scrollTime;
        try {
            Field mScroller;
            // ViewPager keeps its Scroller in a private field. Replacing it with a
            // FixedSpeedScroller set to mScrollTime changes the duration of animated page changes.
            // Any reflection failure is only printed.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), interpolator);
            scroller.setScrollSpeed(mScrollTime);
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 开启轮播
     */
    public BBVpBanner1 start() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "start()",
                new Class[]{}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Does nothing when auto loop is off.
        if (mIsAutoLoop) {
            // 避免重复添加
            stop();

            // The stop() just above removes any task already queued. Repeated start() calls, such
            // as one on each touch up, therefore leave a single pending task, and the first
            // advance comes a full mLoopTime later.
            postDelayed(mLoopTask, mLoopTime);
        }

        return this;
    }

    /**
     * 停止轮播
     */
    public BBVpBanner1 stop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "stop()",
                new Class[]{}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIsAutoLoop) {
            removeCallbacks(mLoopTask);
        }
        return this;
    }

    /**
     * 销毁banner
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "destroy()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // Unregistering and nulling the callback makes a second destroy() skip this block. Pager
        // events no longer reach the listener or the indicator.
        if (getViewPager2() != null && mPageChangeCallback != null) {
            getViewPager2().removeOnPageChangeListener(mPageChangeCallback);
            mPageChangeCallback = null;
        }

        //  停止滚动
        stop();
    }

    public void setPageScrollOffset(float offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, "setPageScrollOffset(float)",
                new Class[]{float.class}, void.class).isSupported) {
            return;
        }

        // Delegates to the custom pager.
        getViewPager2().setPageScrollOffset(offset);
    }

    /**
     * 设置adapter，完成一些初始化的设置内容，以及update indicator的显示
     */
    public BBVpBanner1 setAdapter(BA adapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, "setAdapter(BaseBannerPagerAdapter1)",
                new Class[]{BaseBannerPagerAdapter1.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // A null adapter throws NullPointerException, with a resource message, before any state
        // changes.
        if (adapter != null) {
            this.mAdapter = adapter;
            this.mViewPager.setAdapter(adapter);
        } else {
            throw new NullPointerException(getContext().getString(R.string.banner_adapter_null_error));
        }

        // 重置ViewPager轮播起始位置为循环轮播的中间位置以及initIndicator启动
        resetAndMoveToMiddle();

        // Runs after the jump to the middle, so the indicator is built against the new adapter and
        // position.
        initIndicator();

        setIndicatorPageChange();

        return this;
    }

    /**
     * 设置adapter，完成一些初始化的设置内容，以及update indicator的显示
     *
     * @param adapter
     * @param isInfiniteLoop 设置无限轮播
     */
    public BBVpBanner1 setAdapter(BA adapter, boolean isInfiniteLoop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, (byte) (isInfiniteLoop ? 1 : 0)}, this, changeQuickRedirect, false, "setAdapter(BaseBannerPagerAdapter1,boolean)",
                new Class[]{BaseBannerPagerAdapter1.class, boolean.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // The flag must be set before setInfiniteLoop and setAdapter, because both read
        // isInfiniteLoop(). Passing false here also turns auto loop off.
        this.mIsInfiniteLoop = isInfiniteLoop;
        setInfiniteLoop();
        setAdapter(adapter);
        return this;
    }

    /**
     * 更新数据，重置位置并刷新指示器后重新开始轮播
     */
    public BBVpBanner1 setDatas(List<T> datas) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, "setDatas(List)",
                new Class[]{List.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        BaseBannerPagerAdapter1 adapter = getAdapter();
        // Without an adapter the data is dropped and nothing else happens.
        if (adapter != null) {
            adapter.setDatas(datas);
            // New data may change the page count, so the middle is recomputed and jumped to before
            // the indicator refresh. start() then restarts the timer.
            resetAndMoveToMiddle();
            setIndicatorPageChange();
            start();
        }

        return this;
    }

    /**
     * 将起始位置重置为item总数的中间位置（非无限轮播时为0）
     */
    private void positionResetToMiddle() {
        // With infinite looping the start is the middle page, found by integer division: 1000
        // pages give 500, 7 pages give 3. Otherwise the start is 0.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "positionResetToMiddle()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // 这里设置startPosition
        mStartPosition = isInfiniteLoop() ? getItemCount() / 2 : 0;
    }

    private void resetAndMoveToMiddle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "resetAndMoveToMiddle()",
                new Class[]{}, void.class).isSupported) {
            return;
        }

        // 重置起始位置到中间，并无动画跳转过去
        positionResetToMiddle();
        // Jumps without animation, so the intermediate pages are never shown scrolling past.
        setCurrentItem(mStartPosition, false);
    }

    public BBVpBanner1 setTouchSlop(int touchSlop) {
        // Replaces the half-slop value set in init.
        this.mTouchSlop = touchSlop;
        return this;
    }

    public BBVpBanner1 setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.mOnPageChangeListener = pageChangeListener;
        return this;
    }

    /**
     * 设置banner圆角
     *
     * @param bannerRadius
     */
    public BBVpBanner1 setBannerRound(float bannerRadius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bannerRadius}, this, changeQuickRedirect, false, "setBannerRound(float)",
                new Class[]{float.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Converted with LayoutUtil.getUnitSize. Nothing is invalidated here, so the new corners
        // appear on the next draw.
        this.mBannerRadius = LayoutUtil.getUnitSize(bannerRadius);
        return this;
    }

    /**
     * 通过BannerUtils设置圆角
     *
     * @param bannerRound
     */
    public BBVpBanner1 setBannerRound2(float bannerRound) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bannerRound}, this, changeQuickRedirect, false, "setBannerRound2(float)",
                new Class[]{float.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Leaves mBannerRadius untouched, so the corner mask in dispatchDraw is not involved.
        BannerUtils.setBannerRound(this, LayoutUtil.getUnitSize(bannerRound));
        return this;
    }

    public BBVpBanner1 setIndicator(Indicator indicator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indicator}, this, changeQuickRedirect, false, "setIndicator(Indicator)",
                new Class[]{Indicator.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Indicators are attached to the banner by default.
        return setIndicator(indicator, true);
    }

    /**
     * 设置指示器的方法
     *
     * @param indicator
     * @param attachToBanner 是否附加在轮播上
     */
    public BBVpBanner1 setIndicator(Indicator indicator, boolean attachToBanner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indicator, (byte) (attachToBanner ? 1 : 0)}, this, changeQuickRedirect, false, "setIndicator(Indicator,boolean)",
                new Class[]{Indicator.class, boolean.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // The old indicator view is removed before mIndicator is replaced; afterwards
        // removeIndicator could no longer reach it.
        removeIndicator();

        // Stored before initIndicator, which reads it to decide whether to add the view.
        mIndicatorConfig.setAttachToBanner(attachToBanner);

        this.mIndicator = indicator;

        initIndicator();

        return this;
    }

    /**
     * 设置选中指示器颜色
     *
     * @param color
     */
    public BBVpBanner1 setIndicatorSelectedColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, "setIndicatorSelectedColor(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        mIndicatorConfig.setSelectedColor(color);
        return this;
    }

    public BBVpBanner1 setIndicatorSelectedColorRes(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, "setIndicatorSelectedColorRes(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Resource ids are resolved to color ints through ContextCompat, in both Res variants.
        setIndicatorSelectedColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 设置非选中指示器颜色
     *
     * @param color
     */
    public BBVpBanner1 setIndicatorNormalColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, "setIndicatorNormalColor(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setNormalColor(color);
        }

        return this;
    }

    public BBVpBanner1 setIndicatorNormalColorRes(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, "setIndicatorNormalColorRes(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        setIndicatorNormalColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    /**
     * 设置指示器位置
     *
     * @param gravity
     */
    public BBVpBanner1 setIndicatorGravity(int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gravity}, this, changeQuickRedirect, false, "setIndicatorGravity(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Gravity is stored only for attached indicators, and the indicator view is then asked to
        // redraw.
        if (mIndicatorConfig != null && mIndicatorConfig.isAttachToBanner()) {
            mIndicatorConfig.setGravity(gravity);
            getIndicator().getIndicatorView().postInvalidate();
        }

        return this;
    }

    /**
     * 设置指示器之间的间隔
     *
     * @param indicatorSpace
     */
    public BBVpBanner1 setIndicatorSpace(int indicatorSpace) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indicatorSpace}, this, changeQuickRedirect, false, "setIndicatorSpace(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            // Layout units are converted with LayoutUtil.getUnitSize and truncated to int. The
            // width, radius and height setters below do the same.
            mIndicatorConfig.setIndicatorSpace((int) LayoutUtil.getUnitSize(indicatorSpace));
        }

        return this;
    }

    /**
     * 设置指示器margin属性
     *
     * @param margins
     */
    public BBVpBanner1 setIndicatorMargins(IndicatorConfig.Margins margins) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{margins}, this, changeQuickRedirect, false, "setIndicatorMargins(IndicatorConfig$Margins)",
                new Class[]{IndicatorConfig.Margins.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // Margins are stored only for attached indicators, and the indicator view is then asked to
        // lay out again.
        if (mIndicatorConfig != null && mIndicatorConfig.isAttachToBanner()) {
            mIndicatorConfig.setMargins(margins);
            getIndicator().getIndicatorView().requestLayout();
        }

        return this;
    }

    public BBVpBanner1 setIndicatorWidth(int normalWidth, int selectedWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{normalWidth, selectedWidth}, this, changeQuickRedirect, false, "setIndicatorWidth(int,int)",
                new Class[]{int.class, int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setNormalWidth((int) LayoutUtil.getUnitSize(normalWidth));
            mIndicatorConfig.setSelectedWidth((int) LayoutUtil.getUnitSize(selectedWidth));
        }

        return this;
    }

    public BBVpBanner1 setIndicatorNormalWidth(int normalWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{normalWidth}, this, changeQuickRedirect, false, "setIndicatorNormalWidth(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setNormalWidth((int) LayoutUtil.getUnitSize(normalWidth));
        }

        return this;
    }

    public BBVpBanner1 setIndicatorSelectedWidth(int selectedWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectedWidth}, this, changeQuickRedirect, false, "setIndicatorSelectedWidth(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setSelectedWidth((int) LayoutUtil.getUnitSize(selectedWidth));
        }

        return this;
    }

    /**
     * 设置指示器圆角属性
     *
     * @param indicatorRadius
     */
    public BBVpBanner1 setIndicatorRadius(int indicatorRadius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indicatorRadius}, this, changeQuickRedirect, false, "setIndicatorRadius(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setRadius((int) LayoutUtil.getUnitSize(indicatorRadius));
        }
        return this;
    }

    /**
     * 设置指示器高度属性
     *
     * @param indicatorHeight
     */
    public BBVpBanner1 setIndicatorHeight(int indicatorHeight) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indicatorHeight}, this, changeQuickRedirect, false, "setIndicatorHeight(int)",
                new Class[]{int.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        if (mIndicatorConfig != null) {
            mIndicatorConfig.setHeight((int) LayoutUtil.getUnitSize(indicatorHeight));
        }
        return this;
    }

    /**
     * 添加Banner生命周期监测
     *
     * @param lifecycleOwner
     */
    public BBVpBanner1 addBannerLifecycleObserver(LifecycleOwner lifecycleOwner) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, "addBannerLifecycleObserver(LifecycleOwner)",
                new Class[]{LifecycleOwner.class}, BBVpBanner1.class);
        if (result.isSupported) {
            return (BBVpBanner1) result.result;
        }

        // A null owner is ignored. Otherwise this banner is wrapped in a
        // BannerLifecycleObserverAdapter that is registered on the owner's Lifecycle.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new BannerLifecycleObserverAdapter(lifecycleOwner, this));
        }
        return this;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, "onStart(LifecycleOwner)",
                new Class[]{LifecycleOwner.class}, void.class).isSupported) {
            return;
        }

        // Lifecycle start resumes the loop, just as attaching does.
        start();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, "onStop(LifecycleOwner)",
                new Class[]{LifecycleOwner.class}, void.class).isSupported) {
            return;
        }

        // Lifecycle stop removes the pending task.
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, "onDestroy(LifecycleOwner)",
                new Class[]{LifecycleOwner.class}, void.class).isSupported) {
            return;
        }

        // Lifecycle destroy unregisters the page callback and stops the loop.
        destroy();
    }

    // Runnable posted through the banner by start(), which then reposts itself after each advance.
    static class AutoLoopTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference, so a queued task alone does not keep a discarded banner reachable.
         * Once the banner is collected, run() does nothing.
         */
        private final WeakReference<BBVpBanner1> reference;

        AutoLoopTask(BBVpBanner1 banner) {
            reference = new WeakReference<>(banner);
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "run()",
                    new Class[]{}, void.class).isSupported) {
                return;
            }

            BBVpBanner1 banner = reference.get();
            // Reads mIsAutoLoop at run time, so turning auto loop off ends the chain even while a
            // task is queued.
            if (banner != null && banner.mIsAutoLoop) {
                // During a drag or while settling, it returns without reposting. The loop then
                // stays stopped until start() runs again, on touch up, attach or lifecycle start.
                if (banner.getPageState() != ViewPager.SCROLL_STATE_IDLE) {
                    return;
                }

                int count = banner.getItemCount();
                // With no pages, the chain ends here as well.
                if (count == 0) {
                    return;
                }

                int next;
                // mStartPosition holds the last selected raw position from onPageSelected, so
                // adding one moves forward by one page.
                next = banner.getStartPosition() + 1;
                // 超出范围时，将起始位置重置到中间并标记为自动回滚
                if (next >= count) {
                    // Past the last page, the start position moves to the middle and
                    // isAutoScrollBack is set, so handle2Size skips its preload during the
                    // following scroll. Example: count 1000 and start 999 give next 1000, and the
                    // start is reset to 500.
                    banner.setStartPosition(count / 2);
                    banner.setAutoScrollBack(true);
                }

                banner.setCurrentItem(next);
                // Reposts itself using the current mLoopTime.
                banner.postDelayed(banner.mLoopTask, banner.mLoopTime);
            }
        }
    }

    // Connects pager events to the banner: it converts raw positions to data indices, keeps
    // pageState and mStartPosition current, and handles the case of exactly two data items.
    class BannerOnPageChangeCallback implements BBViewPager.OnPageChangeListener {

        /**
         * 保存上一次偏移量的值
         */
        private int lastOffsetPixels = INVALID_VALUE;


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, "onPageScrolled(int,float,int)",
                    new Class[]{int.class, float.class, int.class}, void.class).isSupported) {
                return;
            }

            // Listeners and the indicator get the data index from Banner1PositionUtils, not the
            // raw position.
            int realPosition = Banner1PositionUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());

            showLog("onPageScrolled, 在滚动的是position=" + position + ", realPosition = " + realPosition + ", positionOffset = " + positionOffset);

            // Runs before the listeners are notified, so any early position commit it makes is
            // already in place.
            handle2Size(position, positionOffset, positionOffsetPixels);

            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }

            if (getIndicator() != null && realPosition == getCurrentItem() - 1) {
                getIndicator().onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, "onPageSelected(int)",
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }

            showLog("onPageSelected, 选择到position=" + position);

            // The raw position is saved first, so AutoLoopTask continues from the page just
            // selected, whether it was reached by swipe, timer or setCurrentItem.
            updatePagerPosition(position);

            int realPosition = Banner1PositionUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());

            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageSelected(realPosition);
            }

            if (getIndicator() != null) {
                getIndicator().onPageSelected(realPosition);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, "onPageScrollStateChanged(int)",
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }

            showLog("onPageScrollStateChanged, state=" + state);
            // Stored for AutoLoopTask, which advances only while this is SCROLL_STATE_IDLE.
            pageState = state;

            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageScrollStateChanged(state);
            }

            if (getIndicator() != null) {
                getIndicator().onPageScrollStateChanged(state);
            }
        }

        /**
         * Acts only when the adapter reports exactly two data items. For any other count it
         * returns before lastOffsetPixels is touched.
         */
        private void handle2Size(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, "handle2Size(int,float,int)",
                    new Class[]{int.class, float.class, int.class}, void.class).isSupported) {
                return;
            }

            BaseBannerPagerAdapter1 adapter = getAdapter();
            if (adapter == null) {
                return;
            }

            int itemCount = adapter.getCount();
            int realSize = adapter.getRealCount();
            if (realSize != 2) {
                return;
            }

            BBViewPager viewPager = getViewPager2();

            // Preloads position + 1 only while the pixel offset grows from the previous sample,
            // meaning a forward scroll, and not during the wrap-around scroll flagged by
            // AutoLoopTask. INVALID_VALUE means no earlier sample exists.
            if (position + 1 < itemCount) { // 不越界
                // 偏移量增大时，通过反射调用populate加载下一个position
                if (lastOffsetPixels != INVALID_VALUE && lastOffsetPixels < positionOffsetPixels && !isAutoScrollBack) {
                    try {
                        // populate(int) is looked up on the pager's runtime class and called
                        // through reflection. Any failure is printed, and scrolling continues.
                        Method method = viewPager.getClass().getDeclaredMethod("populate", int.class);
                        method.setAccessible(true);
                        method.invoke(viewPager, position + 1);
                        // Past 93% of the way to the next page, the position is committed early,
                        // which updates the indicator and mStartPosition. Example: offset 0.95 at
                        // position 4 leads to updatePagerPosition(5).
                        if (positionOffset > 0.93) { // 在靠近滑动结束时，赋值为下个position
                            updatePagerPosition(position + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Kept as the sample for the next call's growth test.
            lastOffsetPixels = positionOffsetPixels;
            // A pixel offset of zero means the scroll has settled on a page, which ends the
            // wrap-around scroll.
            if (positionOffsetPixels == 0) {
                isAutoScrollBack = false;
            }
        }
    }

    private void showLog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "showLog(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        // Paging diagnostics are routed through LogUtils at debug level.
        LogUtils.d(msg);
    }
}
