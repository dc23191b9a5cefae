/*
 * Hosts the user's coupon list as three fragment tabs, plus a back button and an entry to the
 * coupon redemption page. onCreate binds the views, sizes the framed background to the screen,
 * builds the tabs and wires the clicks; onClick debounces and routes to finish or redemption,
 * detouring through WarningActivity when offline. A result for request 10016 reloads coupons
 * through CouponManager2, and notch updates shift the title padding.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.ui.activity.WarningActivity
import com.ralbetec.jalnoren.membercenter.core.ui.widget.FastFragmentTabHost
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberTabGroup
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import jonathanfinerty.once.Once

class MyCouponListActivity : BaseActivity(), View.OnClickListener {

    private lateinit var ivBg: ImageView
    private lateinit var ivBack: ImageView
    private var llTitle: RelativeLayout? = null
    private lateinit var ivExchange: View
    private lateinit var tvExchange: TextView

    private var lastNotchLeft: Int = 0
    private var lastNotchRight: Int = 0

    private lateinit var rlBg : RelativeLayout
    private lateinit var vBorder: View

    lateinit var tabHost: FastFragmentTabHost
    private lateinit var tabGroup : MemberTabGroup

    override fun onClick(v: View) {
        val canonicalName = v.javaClass.canonicalName
        // The debounce key is the view's class name, not the view itself, so views of the same
        // class share one 500 ms window.
        if (Once.beenDone(500L, canonicalName)) {
            return
        }
        Once.markDone(canonicalName)
        // Back does not return, but the views checked next differ from ivBack, so only one branch
        // runs per tap.
        if (v == ivBack) {
            finish()
        }
        if (v == ivExchange || v === tvExchange) {
            BBSoundUtil.get().playClickSound()
            AiolosEventTracker.trackValueEvent("兑换优惠券", "入口点击")
            if (NetUtil.isNetActive()) {
                // pageJumpImpl is nullable; when it is null the tap only plays the sound and
                // records the event.
                MemberPageJumpHelper.pageJumpImpl?.toRedeemCouponActivity(this@MyCouponListActivity)
            } else {
                WarningActivity.retryCallback = {
                    MemberPageJumpHelper.pageJumpImpl?.toRedeemCouponActivity(this@MyCouponListActivity)
                }
                startActivity(Intent(this@MyCouponListActivity, WarningActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_activity_my_coupon_list)
        ivBg = findViewById(R.id.ivBg)
        ivBack = findViewById(R.id.ivBack)
        llTitle = findViewById(R.id.llTitle)
        ivExchange = findViewById(R.id.ivExchange)
        tvExchange = findViewById(R.id.tvExchange)
        tvExchange.paint.flags = tvExchange.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        ivBg.setImageResource(R.mipmap.member_bg_mine_coupon_list)

        rlBg = findViewById(R.id.rlBg)
        vBorder = findViewById(R.id.vBorder)
        ShapeBuilder.create().stroke(2f,R.color.member_privilege_adapter_border).radius(20f).build(vBorder)
        // Frame width is 1980 units when the long side exceeds 1980 units, otherwise 1800; the
        // frame is then moved down by 50 units.
        var bgWidth =  if (ScreenHelper.getLongSide().toFloat() > 1980 * AutoLayout.getUnitSize()) 1980f else 1800f
        LayoutUtil.adapterView4RL(rlBg, bgWidth, 0f)
        rlBg.translationY = 50 * AutoLayout.getUnitSize()

        tabGroup = findViewById<MemberTabGroup>(R.id.tabGroup)
        tabHost = findViewById(R.id.fTab)
        tabHost.setup(applicationContext, supportFragmentManager, R.id.flContent)
        val infoList = 3
        // Builds tabs tagged "0", "1" and "2", each given KEY_TYPE equal to its index; a failure
        // on one tab is printed and the loop goes on to the next.
        for (i in 0 until infoList) {
            try {
                val data = Bundle()
                data.putInt("KEY_TYPE", i)
                val spec = tabHost.newTabSpec("$i").setIndicator("$i")
                tabHost.addFragmentTab(spec, data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tabGroup.setOnTabChange(CouponTabListener(this))

        tabHost.currentTab = 0

        BBAnimatorUtil.setClickScaleAndSound(ivBack)
        ivBack.setOnClickListener(this)
        tvExchange.setOnClickListener(this)
        ivExchange.setOnClickListener(this)


        AiolosEventTracker.trackValueEvent("优惠券", "页面曝光")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close on result code 200, then reload the coupons
        if (requestCode == 10016) {
            // The reload below also runs for every other result code on this request, not only
            // after a 200.
            if (resultCode == 200) {
                finish()
            }
            CouponManager2.log("loadCoupons 3333333")
            CouponManager2.loadCoupons()
        }
    }

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        //处理刘海
        llTitle?.let {
            // Padding changes by the difference from the last insets, so repeated calls don't pile
            // up: left 80 then 60 adds 80, then -20, for a net 60.
            it.setPadding(it.paddingLeft + left - lastNotchLeft, it.paddingTop, it.paddingRight + right - lastNotchRight, it.paddingBottom)
        }

        lastNotchRight = right
        lastNotchLeft = left
    }

    override fun registerOrientationEventListener(): Boolean {
        return true
    }

}
