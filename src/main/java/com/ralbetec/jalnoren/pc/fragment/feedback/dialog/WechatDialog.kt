/*
 * Shows a dialog with the QR code for the contact entry of type "wechat_official" and two buttons.
 * On create it inflates the view binding, passes the looked-up entry and the image view to
 * ContactQrcodeManager, and wires cancel to close. Confirm hands a fixed account name to
 * ThirdUtil.copyManager and opens WeChat when ThirdUtil reports it installed, otherwise shows a
 * short toast.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.DialogWechatBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class WechatDialog(context: Context) : BaseDialog<BasePresenter<*>>(context) {

    private fun getContactQrcodeBean(): ContactQrcodeBean? {
        // The return type allows null, for example when no entry of this type is in the list, and
        // the result goes straight to configContactQrcode.
        return ContactQrcodeManager.findContactQrcodeBeanInList("wechat_official")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var binding = DialogWechatBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val contactQrcodeBean = getContactQrcodeBean()
        // The empty trailing lambda adds no follow-up action after the QR code is configured.
        ContactQrcodeManager.configContactQrcode(contactQrcodeBean, binding.ivWechatQr, null) {}
        binding.tvCancel.setOnClickListener(View.OnClickListener {
            dismiss()
        })

        binding.tvConfirm.setOnClickListener(View.OnClickListener {
            // Uses the application context from BBHelper, not the dialog's context, for the check,
            // the copy and the launch.
            if (ThirdUtil.isWechatInstalled(BBHelper.getApplication())) {
                // 复制公众号名称后打开微信
                ThirdUtil.copyManager(BBHelper.getApplication(), "示例乐园")
                ThirdUtil.turnWechat(BBHelper.getApplication())
            } else {
                ToastUtil.showToastShort("检查到您手机没有安装微信，请安装后使用该功能")
            }
            // Runs after either branch, so the dialog closes whether or not WeChat was opened.
            dismiss()
        })
    }
}
