/*
 * Shows a dialog that fetches a WeChat QR code, decodes it from base64 on a worker thread and
 * displays it. It then waits for the scan result while a one-second interval counts toward a
 * timeout. onCreate builds the UI and calls loadData. loadData's success path posts the decoded
 * image to the view and calls startTimer, which starts the interval and requests the login result
 * for the stored id. A timeout or failed result leads to showError, and an offline or failed fetch
 * leads to showNoNetwork; both reveal the retry area that calls loadData again. cleanTimer is
 * shared by these paths and by both close paths.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View

import com.ralbetec.jalnoren.account.jalnoren.AccountCoreHelper
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.business.QrCodeBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.RefreshUserInfoBusiness
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralLoginQrwechatBinding
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.base.thread.TaskDisposable
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * 通用版微信登录
 */
class LoginQrWechatDialog(context: Context) : BaseAccountDialog(context), View.OnClickListener {

    companion object {

        const val TIMEOUT_LOGIN_SECONDS_DEBUG = 30
        /**
         * Release timeout is 30 * 20 = 600 seconds; startTimer uses the 30-second value only in
         * debug apps.
         */
        const val TIMEOUT_LOGIN_SECONDS = TIMEOUT_LOGIN_SECONDS_DEBUG * 20
    }

    /**
     * Set only by loadData's success callback; startTimer reads it with !!, so startTimer must run
     * after a successful fetch.
     */
    var id: String? = null


    /**
     * Holds the interval subscription from startTimer so cleanTimer can unsubscribe it.
     */
    private var subscription: Subscription? = null
    /**
     * Holds the running decode task; it is cleared when the task finishes so cleanTimer only
     * cancels work still in progress.
     */
    private var taskDisposable: TaskDisposable? = null

    private lateinit var binding: AccountDialogGeneralLoginQrwechatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralLoginQrwechatBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        binding.vTitle.setBlackTitleText(R.string.account_qrcode_title)
        // The title layout is made visible only when a login config exists and asks for it;
        // otherwise the layout's own visibility stays.
        AccountLogin.login?.run {
            val showTitleLayout = isShowTitleLayout
            if (showTitleLayout) {
                binding.root.findViewById<View>(R.id.layTitle).visibility = View.VISIBLE
            }
        }
        // OR-ing keeps the paint's existing flags and adds underline.
        binding.tvPrivacyAgreement.paint.flags = binding.tvPrivacyAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserAgreement.paint.flags = binding.tvUserAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        ShapeBuilder.create()
            .solid(R.color.account_qrcode_solid)
            .stroke(2f, R.color.account_qrcode_stroke)
            .radius(30f)
            .build(binding.rlQrcode)
        initLoginMethod()
        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.rlRetry.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        loadData()

        RefreshUserInfoBusiness.isRefresh = true
        // Method 3 is the value this dialog also passes to onLoginFail and onLoginSuccess.
        AccountUserData.mLoginMethod = 3
        LoginUIManager.onLoginDialogExposure(
            AccountLogin.login?.analytics, AccountUserData.mLoginMethod)

    }

    private fun initLoginMethod() {
        binding.llLoginMethod.run {
            addView(LoginMethodView.createSms(this@LoginQrWechatDialog.context) {
                // A repeated tap within CommonUtil's double-click window returns early, so the
                // switch runs once.
                if (CommonUtil.isFastDoubleClick()) return@createSms
                BBSoundUtil.get().playClickSound()
                showSmsLogin()
                // Reports 2 for the SMS switch; the password switch below reports 1.
                LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 2)
            })
            addView(LoginMethodView.createPwd(this@LoginQrWechatDialog.context) {
                if (CommonUtil.isFastDoubleClick()) return@createPwd
                BBSoundUtil.get().playClickSound()
                showLogin()
                LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 1)
            })
        }
    }

    private fun loadData() {
        // When offline, no request is made; a toast appears and the default image is shown with
        // the retry area.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort("无网络，请检查网络设置")
            showNoNetwork()
            return
        }
        // Hides the retry area while the new request is pending.
        binding.rlRetry.visibility = View.GONE

        QrCodeBusiness.loadData(AccountLogin.login?.qrWchatPages,
            AccountLogin.login?.qrWchatScene,
            { qrCode, id ->
                this.id = id
                // Decoding runs through ThreadManager, and view updates are posted to ivQrWechat
                // so they run on the main thread. The timer only starts when decoding yields a
                // bitmap.
                taskDisposable = ThreadManager.run {
                    val bitmap = base64ToBitmap(qrCode)
                    if (bitmap == null) {
                        binding.ivQrWechat.post { showNoNetwork() }
                    } else {
                        binding.ivQrWechat.post {
                            binding.ivQrWechat.alpha = 1f
                            binding.ivQrWechat.setImageBitmap(bitmap)
                            startTimer()
                        }
                    }
                    taskDisposable = null
                }
                // Sent as soon as the fetch succeeds, before decoding has finished.
                LoginAnalytics.sendQrcodeRequest("成功")
            }, {
                showNoNetwork()
                LoginAnalytics.sendQrcodeRequest("失败")
            })
    }

    /**
     * Can be reached from the interval's new thread, so view changes are posted. cleanTimer runs
     * first, which stops further ticks and the pending result request.
     */
    fun showError() {
        LoginUIManager.onLoginFail(AccountLogin.login?.analytics, 3, "二维码失效")
        cleanTimer()
        binding.rlRetry.post {
            binding.rlRetry.visibility = View.VISIBLE
            binding.tvQrcodeFailure.visibility = View.VISIBLE
            // Dims the code to 0.1 alpha beneath the expiry text.
            binding.ivQrWechat.alpha = 0.1f
        }

    }


    /**
     * Unlike showError, this changes views directly, so it needs the main thread; the decode
     * failure path posts it for that reason.
     */
    fun showNoNetwork() {
        cleanTimer()
        binding.rlRetry.visibility = View.VISIBLE
        binding.tvQrcodeFailure.visibility = View.GONE
        binding.ivQrWechat.alpha = 1f
        binding.ivQrWechat.setImageResource(R.drawable.account_qrcode_default)

    }

    /**
     * Clearing first keeps a retry from leaving an older interval or request running.
     */
    fun startTimer() {
        cleanTimer()
        val targetSeconds =
            if (BBHelper.isDebugApp()) TIMEOUT_LOGIN_SECONDS_DEBUG else TIMEOUT_LOGIN_SECONDS
        subscription =
            Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .onBackpressureDrop().subscribe(object : Subscriber<Long>() {
                    override fun onNext(it: Long) {
                        // Interval values start at 0 and arrive one second apart after a
                        // one-second delay. With the 30-second debug target, value 31 is the first
                        // to exceed it, about 32 seconds in.
                        if (it > targetSeconds) {
                            LogUtil.e("account", "【超时时间】当前记录时间 = 登录超时")
                            showError()
                        } else if (it % 30 == 0L) {
                            LogUtil.e("account", "【超时时间】当前记录时间 = $it")
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                    }
                })

        // On success, shows a toast unless the config suppresses it, records success and finishes
        // the login. On failure, shows any non-empty message and then the expired state.
        QrCodeBusiness.getQRCodeLoginResult(id!!, {
            if (!CommonAccountConfig.isNoLoginToast()) {
                ToastUtil.showToastLong("登录成功")
            }
            LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, 3)
            loginSucceed()
        }, {
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.showToastLong(it)
            }
            showError()
        })
    }

    /**
     * Both close paths clean up, so no timer or request outlives the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        cleanTimer()
    }

    override fun closeDialog() {
        super.closeDialog()
        cleanTimer()
    }

    /**
     * Cancels the pending request, then any unfinished decode, then the interval.
     */
    private fun cleanTimer() {
        QrCodeBusiness.cancel()
        taskDisposable?.cancel()
        taskDisposable = null
        subscription?.unsubscribe()
    }

    override fun onClick(view: View) {
        BBSoundUtil.get().playClickSound()
        // A click on ivBg matches no branch, so it only plays the sound.
        when (view) {
            binding.ivClose, binding.layout_2 -> loginCancel()
            binding.rlRetry -> loadData()
            binding.tvPrivacyAgreement -> {
                // Style 2 opens the member agreement pages; any other style, or a null login,
                // opens the title variants.
                if (AccountLogin.login?.style == 2) {
                    AccountCoreHelper.toPrivacyAgreementMember(AccountLogin.getActivity())
                } else {
                    AccountCoreHelper.toPrivacyAgreementTitle(AccountLogin.getActivity())
                }
            }
            binding.tvUserAgreement -> {
                if (AccountLogin.login?.style == 2) {
                    AccountCoreHelper.toUserAgreementMember(AccountLogin.getActivity())
                } else {
                    AccountCoreHelper.toUserAgreementTitle(AccountLogin.getActivity())
                }
            }
        }
    }

    fun base64ToBitmap(content: String): Bitmap? {
        try {
            // Only the text before the first comma is decoded; a string without commas is decoded
            // whole.
            val strings: List<String?> = content.split(",".toRegex()).toTypedArray().asList()
            val bytes: ByteArray = Base64.decode(strings[0], Base64.DEFAULT)
            // decodeByteArray returns null for bytes it cannot decode, and Base64 errors are
            // caught below. Either way null reaches loadData, which shows the no-network state.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
