/*
 * Shows a member's login and VIP status as a RelativeLayout that inflates its own layout and
 * builds the view binding by hand. Each constructor runs initView, which starts the view in the
 * not-logged-in state with a GoldenDrawable background. After that, callers pick a state with
 * setVip, setSvip, setNoVip, setVipOverdue, showOverdueVip and hideVipInfo. Each of these changes
 * only some views and leaves the rest as earlier calls set them, so what appears depends on the
 * order of calls. VIP logos come from MemberAppPackageHelper's package source when there is one
 * and from bundled drawables otherwise, and phone numbers pass through maskPhone before display.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.ui.widget.userinfo.MemberUserLayout.GoldenDrawable
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutUserHomelandBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 会员中心-用户信息
 */
class MemberUserLayoutApp : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Assigned in initView, which every constructor calls, so it is set before any public method
     * can touch it.
     */
    lateinit var binding: MemberLayoutUserHomelandBinding
    /**
     * Shared background: initView puts it on layoutNoLogin, and setSvip, setNoVip and
     * setVipOverdue put the same instance on layoutLogin; because the property is public and
     * nullable, those methods rebuild it if it was set to null.
     */
    var goldenDrawable: GoldenDrawable? = null
    private fun initView(context: Context) {
        // Inflated with attachToRoot false and added on the next line, so view is the inflated
        // root itself rather than this layout, which is what the binding needs as its root.
        var view =
            LayoutInflater.from(context).inflate(R.layout.member_layout_user_homeland, this, false)
        addView(view)
        // A required child view that is absent is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup searches the inflated root's descendants; the first missing ID throws a
        // NullPointerException naming the resource, before binding is ever assigned.
        val ivProductVip = ViewBindings.findChildViewById<ImageView>(view, R.id.ivProductVip)
            ?: missingView(R.id.ivProductVip)
        val ivVipIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivVipIcon)
            ?: missingView(R.id.ivVipIcon)
        val layoutLogin = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.layoutLogin)
            ?: missingView(R.id.layoutLogin)
        val layoutNoLogin = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.layoutNoLogin)
            ?: missingView(R.id.layoutNoLogin)
        val llVipProduct = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.llVipProduct)
            ?: missingView(R.id.llVipProduct)
        val refreshLl = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.refreshLl)
            ?: missingView(R.id.refreshLl)
        val tvDes = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvDes)
            ?: missingView(R.id.tvDes)
        val tvDes2 = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvDes2)
            ?: missingView(R.id.tvDes2)
        val tvPhone = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvPhone)
            ?: missingView(R.id.tvPhone)
        val vLine = ViewBindings.findChildViewById<View>(view, R.id.vLine)
            ?: missingView(R.id.vLine)
        // The cast requires member_layout_user_homeland's root to be an AutoRelativeLayout,
        // otherwise a ClassCastException is thrown here.
        binding = MemberLayoutUserHomelandBinding(
            view as AutoRelativeLayout,
            ivProductVip,
            ivVipIcon,
            layoutLogin,
            layoutNoLogin,
            llVipProduct,
            refreshLl,
            tvDes,
            tvDes2,
            tvPhone,
            vLine
        )
        // With clipping off, children may draw outside their bounds, and setWillNotDraw(false)
        // keeps this layout's own drawing pass enabled.
        clipChildren = false
        clipToPadding = false
        setWillNotDraw(false)
        goldenDrawable = GoldenDrawable()
        binding.layoutNoLogin.setBackground(goldenDrawable)
        // Starting state: the login panel is hidden and the not-logged-in panel is shown with the
        // golden background.
        binding.layoutLogin.setVisibility(View.GONE)
        binding.layoutNoLogin.setVisibility(View.VISIBLE)
    }

    /**
     * Only tvDes2, its colour, the product logo and llVipProduct change; which login panel is
     * visible is left untouched.
     */
    fun showOverdueVip() {
        binding.tvDes2.setText("VIP 已过期")
        binding.tvDes2.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                R.color.member_user_overdue_vip_des
            )
        )
        // With a package source, its disabled logo is set as the image; without one, the bundled
        // not-VIP drawable is set as the background instead.
        val vipSvgSource = MemberAppPackageHelper.getAppPackageSource()?.vipSimpleLogoDisabled
        if (vipSvgSource != null) {
            binding.ivProductVip.setImageDrawable(vipSvgSource)
        }
        if (vipSvgSource == null) {
            binding.ivProductVip.setBackgroundResource(R.drawable.member_icon_not_vip_50_55)
        }
        binding.llVipProduct.setVisibility(View.VISIBLE)
    }


    /**
     * With showViewCard, tvDes2 shows the source's lifetime name, or the built-in default, then "
     * 永久有效 "; with no source that gives "终身vip 永久有效 ". Otherwise des is shown as given.
     */
    fun setVip(showViewCard: Boolean, phone: String?, des: String?) {
        if (showViewCard) {
            val source = MemberAppPackageHelper.getAppPackageSource()
            binding.tvDes2.setText("${if (source == null) "终身vip" else source.vipAllLifeName} 永久有效 ")
        } else {
            binding.tvDes2.setText(des)
        }
        binding.tvPhone.setText(maskPhone(phone))
        // Unlike the other state setters, this makes a new GoldenDrawable on every call instead of
        // reusing goldenDrawable.
        binding.layoutLogin.setBackground(GoldenDrawable())
        binding.layoutNoLogin.setVisibility(View.GONE)
        binding.layoutLogin.setVisibility(View.VISIBLE)
        binding.tvDes2.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                R.color.member_user_vip
            )
        )
        // The active logo comes from the package source when there is one; otherwise the bundled
        // SVIP drawable is set as the background.
        val vipSvgSource = MemberAppPackageHelper.getAppPackageSource()?.vipSimpleLogo
        if (vipSvgSource != null) {
            binding.ivProductVip.setImageDrawable(vipSvgSource)
        }
        if (vipSvgSource == null) {
            binding.ivProductVip.setBackgroundResource(R.drawable.member_ic_svip_50_55)
        }
        binding.llVipProduct.setVisibility(View.VISIBLE)
    }

    /**
     * Hides only the VIP icon, the divider and tvDes; setSvip makes all three visible again.
     */
    fun hideVipInfo() {
        binding.ivVipIcon.visibility = View.GONE
        binding.vLine.visibility = View.GONE
        binding.tvDes.visibility = View.GONE
    }

    /**
     * Shows the logged-in panel with the SVIP icon, des text, divider and icon all visible, but
     * leaves tvDes2 and llVipProduct as they were.
     */
    fun setSvip(phone: String?, des: String?) {
        if (goldenDrawable == null) {
            goldenDrawable = GoldenDrawable()
        }
        binding.layoutLogin.setBackground(goldenDrawable)
        binding.tvPhone.setText(maskPhone(phone))
        binding.tvDes.setText(des)
        binding.tvDes.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                R.color.member_user_vip
            )
        )
        binding.ivVipIcon.setBackgroundResource(R.drawable.member_ic_svip_50_55)
        binding.layoutNoLogin.setVisibility(View.GONE)
        binding.layoutLogin.setVisibility(View.VISIBLE)
        binding.ivVipIcon.visibility = View.VISIBLE
        binding.vLine.visibility = View.VISIBLE
        binding.tvDes.visibility = View.VISIBLE
    }

    /**
     * Shows the logged-in panel with a fixed prompt, keeps the divider and text, and hides both
     * the VIP icon and the product row.
     */
    fun setNoVip(phone: String?) {
        if (goldenDrawable == null) {
            goldenDrawable = GoldenDrawable()
        }
        binding.layoutLogin.setBackground(goldenDrawable)
        binding.tvPhone.setText(maskPhone(phone))
        binding.tvDes.setText("开通会员享受更多精彩服务")
        binding.tvDes.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                R.color.member_user_no_vip_des
            )
        )
        binding.layoutLogin.visibility = View.VISIBLE
        binding.layoutNoLogin.visibility = View.GONE
        binding.vLine.visibility = View.VISIBLE
        binding.tvDes.visibility = View.VISIBLE
        binding.ivVipIcon.visibility = View.GONE
        binding.llVipProduct.visibility = View.GONE
    }


    /**
     * Makes the refresh row visible and sets its click listener, replacing any listener set
     * before.
     */
    fun setRefreshEvent(l: View.OnClickListener) {
        binding.refreshLl.setVisibility(VISIBLE)
        binding.refreshLl.setOnClickListener(l)
    }

    /**
     * Only the text, colour, icon and login layouts change here, and ivVipIcon is shown. The
     * visibility of vLine, tvDes and llVipProduct stays as earlier calls left it.
     */
    fun setVipOverdue(phone: String?) {
        if (goldenDrawable == null) {
            goldenDrawable = GoldenDrawable()
        }
        binding.layoutLogin.setBackground(goldenDrawable)
        binding.tvPhone.setText(maskPhone(phone))
        binding.tvDes.setText("SVIP 已过期")
        binding.tvDes.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                R.color.member_user_overdue_vip_des
            )
        )
        // The overdue state reuses the not-VIP drawable as the icon background.
        binding.ivVipIcon.setBackgroundResource(R.drawable.member_icon_not_vip_50_55)
        binding.ivVipIcon.visibility = View.VISIBLE
        binding.layoutNoLogin.setVisibility(View.GONE)
        binding.layoutLogin.setVisibility(View.VISIBLE)
    }

    companion object {
        @JvmStatic
        fun maskPhone(phone: String?): String? {
            var phone = phone
            if (phone == null || phone.isEmpty() || phone.length != 11) return phone
            val start = phone.substring(0, 3)
            // substring(7, 11) takes indices 7 to 10, so four asterisks stand in for indices 3 to
            // 6 and the length stays 11, e.g. "12345678901" becomes "123****8901".
            val end = phone.substring(7, 11)
            phone = "$start****$end"
            return phone
        }
    }
}
