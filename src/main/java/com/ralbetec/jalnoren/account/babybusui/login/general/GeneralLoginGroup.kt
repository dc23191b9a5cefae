/*
 * Opens each login dialog on the activity from AccountLogin.getActivity() and shows nothing when
 * that activity is null, except that showShareLogin then falls through to showAutoLogin.
 * showShareLogin and showAutoLogin form a fallback chain: share-sign login when a signing app
 * supplies product info, else one-key login when ShanyanLoginManager holds auto-login info, else
 * SMS login if a third-party account is available, otherwise the QR code dialog.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import com.ralbetec.android.information_sharing.DSUtil
import com.ralbetec.jalnoren.account.jalnoren.business.ShareSignBusiness
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.interfaces.ILoginDialogGroup
import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager

class GeneralLoginGroup:ILoginDialogGroup {
    override fun showShareLogin() {
        if(ShareSignBusiness.isHasShareSignApp()){
            // Only the first share product is used. A missing app, an empty list or a null
            // activity all fall through to showAutoLogin.
            val appInfo = DSUtil.getDefault().shareSignAppInfo?.shareProducts?.getOrNull(0)
            if(appInfo!=null){
                AccountLogin.getActivity()?.let {
                    GeneralShareLoginDialog(it,appInfo).show()
                    return
                }
            }
        }
        showAutoLogin()

    }

    override fun showQrcode() {
        AccountLogin.getActivity()?.let {
            LoginQrWechatDialog(it).show()
        }
    }

    override fun showAutoLogin() {
        ShanyanLoginManager.get().autoLoginInfo?.let {
            // The return sits inside the activity block, so auto-login info without an activity
            // still reaches the SMS or QR choice.
            AccountLogin.getActivity()?.let { activity ->
                OneKeyLoginDialog(activity, it).show()
                return
            }
        }
        when {
            AccountThirdAccount.isAvailable()-> {
                showSmsLogin()
            }
            else->{
                showQrcode()
            }
        }
    }

    override fun showThirdBind(userCode: String?) {
        AccountLogin.getActivity()?.let {
            GeneralBindThirdAccountDialog(it,userCode).show()
        }
    }

    override fun showOneKeyLoginBind(userCode: String?) {
        val autoLoginInfo: OneKeyLoginInfoBean? = ShanyanLoginManager.get().getAutoLoginInfo()
        // Without auto-login info, binding falls back to the third-party bind dialog instead of
        // one-key bind.
        if(autoLoginInfo == null){
            showThirdBind(userCode);
        }else{
            AccountLogin.getActivity()?.let {
                OneKeyLoginDialog(it,userCode, autoLoginInfo).show();
            }
        }
    }

    override fun showSmsCheck(phone: String) {
        AccountLogin.getActivity()?.let {
            GeneralSmsCheckDialog(it,phone).show()
        }
    }

    override fun showLogin() {
        AccountLogin.getActivity()?.let {
            GeneralLoginDialog(it).show()
        }
    }

    override fun showForgetPassword() {
        AccountLogin.getActivity()?.let {
            GeneralForgetPasswordDialog(it).show()
        }
    }

    override fun showSmsLogin() {
        AccountLogin.getActivity()?.let {
            GeneralLoginSmsDialog(it).show()
        }
    }
}
