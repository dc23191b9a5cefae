/*
 * Shows the account management page: onCreateView inflates the binding and initViews wires every
 * row to the single onClick handler. Close is handled before the fast-double-click guard, and
 * logout is allowed whatever the login state. The password, phone and auto-renew rows first need
 * AccountManager to report a logged-in user. Dialog listeners feed back into the page by
 * refreshing the password label or calling closePage, and onResume closes the page once the user
 * is no longer logged in.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.pc.account.AccountUnit
import com.ralbetec.jalnoren.pc.account.databinding.FragmentAccountManagerBinding
import com.ralbetec.jalnoren.pc.account.manager.AccountAnalysisManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class AccountManagerFragment : BaseFragment<BasePresenter<*>>(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, so any method that reads it before then throws, since it is
     * lateinit.
     */
    private lateinit var binding: FragmentAccountManagerBinding

    /**
     * 初始化设置密码的名称
     */
    private fun initSetPwdName() {
        // The label comes from the stored user flag, so it is re-run when the setup dialog is
        // dismissed to switch the text once a password exists.
        if (AccountManager.getUserData().isNotSetPassword) {
            binding.tvSetPwd.text = "设置登录密码"
        } else {
            binding.tvSetPwd.text = "更改登录密码"
        }
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        initSetPwdName()

        // An empty listener makes this layout clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        binding.layout_2.setOnClickListener {}
        binding.relClose.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.relSetPwd.setOnClickListener(this)
        binding.relChangePhone.setOnClickListener(this)
        binding.relAutoPayManager.setOnClickListener(this)
        // GONE removes the row from layout entirely when auto-renew is unsupported; its click
        // listener above stays attached.
        if (AccountUnit.isSupportAutoRenew()) {
            binding.relAutoPayManager.visibility = View.VISIBLE
        } else {
            binding.relAutoPayManager.visibility = View.GONE
        }
    }

    /**
     * 设置密码或重置密码
     */
    private fun resetPasswordAndSetPassword() {
        // The analytics label is picked together with the dialog branch and sent once after
        // whichever branch ran.
        val accountAnalisysPageClick: String
        if (AccountManager.getUserData().isNotSetPassword) {
            accountAnalisysPageClick = "设置密码"
            // Only the setup dialog gets a listener; the modify dialog has none, so the label is
            // not refreshed after a password change.
            AccountManager.accountUI.showSetupPasswordDialog(
                requireContext(),
                0,
                object : ISetupPasswordListener() {
                    override fun dismiss() {
                        initSetPwdName()
                    }
                })
        } else {
            accountAnalisysPageClick = "修改密码"
            AccountManager.accountUI.showModifyPasswordDialog(
                requireContext(),
                0
            )
        }
        AccountAnalysisManager.sendAccountPageClick(accountAnalisysPageClick)
    }

    override fun onClick(v: View?) {
        // The sound plays for every click, including clicks later dropped by the double-click
        // guard or the login check.
        BBSoundUtil.get().playClickSound()
        // Close is tested before the double-click throttle, so closing is never swallowed by it.
        if (v == binding.relClose) {
            closePage()
            return
        }
        if (ClickUtils.isFastDoubleClick()) return

        when (v) {
            binding.tvLogout -> {
                AccountManager.accountUI.showLogoutDialog(
                    requireContext(),
                    0,
                    object : ILogoutListener() {
                        // Both success and fail close the page only if the user data no longer
                        // shows a login, so a failed call that still logged out also leaves the
                        // page.
                        override fun success() {
                            if (!AccountManager.getUserData().isLogin) closePage()
                        }

                        override fun fail(msg: String) {
                            if (!AccountManager.getUserData().isLogin) closePage()
                        }
                    }
                )
                AccountAnalysisManager.sendAccountPageClick("退出登录")
            }

            else -> {
                // Every row except logout needs a live login; otherwise it shows a toast and does
                // nothing.
                if (!AccountManager.getUserData().isLogin) {
                    ToastUtil.showToastShort("登录已失效")
                    return
                }
                when (v) {
                    binding.relSetPwd -> {
                        resetPasswordAndSetPassword()
                    }

                    binding.relChangePhone -> {
                        AccountManager.accountUI.showChangePhoneDialog(
                            requireContext(),
                            0,
                            object : IChangePhoneListener() {
                                override fun success() {
                                    // The page closes after a successful phone change.
                                    closePage()
                                }
                            })
                        AccountAnalysisManager.sendAccountPageClick("更改绑定手机号")
                    }

                    binding.relAutoPayManager -> {
                        // The click is reported before the network check, so it is counted even
                        // when offline.
                        AccountAnalysisManager.sendAccountPageClick("自动续费管理")
                        if (NetUtil.isNetActive()) AccountUnit.showAutoRenewView()
                        else ToastUtil.showToastLong("网络不给力，请检查网络设置")
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentAccountManagerBinding.inflate(inflater)

        initViews()
        return binding.root
    }

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        (binding.relClose.layoutParams as RelativeLayout.LayoutParams).apply {
            // Only the right margin follows the notch inset, so the close button clears a
            // right-side cutout; the other margins are reset to 0, and reassigning layoutParams
            // applies the change.
            setMargins(0, 0, right, 0)
            binding.relClose.layoutParams = this
        }
    }

    /**
     * 关闭页面
     */
    fun closePage() {
        // Public so the dialog listeners above can close the page.
        removeFragment(this)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the page after a logout closes it, but the exposure event below is still
        // sent in that case.
        if (!AccountManager.getUserData().isLogin) closePage()
        AccountAnalysisManager.sendAccountPageExplore()
    }


}
