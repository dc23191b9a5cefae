/*
 * Lists the permissions an agreement needs and lets the user agree or refuse, reporting the choice
 * as the activity result. toActivity passes the bean as JSON in the "data" extra. onCreate decodes
 * it, picks a landscape or portrait layout, fills up to six permission item views, then wires the
 * agree and refuse buttons. A bean with no usable permissions ends the page at once with
 * RESULT_OK.
 */
package com.ralbetec.jalnoren.agreement.core.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.google.gson.Gson
import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.common.SpUtil
import com.ralbetec.jalnoren.agreement.core.view.AgreementPermissionItemView
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import kotlin.math.abs

internal open class AgreementPermissionConfirmationActivity : BaseActivity() {

    private lateinit var mInfoBean: AgreementInfoBean

    private var lastBackPressedTime: Long = 0

    companion object {
        fun toActivity(activity: Activity, bean: AgreementInfoBean) {
            val data = Gson().toJson(bean)
            // Orientation 1 opens the portrait subclass; any other value opens this class, whose
            // layout is then chosen in onCreate by whether orientation is 2.
            val intent = if (bean.orientation == 1) {
                Intent(activity, AgreementPermissionConfirmationPortraitActivity::class.java)
            } else {
                Intent(activity, AgreementPermissionConfirmationActivity::class.java)
            }
            intent.putExtra("data", data)
            // A request code of 0 starts the page without expecting a result.
            if (bean.requestCode != 0) {
                activity.startActivityForResult(intent, bean.requestCode)
            } else {
                activity.startActivity(intent)
            }
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getStringExtra("data")
        if (TextUtils.isEmpty(data)) {
            finish()
            return
        }
        mInfoBean = Gson().fromJson(data, AgreementInfoBean::class.java)
        // Orientation 2 uses the landscape dialog layout; every other value uses the _v layout.
        if (mInfoBean.orientation == 2) {
            setContentView(R.layout.agreement_activity_permission_dialog)
        } else {
            setContentView(R.layout.agreement_activity_permission_dialog_v)
        }
        initPermissionView()
        initOtherView()
    }

    private fun initPermissionView() {
        // A null or empty permission array means there is nothing to confirm, so the page accepts
        // right away.
        val permissions: Array<String?> = mInfoBean.permissions ?: kotlin.run {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (permissions.isEmpty()) {
            setResult(RESULT_OK)
            finish()
            return
        }
        // Non-null permissions fill the item slots in order
        var num = 0
        permissions.forEach { permission ->
            permission?.let {
                // Example: [null, "a", null, "b"] fills item 0 with "a" and item 1 with "b",
                // leaving num at 2. Non-null entries past the sixth are counted but not shown.
                when (num) {
                    0 -> setPermissionData(R.id.permission_item_0, it)
                    1 -> setPermissionData(R.id.permission_item_1, it)
                    2 -> setPermissionData(R.id.permission_item_2, it)
                    3 -> setPermissionData(R.id.permission_item_3, it)
                    4 -> setPermissionData(R.id.permission_item_4, it)
                    5 -> setPermissionData(R.id.permission_item_5, it)
                    else -> {}
                }
                num++
            }
        }
        // An array holding only nulls leaves num at 0 and is accepted like an empty one.
        if (num == 0) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setPermissionData(id: Int, permission: String) {
        val view = findViewById<AgreementPermissionItemView>(id)
        // Slots that receive no permission keep whatever visibility the layout gives them.
        view.visibility = View.VISIBLE
        view.setData(permission)
    }

    private fun initOtherView() {
        val tvHaveRead = findViewById<TextView>(R.id.tv_have_read)
        // An empty or null confirmStr falls back to the default agree text.
        if (!TextUtils.isEmpty(mInfoBean.confirmStr)) {
            tvHaveRead.text = mInfoBean.confirmStr
        } else {
            tvHaveRead.setText(R.string.agreement_dialog_permission_agree_and_use)
        }
        tvHaveRead.setOnTouchListener(object :
            BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
        tvHaveRead.setOnClickListener { view ->
            setResult(RESULT_OK)
            // The SpUtil entry under updateKey is removed on agreement, but only when a key is
            // given.
            if (!TextUtils.isEmpty(mInfoBean.updateKey)) {
                SpUtil.remove(mInfoBean.updateKey!!)
            }
            val anim =
                AnimationUtils.loadAnimation(this@AgreementPermissionConfirmationActivity, R.anim.agreement_dialog_btn_scale_anim)
            // The page closes only after the scale animation ends, so the press is seen; the OK
            // result is already set by then.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    finish()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view.startAnimation(anim)
        }
        val tvHaveUnRead = findViewById<TextView>(R.id.tv_have_un_read)
        tvHaveUnRead.setText(R.string.agreement_dialog_permission_refuse)
        tvHaveUnRead.setOnTouchListener(object :
            BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
        tvHaveUnRead.setOnClickListener {
            // Refusing reports cancel and closes at once, with no animation.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    // A second back press within 1.5 seconds closes the page
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        if (abs(now - lastBackPressedTime) < 1500) {
            // Result code 1 equals Activity.RESULT_FIRST_USER, so the caller can tell a back-out
            // from agree (RESULT_OK) and refuse (RESULT_CANCELED). Example: a press at 10000 ms
            // toasts and is stored. A press at 11200 is 1200 apart and closes, while one at 11600
            // would only toast and store again.
            setResult(1)
            finish()
        } else {
            lastBackPressedTime = now
            ToastUtil.showToastShort(R.string.agreement_double_click_exit_tip)
        }
    }

    override fun finish() {
        // Every close skips the exit transition, matching the zero transition used on launch.
        super.finish()
        overridePendingTransition(0, 0)
    }
}
