/*
 * Shows and edits the parent-center rest settings: a night-rest switch with sleep and wake times
 * kept through RestTimeHelper, and an eye-care switch with three modes stored in SpUtil.
 * onViewCreated fills the views from stored state through initState, wires the clicks in
 * initOnClick, and registers an account listener so login changes re-run initState. Each click
 * handler updates the views first and then persists the new value, which keeps the screen and
 * storage in step. Modes travel as strings: "1", "2", "3", or "" for none.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.Keychain
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentResttipBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 休息提醒
 */
class RestTipFragment : BaseFragment<BasePresenter<*>>() {
    /**
     * Set in onCreateView and not cleared in the shown code. Every method reads it with !!, so
     * they may only run while a view exists.
     */
    private var binding: FragmentResttipBinding? = null
    /**
     * Kept so that the same listener instance can later be removed from AccountCallback, either in
     * onViewCreated or in onDestroy.
     */
    private var accountListener: IAccountListener? = null

    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentResttipBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the login listener so AccountCallback no longer calls initState on this
        // fragment after it is destroyed.
        accountListener?.let {
            AccountCallback.removeAccountListener(it)
            accountListener = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initState()
        initOnClick()
        val listener = object : IAccountListener() {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                initState()
            }

        }
        // Login changes re-run initState so the login-gated modes update without reopening the
        // page. A listener left from an earlier view is removed first; the last one is removed in
        // onDestroy.
        accountListener?.let { AccountCallback.removeAccountListener(it) }
        AccountCallback.addAccountListener(listener)
        accountListener = listener
    }

    private fun initState() {
        // Mirrors the persisted night-rest switch and the sleep and wake time strings onto the
        // views. nightRestCheck then enables or disables the time rows to match the switch.
        var isOpen = RestTimeHelper.getNightRestSwitch()
        binding!!.cbNightRest.isSelected = isOpen
        nightRestCheck(isOpen)
        binding!!.tvSleeptime.setText(RestTimeHelper.getSleepTime())
        binding!!.tvWaketime.setText(RestTimeHelper.getWakeUpTime())

        if (!LoginManager.isLogin()) {
            val spannableStringBuilder = SpannableStringBuilder("（注册用户专享：帮您提醒在玩产品的宝宝按时吃饭/午休/刷牙）")
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_red)), 1, 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

            )
        }

        // Eye care counts as on only when the stored flag is exactly "1". A missing key falls back
        // to "0", so eye care starts off.
        val isEyecareMode =
            "1" == SpUtil.getString(Keychain.PC_EYECAREREST, "0")
        binding!!.cbEyecare.isSelected = isEyecareMode
        binding!!.emRecommended.updateEnabled(isEyecareMode)
        binding!!.emOutdoor.updateEnabled(isEyecareMode)
        binding!!.emSleeping.updateEnabled(isEyecareMode)
        if (isEyecareMode) {
            val eyecareModel = SpUtil.getString(Keychain.PC_EYECAREMODEL, "1")
            // Logged-out users are held to mode "1". For example, with a stored "2" and no login,
            // the recommended row is selected and "1" is written back, because changeEyeCareModel
            // persists its argument.
            if (TextUtils.isEmpty(eyecareModel) || !LoginManager.isLogin()) {
                changeEyeCareModel("1")
            } else {
                changeEyeCareModel(eyecareModel)
            }
        } else {
            // With eye care off, all three rows are cleared and an empty model is stored.
            changeEyeCareModel("")
        }
    }

    private fun initOnClick() {
        binding!!.cbEyecare.setOnClickListener { view: View? ->
            BBSoundUtil.get().playClickSound()
            eyeCareSwitch()
        }
        // Recommended mode needs no login. The toast appears only when the row was not already
        // selected, and mode "1" is then applied and stored.
        binding!!.emRecommended.setOnClickListener { view: View? ->
            BBSoundUtil.get().playClickSound()
            if (binding!!.emRecommended.isEyecareEnabled) {
                if (!binding!!.emRecommended.modelSelected) {
                    ToastUtil.showToastShort("推荐模式已打开，退出家长中心即可查看护眼效果")
                }
                changeEyeCareModel("1")
            } else {
                ToastUtil.showToastShort("请打开护眼模式")
            }
        }
        // Outdoor and sleeping modes drop rapid repeat taps before anything else. They also need
        // eye care to be on and the user to be logged in. Without a login they show a toast and
        // start LoginManager.login with the activity, and the account listener later refreshes the
        // state.
        binding!!.emOutdoor.setOnClickListener { view: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            if (binding!!.emOutdoor.isEyecareEnabled) {
                if (LoginManager.isLogin()) {
                    if (!binding!!.emOutdoor.modelSelected) {
                        ToastUtil.showToastShort("户外模式已打开，退出家长中心即可查看护眼效果")
                    }
                    changeEyeCareModel("2")
                } else {
                    ToastUtil.showToastShort("使用该模式请先登录")
                    activity?.let {
                        LoginManager.login(it, 2)
                    }
                }
            } else {
                ToastUtil.showToastShort("请打开护眼模式")
            }
        }
        binding!!.emSleeping.setOnClickListener { view: View? ->
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            if (binding!!.emSleeping.isEyecareEnabled) {
                if (LoginManager.isLogin()) {
                    if (!binding!!.emSleeping.modelSelected) {
                        ToastUtil.showToastShort("助眠模式已打开，退出家长中心即可查看护眼效果")
                    }
                    changeEyeCareModel("3")
                } else {
                    ToastUtil.showToastShort("使用该模式请先登录")
                    activity?.let {
                        LoginManager.login(it, 2)
                    }
                }
            } else {
                ToastUtil.showToastShort("请打开护眼模式")
            }
        }
        // Each tap flips the night-rest switch and persists the new value through nightRestSwitch.
        binding!!.cbNightRest.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            nightRestSwitch()
        }
        // nightRestCheck disables these views while night rest is off, and Android does not
        // deliver clicks to disabled views, so the pickers open only while the switch is on.
        binding!!.tvSleeptime.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            showSleepTimePop()
        }
        binding!!.tvWaketime.setOnClickListener { v: View? ->
            BBSoundUtil.get().playClickSound()
            showWakeTimePop()
        }
    }

    private fun eyeCareSwitch() {
        // Toggles from the current view state, not from the stored flag. Turning eye care on
        // always starts in mode "1", and turning it off clears the mode. Both paths write
        // PC_EYECAREREST.
        val isEyecareMode = !binding!!.cbEyecare.isSelected
        binding!!.cbEyecare.isSelected = isEyecareMode
        binding!!.emRecommended.updateEnabled(isEyecareMode)
        binding!!.emOutdoor.updateEnabled(isEyecareMode)
        binding!!.emSleeping.updateEnabled(isEyecareMode)
        if (isEyecareMode) {
            if (!binding!!.emRecommended.modelSelected) {
                ToastUtil.showToastShort("默认模式已打开，退出家长中心即可查看护眼效果")
            }
            SpUtil.putString(Keychain.PC_EYECAREREST, "1")
            changeEyeCareModel("1")
        } else {
            SpUtil.putString(Keychain.PC_EYECAREREST, "0")
            changeEyeCareModel("")
        }
    }

    /**
     * Selects exactly one of the three rows for "1", "2" or "3", and none for any other value. The
     * value is then stored exactly as given, so an unknown string is persisted unchanged.
     */
    private fun changeEyeCareModel(model: String) {
        when (model) {
            "1" -> {
                binding!!.emRecommended.updateSelected(true)
                binding!!.emOutdoor.updateSelected(false)
                binding!!.emSleeping.updateSelected(false)
            }

            "2" -> {
                binding!!.emRecommended.updateSelected(false)
                binding!!.emOutdoor.updateSelected(true)
                binding!!.emSleeping.updateSelected(false)
            }

            "3" -> {
                binding!!.emRecommended.updateSelected(false)
                binding!!.emOutdoor.updateSelected(false)
                binding!!.emSleeping.updateSelected(true)
            }

            else -> {
                binding!!.emRecommended.updateSelected(false)
                binding!!.emOutdoor.updateSelected(false)
                binding!!.emSleeping.updateSelected(false)
            }
        }
        SpUtil.putString(Keychain.PC_EYECAREMODEL, model)
    }

    private fun nightRestSwitch() {
        // Flips the view state, updates the dependent rows and shows a toast, and only then
        // persists the new value through RestTimeHelper.
        val isOpen = !binding!!.cbNightRest.isSelected
        binding!!.cbNightRest.isSelected = isOpen
        nightRestCheck(isOpen)
        ToastUtil.showToastShort(if (isOpen) "夜间休息已开启" else "夜间休息已关闭")
        RestTimeHelper.setNightRestSwitch(isOpen)
    }

    /**
     * Enables or disables the description, uptime and both time rows together, so they always
     * follow the switch state.
     */
    private fun nightRestCheck(isCheck: Boolean) {
        if (isCheck) {
            binding!!.tvRestDescribe.isEnabled = true
            binding!!.tvRestUptime.isEnabled = true
            binding!!.tvWaketime.isEnabled = true
            binding!!.tvSleeptime.isEnabled = true
        } else {
            binding!!.tvRestDescribe.isEnabled = false
            binding!!.tvRestUptime.isEnabled = false
            binding!!.tvWaketime.isEnabled = false
            binding!!.tvSleeptime.isEnabled = false
        }
    }

    private fun showSleepTimePop() {
        // Returns without showing anything when the fragment has no context, for example after it
        // has been detached.
        val context = context ?: return
        // The popup receives the sleep-time type, a vertical reference taken from the bottom edge
        // of the wake-time row, and the row's current text as its starting value.
        val pop = TimeSelectPopupWindow(
            context,
            RestTimeHelper.SLEEP_TIME,
            binding!!.tvWaketime.bottom,
            binding!!.tvSleeptime.text.toString()
        )
        // The popup is shown as a drop-down 2dp below the sleep-time row.
        pop.showAsDropDown(binding!!.tvSleeptime, 0, UIUtil.dp2px(context, 2))
        pop.setSelectTimeInterface(object : SelectTimeInterface {
            // On a pick, the row text and the stored sleep time are updated together, the value is
            // reported under the key "nst", and the popup closes.
            override fun selectTime(values: String) {
                binding!!.tvSleeptime.text = values
                RestTimeHelper.setSleepTime(values)
                AiolosAnalysisManager.getInstance().setCS("nst", values)
                pop.dismiss()
            }
        })
        pop.update()
    }

    /**
     * Works the same way as showSleepTimePop, but with the wake-time type, the wake-up setter and
     * the analytics key "net".
     */
    private fun showWakeTimePop() {
        val context = context ?: return
        val pop = TimeSelectPopupWindow(
            context,
            RestTimeHelper.WEAKUP_TIME,
            binding!!.tvWaketime.bottom,
            binding!!.tvWaketime.text.toString()
        )
        pop.showAsDropDown(binding!!.tvWaketime, 0, UIUtil.dp2px(context, 2))
        pop.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(values: String) {
                binding!!.tvWaketime.text = values
                RestTimeHelper.setWakeUpTime(values)
                AiolosAnalysisManager.getInstance().setCS("net", values)
                pop.dismiss()
            }
        })
        pop.update()
    }
}
