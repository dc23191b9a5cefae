/*
 * Renders one permission row. Every constructor inflates the item layout into this view. setData
 * then fills the icon, title and description for a permission string. Read and write storage share
 * one entry. Any unmatched string leaves the row as the layout defines it. Titles and descriptions
 * are fixed Chinese literals, not string resources.
 */
package com.ralbetec.jalnoren.agreement.core.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralbetec.jalnoren.agreement.core.R

class AgreementPermissionItemView : RelativeLayout {
    /**
     * initView runs from each constructor so the child views exist before setData looks them up.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    /**
     * Passes defStyle 0 straight to super rather than chaining to the three-argument constructor,
     * so initView is still called here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Views are looked up on each call; calling again with another permission overwrites the
     * earlier icon and texts.
     */
    fun setData(permission: String) {
        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvDes = findViewById<TextView>(R.id.tv_des)
        when (permission) {
            // Both storage permissions fall into one branch and show identical content.
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_sd)
                tvTitle.text = "储存权限"
                tvDes.text = "用于储存您在产品使用过程中产生的数据。"
            }
            Manifest.permission.READ_PHONE_STATE -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_phone)
                tvTitle.text = "电话权限"
                tvDes.text = "用于确认您的身份，以方便我们为您提供一致的服务。"
            }
            Manifest.permission.CAMERA -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_camera)
                tvTitle.text = "相机权限"
                tvDes.text = "用于产品使用过程中的拍照互动环节。"
            }
            Manifest.permission.RECORD_AUDIO -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_audio)
                tvTitle.text = "麦克风权限"
                tvDes.text = "如您使用互动对话功能，我们会请求您的麦克风权限。"
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_local)
                tvTitle.text = "位置权限"
                tvDes.text = "用于进行个性化推荐、促销活动服务。"
            }
            "com.android.permission.GET_INSTALLED_APPS" -> {
                ivIcon.setImageResource(R.drawable.agreement_permission_icon_installed_list)
                tvTitle.text = "获取已安装应用列表"
                tvDes.text = "用于跳转至其他应用，以及打开第三方支付和分享。"
            }
        }
    }

    /**
     * Uses this view as the inflation root, so the layout's children attach directly under this
     * RelativeLayout.
     */
    private fun initView() {
        View.inflate(context, R.layout.agreement_permission_item, this)
    }
}
