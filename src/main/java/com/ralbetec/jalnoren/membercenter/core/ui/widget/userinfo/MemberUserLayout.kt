/*
 * Shows the member centre's user-info block: a RelativeLayout that inflates its own layout, finds
 * each required child view by id and switches between a not-logged-in panel and a logged-in panel.
 * Every constructor calls initView, which fills the lateinit binding, so that call must succeed
 * before any setter runs. GoldenDrawable paints a pill-shaped gradient with a thin border and
 * serves as the background of whichever panel is shown. setNoVip and setVipOverdue fill in the
 * phone and description, then hide the not-logged-in panel and show the logged-in one.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutUserBinding
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 会员中心，用户信息模块
 */
class MemberUserLayout : RelativeLayout {

    //Drawable
    class GoldenDrawable : Drawable() {
        /**
         * One Paint serves both the fill pass and the stroke pass, so draw sets style and shader
         * again before each pass.
         */
        private val paint = Paint()
        private var rect = RectF()

        init {
            paint.isAntiAlias = true
            paint.strokeWidth = AutoLayout.getUnitSize() * 1
        }

        override fun draw(canvas: Canvas) {
            //背景圆
            paint.style = Paint.Style.FILL
            // The gradient is rebuilt on every draw so it spans the current height of rect.
            paint.shader = LinearGradient(0f, 0f, 0f, rect.height().toFloat(),
                    Color.parseColor("#FFE9B5"), Color.parseColor("#FFDB9E"), Shader.TileMode.CLAMP)
            // A corner radius of half the height gives fully round ends: bounds 200x40 give radius
            // 20, a pill shape.
            canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, paint)
            //边框
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#FFF0E4")
            canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, paint)
        }

        /**
         * Alpha and colour filter requests are ignored, and opacity is reported as UNKNOWN.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(colorFilter: ColorFilter?) {}

        override fun getOpacity(): Int {
            return PixelFormat.UNKNOWN
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            super.setBounds(left, top, right, bottom)
            // rect is kept for draw; until bounds are set it stays empty and draw paints nothing
            // visible.
            rect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }
    }

    //ViewBinding
    lateinit var binding: MemberLayoutUserBinding

    //Drawable
    var goldenDrawable: GoldenDrawable? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    //初始化View
    fun initView(context: Context) {
        //加载View
        val root = LayoutInflater.from(context).inflate(R.layout.member_layout_user, this, false)
        // The layout is inflated without attaching and then added here.
        addView(root)
        //逐个查找子View，缺失时抛出异常
        var id = R.id.ivVipIcon
        val ivVipIcon = ViewBindings.findChildViewById<ImageView>(root, id)
        if (ivVipIcon != null) {
            id = R.id.layoutLogin
            val layoutLogin = ViewBindings.findChildViewById<AutoLinearLayout>(root, id)
            if (layoutLogin != null) {
                id = R.id.layoutNoLogin
                val layoutNoLogin = ViewBindings.findChildViewById<AutoLinearLayout>(root, id)
                if (layoutNoLogin != null) {
                    id = R.id.refreshLl
                    val refreshLl = ViewBindings.findChildViewById<AutoLinearLayout>(root, id)
                    if (refreshLl != null) {
                        id = R.id.tvDes
                        val tvDes = ViewBindings.findChildViewById<AutoTextView>(root, id)
                        if (tvDes != null) {
                            id = R.id.tvPhone
                            val tvPhone = ViewBindings.findChildViewById<AutoTextView>(root, id)
                            if (tvPhone != null) {
                                id = R.id.vLine
                                // vLine is only checked for presence and is not passed to the
                                // binding.
                                if (ViewBindings.findChildViewById<View>(root, id) != null) {
                                    // The layout root must be an AutoRelativeLayout, or this cast
                                    // throws.
                                    binding = MemberLayoutUserBinding(root as AutoRelativeLayout, ivVipIcon, layoutLogin,
                                            layoutNoLogin, refreshLl, tvDes, tvPhone)
                                    //设置参数
                                    clipChildren = false
                                    clipToPadding = false
                                    // This lets the view group run its own drawing.
                                    setWillNotDraw(false)
                                    //背景
                                    goldenDrawable = GoldenDrawable()
                                    // The starting state shows the not-logged-in panel on the
                                    // golden background.
                                    binding.layoutNoLogin.background = goldenDrawable
                                    //显示
                                    binding.layoutLogin.visibility = GONE
                                    binding.layoutNoLogin.visibility = VISIBLE
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup above returns null.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    //设置事件
    fun setRefreshEvent(l: OnClickListener) {
        // The refresh row becomes visible only once a listener is set.
        binding.refreshLl.visibility = VISIBLE
        binding.refreshLl.setOnClickListener(l)
    }

    //设置非会员
    fun setNoVip(phone: String?) {
        //背景
        if (goldenDrawable == null) {
            // The drawable is recreated when the public field has been set to null.
            goldenDrawable = GoldenDrawable()
        }
        // This reuses the instance that initView gave layoutNoLogin. Next, the phone is masked
        // only at exactly 11 characters: 13812345678 becomes 138****5678, while null, empty or
        // other lengths show as given.
        binding.layoutLogin.background = goldenDrawable
        //手机号
        binding.tvPhone.text = if (phone?.isEmpty() != false || phone.length != 11) phone else phone.substring(0, 3) + "****" + phone.substring(7, 11)
        //会员描述
        binding.tvDes.text = "开通会员享受更多精彩服务"
        // The colour is resolved through the app context returned by BBHelper.
        binding.tvDes.setTextColor(ContextCompat.getColor(BBHelper.getAppContext(), R.color.member_user_no_vip_des))
        //图标
        binding.ivVipIcon.visibility = GONE
        //显示
        binding.layoutNoLogin.visibility = GONE
        // Only the logged-in panel stays visible after this call.
        binding.layoutLogin.visibility = VISIBLE
    }

    //设置Vip过期
    fun setVipOverdue(phone: String?) {
        //背景
        if (goldenDrawable == null) {
            goldenDrawable = GoldenDrawable()
        }
        // The phone is masked by the same 11-character rule as in setNoVip.
        binding.layoutLogin.background = goldenDrawable
        //手机号
        binding.tvPhone.text = if (phone?.isEmpty() != false || phone.length != 11) phone else phone.substring(0, 3) + "****" + phone.substring(7, 11)
        //会员描述
        binding.tvDes.text = "SVIP 已过期"
        // A separate colour resource marks the expired state.
        binding.tvDes.setTextColor(ContextCompat.getColor(BBHelper.getAppContext(), R.color.member_user_overdue_vip_des))
        //图标
        binding.ivVipIcon.setBackgroundResource(R.drawable.member_icon_not_vip_50_55)
        // The icon appears only in the expired state, because setNoVip hides it.
        binding.ivVipIcon.visibility = VISIBLE
        //显示
        binding.layoutNoLogin.visibility = GONE
        // As in setNoVip, this call ends with only the logged-in panel visible.
        binding.layoutLogin.visibility = VISIBLE
    }
}
