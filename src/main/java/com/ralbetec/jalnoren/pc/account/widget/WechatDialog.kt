/*
 * A dialog showing a QR code and two buttons. Cancel only dismisses. Confirm copies a fixed
 * account name and opens WeChat when it is installed, or shows a toast otherwise, and dismisses in
 * both cases.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.os.Bundle
import com.ralbetec.jalnoren.pc.account.databinding.DialogWechatBinding
import com.ralbetec.jalnoren.pc.account.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * The !! makes construction throw on a null context.
 */
class WechatDialog(context: Context?, var pageType: String) :
    BaseDialog<BasePresenter<Any>>(context!!) {

    private val binding: DialogWechatBinding =
        DialogWechatBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Loads the QR data stored under "wechat_official" into ivWechatQr, with an empty
        // callback.
        ContactQrcodeManager.configContactQrcode(
            ContactQrcodeManager.findContactQrcodeData(
                "wechat_official"
            ), binding.ivWechatQr, null
        ) { }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            if (ThirdUtil.isWechatInstalled(context)) {
                ThirdUtil.copyManager(context, "示例公众号")
                ThirdUtil.turnWechat(context)
            } else {
                ToastUtil.showToastShort("检查到您手机没有安装微信，请安装后使用该功能")
            }
            //关闭对话框
            dismiss()
        }


    }
}
