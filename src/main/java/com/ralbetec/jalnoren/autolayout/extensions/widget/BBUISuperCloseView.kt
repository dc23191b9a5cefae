/*
 * Builds a close button on a rounded, colored container that works in one of two modes: click mode
 * shows an image and forwards clicks to clickAction, while countdown mode shows seconds counting
 * down and then calls countdownOverAction. Construction inflates the layout and reads XML
 * attributes into the properties. The solid and radiusArray setters rebuild the container
 * background through ShapeBuilder. The closeType setter picks and styles the visible child and
 * stops any countdown. Each start or resume creates a new CountTimeHelp, and tempCountdownTime
 * carries the remaining seconds from a pause to a resume.
 */
package com.ralbetec.jalnoren.autolayout.extensions.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.IntDef

import com.ralbetec.jalnoren.autolayout.extensions.R
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 超级关闭按钮
 * 有一个圆角背景,UI规范控件，图片或文字按钮
 */
class BBUISuperCloseView @JvmOverloads constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0
) :
    AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {
    private var iv: ImageView
    private var tv: AutoTextView

    /**
     * Inner container that carries the rounded background; every shape rebuild targets it rather
     * than this frame.
     */
    private var parentFl: AutoLinearLayout

    /**
     * 背景颜色
     */
    var solid = DEFAULT_SOLID
        set(value) {
            if (field != value) {
                field = value
                // Rebuilds the whole background from the current corners, so color and radii stay
                // in step.
                ShapeBuilder.create().radius(radiusArray[0], radiusArray[1], radiusArray[2], radiusArray[3]).solidArgb(field).build(parentFl)
                invalidate()
            }
        }

    /**
     * 控件圆角,共有几种圆角可以定制，优先级如下：
     * 1.如果有bbui_radius，会优先处理，4个角显示相同的弧度大小
     * 2.如果有bbui_radius_horizontal和bbui_radius_vertical，则处理左右上下两个圆角
     * 3.如果有bbui_radius_left，bbui_radius_right，bbui_radius_top，bbui_radius_bottom，会按顺序填充4个圆角的弧度大小
     * 4.用户咩有添加属性时,默认圆角是0px
     */
    var radiusArray = floatArrayOf(0F, 0F, 0F, 0F)
        set(value) {
            // FloatArray != compares references, so assigning the same array instance again, even
            // after editing its elements, skips the rebuild; assign a new array for changes to
            // take effect.
            if (field != value) {
                field = value
                ShapeBuilder.create().radius(field[0], field[1], field[2], field[3]).solidArgb(solid).build(parentFl)
                invalidate()
            }
        }

    //自定义属性，关闭图片宽高
    private var coloseImageWidth = DEFAULT_COLOSE_IMAGE_WIDTH
    private var coloseImageheight = DEFAULT_COLOSE_IMAGE_HEIGHT


    //自定义属性，关闭图片
    private var coloseImageDrawable: Drawable? = null

    //自定义属性，倒计时字体大小
    private var countdownTextSize = DEFAULT_COUNT_DOWN_TEXTSIZE

    //自定义属性，倒计时颜色
    private var countdownTextColor = DEFAULT_COUNT_DOWN_TEXTCOLOR


    //自定义属性，数字倒计时时间
    var countdownTime = DEFAULT_COUTN_DOWN_TIME
    /**
     * Seconds left as last reported by a tick; resumeCountTime restarts from it, while
     * startCountTime always uses countdownTime.
     */
    var tempCountdownTime = 0L

    //倒计时控制
    private var countTimeHelp: CountTimeHelp? = null

    //关闭类型
    @IntDef(
        CloseType.COUNTDOWN,
        CloseType.CLICK
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class CloseType {
        companion object {
            const val COUNTDOWN = 0x00000001     // 1
            const val CLICK = 0x00000010     // 16
        }
    }

    //关闭类型
    var closeType = CloseType.CLICK
        set(value) {
            field = value
            // The two values are 1 and 16; any other value matches neither branch, and the setter
            // then only stops the countdown.
            when (field) {
                //倒计时
                CloseType.COUNTDOWN -> {
                    //初始化Textview
                    initTextView()


                    tv?.visibility = View.VISIBLE
                    iv?.visibility = View.GONE
                }
                //点击关闭
                CloseType.CLICK -> {
                    //初始化ImageView
                    initImageView()

                    tv?.visibility = View.GONE
                    iv?.visibility = View.VISIBLE
                }
            }

            //关闭类型修改的时候就取消倒计时
            stopCountTime()
        }

    //数字倒计时结束
    var countdownOverAction: (() -> Unit)? = null

    //点击关闭
    var clickAction: (() -> Unit)? = null

    init {
        // The children are fetched before init() runs so that the setters fired from initAttrs can
        // already reach parentFl, iv and tv; a missing id throws here.
        val view = View.inflate(mContext, R.layout.bbui_super_close_view, this)
        parentFl = view.findViewById<AutoLinearLayout>(R.id.parentFl)!!
        iv = view.findViewById<ImageView>(R.id.iv)!!
        tv = view.findViewById<AutoTextView>(R.id.tv)!!

        init()
    }

    /**
     * @description:初始化
     */
    private fun init() {
        //初始化属性
        initAttrs()
        //初始化视图
        initView()
    }

    /**
     * @description:自定义属性获取
     */
    private fun initAttrs() {
        // Order matters here: closeType is assigned last because its setter styles the text or
        // image from the size, color, time and drawable values read just before it.
        mContext.obtainStyledAttributes(mAttrs, R.styleable.BBUISuperCloseView)?.also {
            //此处处理AutoLayoutc属性宽高
            parentFl?.apply {
                // The AutoView width and height given to this view are applied to the inner
                // container, defaulting to 20 units each and converted with
                // LayoutUtil.getUnitSize; nothing is applied if the container has no layout
                // params.
                context?.obtainStyledAttributes(mAttrs, R.styleable.AutoView)?.also { typedArray ->
                    //读取AutoLayout宽高
                 val   autoWidth = typedArray.getInt(
                        R.styleable.AutoView_auto_width,
                        DEFAULT_COLOSE_IMAGE_WIDTH.toInt()
                    )
                     val    autoHeight = typedArray.getInt(
                        R.styleable.AutoView_auto_height,
                        DEFAULT_COLOSE_IMAGE_HEIGHT.toInt()
                    )
                    typedArray.recycle()

                    layoutParams?.apply {
                        //重新设置宽高布局参数
                        width = LayoutUtil.getUnitSize(autoWidth).toInt()
                        height = LayoutUtil.getUnitSize(autoHeight).toInt()
                    }
                }
            }

            //圆角
            var radii = floatArrayOf(0F, 0F, 0F, 0F)
            // Corner priority: bbui_radius fills all four; otherwise vertical overrides top and
            // bottom (indices 1 and 3) and horizontal overrides left and right (indices 0 and 2),
            // each pair on its own. Example: radius_horizontal=8 with radius_top=4 gives [8, 4, 8,
            // 0].
            context?.obtainStyledAttributes(mAttrs, R.styleable.BBUI)?.also { typedArray ->
                if (typedArray.hasValue(R.styleable.BBUI_bbui_radius)) {
                    //4个角相同
                    val radius = typedArray.getFloat(R.styleable.BBUI_bbui_radius, 0F)
                    radii = floatArrayOf(radius, radius, radius, radius)
                } else {
                    if (typedArray.hasValue(R.styleable.BBUI_bbui_radius_vertical)) {
                        val vertical = typedArray.getFloat(R.styleable.BBUI_bbui_radius_vertical, 0F)
                        radii[1] = vertical
                        radii[3] = vertical
                    } else {
                        radii[1] = typedArray.getFloat(R.styleable.BBUI_bbui_radius_top, 0F)
                        radii[3] = typedArray.getFloat(R.styleable.BBUI_bbui_radius_bottom, 0F)
                    }
                    if (typedArray.hasValue(R.styleable.BBUI_bbui_radius_horizontal)) {
                        val horizontal = typedArray.getFloat(R.styleable.BBUI_bbui_radius_horizontal, 0F)
                        radii[0] = horizontal
                        radii[2] = horizontal
                    } else {
                        radii[0] = typedArray.getFloat(R.styleable.BBUI_bbui_radius_left, 0F)
                        radii[2] = typedArray.getFloat(R.styleable.BBUI_bbui_radius_right, 0F)
                    }
                }
                typedArray.recycle()
            }
            // A fresh array always differs by reference from the default, so this rebuilds the
            // background with the default white first; the solid assignment below then rebuilds it
            // with the color that was read.
            this@BBUISuperCloseView.radiusArray = radii
            //颜色
            solid = it.getColor(R.styleable.BBUISuperCloseView_bbui_solid, DEFAULT_SOLID)
            //与图片相关的属性
            coloseImageWidth =
                it.getFloat(
                    R.styleable.BBUISuperCloseView_bbui_colose_image_width,
                    DEFAULT_COLOSE_IMAGE_WIDTH
                )

            coloseImageheight =
                it.getFloat(
                    R.styleable.BBUISuperCloseView_bbui_colose_image_height,
                    DEFAULT_COLOSE_IMAGE_HEIGHT
                )
            coloseImageDrawable =
                it.getDrawable(R.styleable.BBUISuperCloseView_bbui_colose_image_drawable)


            //与文字相关的属性
            countdownTextSize =
                it.getFloat(
                    R.styleable.BBUISuperCloseView_bbui_countdown_text_size,
                    DEFAULT_COUNT_DOWN_TEXTSIZE
                )
            countdownTextColor = it.getColor(
                R.styleable.BBUISuperCloseView_bbui_countdown_text_color,
                DEFAULT_COUNT_DOWN_TEXTCOLOR
            )
            countdownTime = it.getInt(
                R.styleable.BBUISuperCloseView_bbui_countdown_time,
                DEFAULT_COUTN_DOWN_TIME.toInt()
            ).toLong()

            // Resume starts from the full time until a tick updates this.
            tempCountdownTime = countdownTime

            //关闭类型
            closeType =
                it.getInt(R.styleable.BBUISuperCloseView_bbui_close_type, CloseType.CLICK)

            it.recycle()

        }
    }

    /**
     * @description: 初始化视图
     */
    private fun initView() {
        //初始化背景
        ShapeBuilder.create()
            .radius(radiusArray[0], radiusArray[1], radiusArray[2], radiusArray[3])
            .solidArgb(solid)
            .build(parentFl)


        // Clicks reach clickAction only in click mode; in countdown mode they are ignored.
        setOnClickListener {
            if (closeType == CloseType.CLICK) {
                clickAction?.invoke()
            }
        }

    }

    /**
     * @description:开始倒计时
     */
    fun startCountTime() {
        //初始化倒计时
        initCountTime(countdownTime)

        //开始
        countTimeHelp?.start()
    }

    /**
     * @description:暂停倒计时
     */
    fun pauseCountTime() {
        //关闭倒计时
        stopCountTime()
    }

    /**
     * @description:重新开始倒计时
     */
    fun resumeCountTime() {
        //初始化倒计时
        initCountTime(tempCountdownTime)

        //开始
        countTimeHelp?.start()
    }

    /**
     * @description:停止倒计时
     */
    fun stopCountTime() {
        countTimeHelp?.stop()
    }

    /**
     * @description:初始化倒计时
     */
    private fun initCountTime(time: Long) {

        //时间小于等于0,不走倒计时逻辑
        if (time <= 0) {
            // Zero or negative time skips the helper: the text shows 0, the remaining time resets,
            // any running helper is dropped and countdownOverAction fires at once, so a resume
            // after reaching 0 goes straight to the callback.
            tv?.text = "0"
            tempCountdownTime = 0
            countTimeHelp?.stop()

            countTimeHelp = null

            //时间结束回调
            countdownOverAction?.invoke()

            return
        }


        // The previous helper is stopped before it is replaced, so an older countdown does not
        // keep updating the view.
        countTimeHelp?.stop()

        // time is in seconds; the helper counts in ms.
        countTimeHelp = CountTimeHelp.newCountDownHelp(time * 1000)
            ?.apply {
                setOnCountListener(object : CountTimeHelp.OnCountListener {
                    override fun onCount(
                        l: Long,
                        hour: Long,
                        minute: Long,
                        second: Float
                    ) {
                        //切换到主线程更新文字
                        this@BBUISuperCloseView.post {
                            // Ticks are posted to the view's thread. The text shows the float
                            // seconds as they are, and tempCountdownTime keeps the truncated
                            // value; for example, 2.7 gives 2, so a resume restarts a 2000 ms
                            // countdown.
                            tv?.text = second.toString()
                            tempCountdownTime = second.toLong()
                        }
                    }

                    // Unlike onCount, this callback is invoked directly on whatever thread the
                    // helper calls onFinish from.
                    override fun onFinish() {
                        //时间结束回调
                        countdownOverAction?.invoke()
                    }


                })
            }
    }

    /**
     * @description:初始化倒计时文字
     */
    private fun initTextView() {
        // Shows the full countdownTime as the starting text; it runs from the closeType setter, so
        // it uses whatever text size and color are set at that moment.
        tv?.apply {
            //设置字体大小
            setUnitTextSize(countdownTextSize)
            //文字颜色
            setTextColor(countdownTextColor)
            text = countdownTime.toString()
        }
    }

    /**
     * @description:初始化关闭图片
     */
    private fun initImageView() {
        iv?.apply {
            // The image size is applied only if the ImageView already has layout params; without
            // the drawable attribute, the image from the layout stays.
            layoutParams?.apply {
                //重新设置宽高布局参数
                width = LayoutUtil.getUnitSize(coloseImageWidth).toInt()
                height = LayoutUtil.getUnitSize(coloseImageheight).toInt()
            }

            //设置图片
            coloseImageDrawable?.apply {
                setImageDrawable(this)
            }
        }
    }

    /**
     * @description:从窗口移除时，取消倒计时
     */
    override fun onDetachedFromWindow() {
        //取消计时器绑定,清空helper对象
        countTimeHelp?.stop()
        // Dropping the helper means a later resumeCountTime builds a new one from
        // tempCountdownTime.
        countTimeHelp = null

        super.onDetachedFromWindow()
    }

    /**
     * Defaults used when attributes are absent; sizes are units passed to LayoutUtil.getUnitSize
     * or setUnitTextSize, and the countdown default of 5 is in seconds.
     */
    companion object {
        private const val DEFAULT_SOLID = Color.WHITE
        private const val DEFAULT_COLOSE_IMAGE_WIDTH = 20F
        private const val DEFAULT_COLOSE_IMAGE_HEIGHT = 20F
        private const val DEFAULT_COUNT_DOWN_TEXTSIZE = 48F
        private const val DEFAULT_COUNT_DOWN_TEXTCOLOR = Color.BLACK

        //默认倒计时时间
        private const val DEFAULT_COUTN_DOWN_TIME = 5L
    }

}
