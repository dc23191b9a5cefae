/*
 * A framed view that shows a QR code image and a title, sizes both by page type, and lets
 * ContactQrcodeManager fill them in. Taps go back to the manager. setData sets up both the tap
 * listener and the default-icon flag. The manager's callback writes that flag, and the listener
 * reads it when a tap comes in.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.account.databinding.ViewContactQrcodeBinding
import com.ralbetec.jalnoren.pc.account.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

class ContactQrcodeView(private val context: Context) : AutoFrameLayout(context) {

    private val binding: ViewContactQrcodeBinding =
        ViewContactQrcodeBinding.inflate(LayoutInflater.from(context), this, true)

    //二维码是否使用默认图标
    private var isQrcodeUseDefault = true

    fun setData(bean: ContactQrcodeBean?, pageType: String) {
        // Only "myAccount" and "moreContact" resize anything. Any other page type keeps the
        // layout's own sizes but still gets its data and the tap listener.
        if (pageType == "myAccount") {
            LayoutUtil.adapterView4LL(binding.qrcodeIv, 256f, 256f)
            LayoutUtil.adapterView4LL(
                binding.titleTv,
                0f, 0f, 0f, 6f, 0f, 0f
            )
            LayoutUtil.adapterTextSize(binding.titleTv, 36)
        } else if (pageType == "moreContact") {
            LayoutUtil.adapterView4LL(binding.qrcodeIv, 312f, 312f)
            LayoutUtil.adapterView4LL(
                binding.titleTv,
                0f, 0f, 0f, 26f, 0f, 0f
            )
            LayoutUtil.adapterTextSize(binding.titleTv, 36)
        }
        //配置二维码View
        ContactQrcodeManager.configContactQrcode(
            bean,
            binding.qrcodeIv,
            binding.titleTv
        ) {
            // The latest value is kept here so the tap handler can pass it on to the manager.
            isQrcodeUseDefault = it
        }
        //设置点击事件
        binding.parentLl.setOnClickListener {
            // ClickUtils rules out taps that come too fast, before any sound or navigation.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            BBSoundUtil.get().playClickSound()
            (context as? Activity)?.run {
                // This runs only when the view's context is an Activity. Otherwise the tap just
                // plays the sound.
                ContactQrcodeManager.clickContactQrcode(
                    this,
                    pageType,
                    bean,
                    isQrcodeUseDefault
                )
            }
        }
    }
}
