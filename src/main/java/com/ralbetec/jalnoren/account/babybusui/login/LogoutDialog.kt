/*
 * Asks the user to confirm logout and runs the logout request behind a loading dialog. The show
 * and dismiss overrides forward those events to the optional listener.
 */
package com.ralbetec.jalnoren.account.babybusui.login

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogLogoutBinding
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

class LogoutDialog : BaseDialog, View.OnClickListener {
    lateinit var binding: AccountDialogLogoutBinding

    var listener: ILogoutListener? = null

    val loadingDialog: LoadingDialog

    /**
     * The loading dialog is made once here and reused for every confirm tap.
     */
    constructor(context: Context, listener: ILogoutListener?) : super(context) {
        this.listener = listener
        loadingDialog = LoadingDialog(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is first set here, and the click listeners are attached just after, so
        // onClick never runs before the binding exists.
        binding =  AccountDialogLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that come too fast are dropped before the click sound plays, so a double tap cannot
        // start a second logout.
        if (CommonUtil.isFastDoubleClick()) return
        BBSoundUtil.get().playClickSound()

        if (v == binding.tvCancel) {
            dismiss()
        } else if (v == binding.tvConfirm) {
            loadingDialog.show("退出中")
            // Both callbacks first close the loading dialog, then report the result, then close
            // this dialog. Because dismiss also tells the listener, it gets success or fail
            // followed by dismiss.
            LoginBusiness.logout({
                loadingDialog.dismiss()
                listener?.success()
                dismiss()
            }, {
                loadingDialog.dismiss()
                listener?.fail(it)
                dismiss()
            })
        }
    }

    override fun show() {
        super.show()
        // The listener hears show only after the dialog has been shown.
        listener?.show()
    }

    override fun dismiss() {
        super.dismiss()
        listener?.dismiss()
    }
}
