/*
 * A FrameLayout row that lets a logged-in user bind or unbind the third-party account of the
 * device vendor reported by AccountUnit.thirdAccountSystemType(). initThirdLoginInfo picks the
 * vendor's icon, label and bind state, then initThirdLoginByAccount sets the button text and click
 * handler for one mode. Clicks call AccountManager's thirdAccountBusiness with the Activity stored
 * by register, so register must run before the user taps. The loading and warning dialogs live in
 * shared fields that every click and callback reuses, dismisses or replaces.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.pc.account.AccountUnit
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.pc.account.databinding.ViewMyAccountThirdAccountBinding
import com.ralbetec.jalnoren.pc.account.manager.AccountAnalysisManager
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.core.manager.DialogMgr
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.widget.LoadingDialog
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * Desc 捆绑三方账号
 *
 */
class MyAccountThirdAccountView : FrameLayout {
    /**
     * Makes sure the exposure analytics event is sent only once while a known vendor is shown; the
     * unknown-vendor branch of initThirdLoginInfo resets it.
     */
    private var isExplored = false
    /**
     * Set only by register; both click handlers return early while it is null.
     */
    private var activity: Activity? = null

    private lateinit var binding: ViewMyAccountThirdAccountBinding
    /**
     * Kept as a field so the async success and failure callbacks can dismiss the same instance
     * that the click showed.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Holds whichever warning dialog was shown last (confirmation or result); each new dialog
     * overwrites it.
     */
    private var warningDialog: WarningDialog? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated layout becomes this view's child and needs no
        // addView.
        binding = ViewMyAccountThirdAccountBinding.inflate(LayoutInflater.from(context), this, true)

        BBAnimatorUtil.setClickScaleAndSound(binding.llThirdAccount)
    }

    // 关闭加载弹窗
    private fun closeProgressDialog() {
        // Exceptions from isShowing or dismiss are swallowed, and the finally block always clears
        // the field, so the next click builds a fresh dialog.
        try {
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            progressDialog = null
        }
    }

    /**
     * 关闭警告弹窗
     */
    private fun closeWarningDialog() {
        try {
            if (warningDialog?.isShowing == true) {
                warningDialog?.dismiss()
            }
        } catch (e: Exception) {
        } finally {
            warningDialog = null
        }
    }

    /**
     * Bind mode: one tap shows the loading dialog and starts the bind right away, with no
     * confirmation step.
     */
    private fun initBindThirdAccountBtn(accountTag: String, isPayTag: Boolean) {
        val btnText = "绑定"
        binding.tvThirdAccount.text = btnText
        binding.llThirdAccount.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            if (!NetUtil.isNetActive()) {
                CommonHelper.showNoNetToast()
                return@setOnClickListener
            }
            // Created lazily and reused; this path dismisses it without clearing the field, so
            // later taps show the same instance again.
            if (progressDialog == null) {
                progressDialog = LoadingDialog(context)
            }
            progressDialog?.show()
            val localActivity = activity ?: return@setOnClickListener
            AccountManager.business.thirdAccountBusiness.bindThirdAccount(localActivity, {
                AccountAnalysisManager.sendBindButtonClickResult(accountTag, true)
                progressDialog?.dismiss()
                warningDialog?.dismiss()
                // isPayTag only picks which of the two account characters appears in the message;
                // Huawei and Lenovo pass true.
                val tips = if (isPayTag) {
                    "绑定${accountTag}帐号成功"
                } else {
                    "绑定${accountTag}账号成功"
                }
                val confirmText = "好的"
                warningDialog = WarningDialog(context, tips, true, confirmText, {
                    warningDialog?.dismiss()
                })
                warningDialog?.show()
            }, {
                AccountAnalysisManager.sendBindButtonClickResult(accountTag, false)
                progressDialog?.dismiss()
                // The failure callback's message is toasted only when it is non-empty; otherwise
                // the loading dialog just closes.
                if (!TextUtils.isEmpty(it)) {
                    ToastUtil.showToastShort(it)
                }
            })
        }
    }

    /**
     * isPayTag defaults to false, which is what the Honor and Xiaomi branches rely on.
     */
    private fun initThirdLoginByAccount(iconRes: Int, accountTag: String, isBind: Boolean, isPayTag: Boolean = false) {
        if (!isExplored) {
            isExplored = true
            AccountAnalysisManager.sendBindButtonExplore(accountTag)
        }

        binding.ivPayIcon.setImageResource(iconRes)
        // An account that is already bound gets the unbind button, and an unbound one gets the
        // bind button.
        if (isBind) {
            initUnBindThirdAccountBtn(accountTag, isPayTag)
        } else {
            initBindThirdAccountBtn(accountTag, isPayTag)
        }
    }

    /**
     * Unbind mode runs in two steps: a confirmation dialog first, and the network call only starts
     * from its confirm action.
     */
    private fun initUnBindThirdAccountBtn(accountTag: String, isPayTag: Boolean) {
        val btnText = "取消绑定"
        binding.tvThirdAccount.text = btnText
        binding.llThirdAccount.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            // Clears any earlier dialog so that warningDialog ends up pointing only at the new
            // confirmation.
            closeWarningDialog()
            val tips = if (isPayTag) {
                "确认要解除${accountTag}帐号绑定吗？"
            } else {
                "确认要解除${accountTag}账号绑定吗？"
            }
            val dialog = WarningDialog(context, tips,
                false, "确认",
                {
                    if (!NetUtil.isNetActive()) {
                        CommonHelper.showNoNetToast()
                        return@WarningDialog
                    }

                    if (progressDialog == null) {
                        progressDialog = LoadingDialog(context)
                    }
                    // The Activity is checked before the loading dialog is shown, so a missing
                    // register call leaves no spinner on screen.
                    val localActivity = activity ?: return@WarningDialog
                    progressDialog?.show()
                    AccountManager.business.thirdAccountBusiness.unBindThirdAccount(localActivity, {
                        AccountAnalysisManager.sendUnBindButtonClickResult(accountTag, true)
                        closeProgressDialog()
                        closeWarningDialog()
                        val successTips = if (isPayTag) {
                            "解绑${accountTag}帐号成功"
                        } else {
                            "解绑${accountTag}账号成功"
                        }
                        val confirmText = "好的"
                        // Built with the registered Activity as its context, not the view's
                        // context.
                        warningDialog = WarningDialog(localActivity, successTips, true, confirmText, {
                            closeWarningDialog()
                        })
                        warningDialog?.show()
                    },
                        {
                            AccountAnalysisManager.sendUnBindButtonClickResult(accountTag, false)
                            closeProgressDialog()
                            closeWarningDialog()
                            if (!TextUtils.isEmpty(it)) {
                                ToastUtil.showToastShort(it)
                            }
                        })
                },
                "取消",
                {
                    closeWarningDialog()
                })
            // Stored so that the cancel action and both result callbacks can close it through
            // closeWarningDialog.
            warningDialog = dialog

            // Shown through DialogMgr instead of by calling dialog.show() directly.
            DialogMgr.show(dialog)
        }
    }

    /**
     * 初始化绑定信息
     */
    fun initThirdLoginInfo() {
        // A logged-out user gets the whole row hidden; isExplored is left unchanged.
        if (!AccountManager.getUserData().isLogin) {
            binding.llThirdAccount.visibility = GONE
            return
        }
        // 1: 小米, 2: 华为, 3: 荣耀, 4: 联想
        when (AccountUnit.thirdAccountSystemType()) {
            // For example, type 3 shows the Honor icon with the bind state from isBindHonorAccount
            // and the default isPayTag of false.
            3 -> {
                binding.llThirdAccount.visibility = VISIBLE
                val resId: Int = R.drawable.pc_icon_honor
                val isBind: Boolean = AccountManager.accountData.getThirdAccountData().isBindHonorAccount
                val tag = "荣耀"
                initThirdLoginByAccount(resId, tag, isBind)
            }
            4 -> {
                binding.llThirdAccount.visibility = VISIBLE
                val resId: Int = R.drawable.pc_icon_lenovo
                val isBind: Boolean = AccountManager.accountData.getThirdAccountData().isBindLenovoAccount
                val tag = "联想"
                initThirdLoginByAccount(resId, tag, isBind, true)
            }
            2 -> {
                binding.llThirdAccount.visibility = VISIBLE
                val resId: Int = R.drawable.pc_icon_huawei
                val isBind: Boolean = AccountManager.accountData.getThirdAccountData().isBindHuaweiAccount
                val tag = "华为"
                initThirdLoginByAccount(resId, tag, isBind, true)
            }
            1 -> {
                binding.llThirdAccount.visibility = VISIBLE
                val resId: Int = R.drawable.pc_icon_xiaomi
                val isBind: Boolean = AccountManager.accountData.getThirdAccountData().isBindXiaomiAccount
                val tag = "小米"
                initThirdLoginByAccount(resId, tag, isBind)
            }
            else -> {
                // Resetting the flag means that if a known vendor shows up later, its exposure
                // event is sent again.
                isExplored = false
                binding.llThirdAccount.visibility = GONE
            }
        }

    }

    /**
     * 注册
     */
    fun register(act: Activity) {
        // Stores a strong reference to the Activity, which the bind and unbind calls and the
        // unbind success dialog all use.
        activity = act
    }

}
