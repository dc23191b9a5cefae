/*
 * Lets the user pick a daily use time and rest time, either as one pair for every day or as
 * separate weekday and weekend pairs, and stores each choice through RestTimeHelper. Each slider
 * position is an index into RestTimeHelper.USETIME or RESTTIME. Stored strings are mapped back to
 * positions by a linear search. When a slider move changes the stored value, the new value is also
 * sent to AiolosAnalysisManager under "eut" or "ert". onViewCreated registers the account
 * listener, labels the sliders and wires the listeners. onResume then restores the tab and slider
 * positions, and only after that lets slider callbacks write back.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentTimeconventionBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * One pair of sliders serves both the weekday and the weekend radio tabs, so flag decides which
 * stored values they read and write.
 */
class TimeConventionFragment
    : BaseFragment<BasePresenter<*>>() {
    private var binding: FragmentTimeconventionBinding? = null
    // Stays false until the end of the first onResume. This keeps the callbacks fired by
    // setProgress during setup from writing values back. It is never reset to false afterwards.
    private var canUpdateValues = false
    // true while the weekday tab is selected, false for the weekend tab
    private var flag = true

    // Kept so that onDestroy, or a later onViewCreated, can unregister the same instance it
    // registered.
    private var accountListener: IAccountListener? = null

    private fun initOnClick() {
        binding!!.linTcTopLeft.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // The left tab stores "0" and the right tab stores "1" through setTimeSetting. The
            // left tab needs no login and has no double-click guard.
            RestTimeHelper.setTimeSetting("0")
            tabChange(true)
        }
        binding!!.linTcTopRight.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            // The split weekday/weekend mode is only stored for a logged-in user. Otherwise a
            // toast is shown and the login flow starts, and the tab highlight does not change.
            if (AccountManager.getUserData().isLogin) {
                RestTimeHelper.setTimeSetting("1")
                tabChange(false)
            } else {
                ToastUtil.showToastShort("请先登录")
                LoginManager.login(activity, 3)
            }
        }

        binding!!.rgTitle.setOnCheckedChangeListener { group, checkedId ->
            BBSoundUtil.get().playClickSound()
            var useTime: String? = null
            var restTime: String? = null
            // flag must be set before parseUseTimeValues. setProgress fires the sbWorkendUsetime
            // listener, which branches on flag, so the value it writes back lands in the newly
            // selected tab's setting. Because that value equals what is stored, no analytics event
            // comes from it.
            if (checkedId == R.id.tv_workday_title) {
                flag = true
                useTime = RestTimeHelper.getWeekdayUseTime()
                parseUseTimeValues(useTime, binding!!.sbWorkendUsetime)
                restTime = RestTimeHelper.getWeekdayRestTime()
            } else if (checkedId == R.id.tv_weekend_title) {
                flag = false
                useTime = RestTimeHelper.getWeekendUseTime()
                parseUseTimeValues(useTime, binding!!.sbWorkendUsetime)
                restTime = RestTimeHelper.getWeekendRestTime()
            } else {
                return@setOnCheckedChangeListener
            }
            parseRestTimeValues(restTime, binding!!.sbWorkendResttime)

            // Both values of the newly shown tab are reported on every tab switch, even when
            // neither changed.
            AiolosAnalysisManager.getInstance().setCS("eut", useTime)
            AiolosAnalysisManager.getInstance().setCS("ert", restTime)
        }

        binding!!.sbEverydayUsetime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!canUpdateValues) {
                    return
                }

                // progress is used directly as an array index, so the slider's maximum must not
                // exceed USETIME.size - 1. For example, progress 2 stores USETIME[2], and it is
                // only reported when that differs from the current daily use time.
                if (RestTimeHelper.getDailyUseTime() != RestTimeHelper.USETIME[progress]) {
                    AiolosAnalysisManager.getInstance()
                        .setCS("eut", RestTimeHelper.USETIME[progress])
                }

                RestTimeHelper.setDailyUseTime(RestTimeHelper.USETIME[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding!!.sbEverydayResttime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!canUpdateValues) {
                    return
                }
                // Same pattern as the daily use-time slider, but indexed into RESTTIME and stored
                // as the daily rest time.
                if (RestTimeHelper.getDailyRestTime() != RestTimeHelper.RESTTIME[progress]) {
                    AiolosAnalysisManager.getInstance()
                        .setCS("ert", RestTimeHelper.RESTTIME[progress])
                }
                RestTimeHelper.setDailyRestTime(RestTimeHelper.RESTTIME[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding!!.sbWorkendUsetime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!canUpdateValues) {
                    return
                }
                // The shared slider writes to weekday storage while the weekday radio tab is
                // selected, and to weekend storage otherwise.
                if (flag) {
                    if (RestTimeHelper.getWeekdayUseTime() != RestTimeHelper.USETIME[progress]) {
                        AiolosAnalysisManager.getInstance()
                            .setCS("eut", RestTimeHelper.USETIME[progress])
                    }
                    RestTimeHelper.setWeekdayUseTime(RestTimeHelper.USETIME[progress])
                } else {
                    if (RestTimeHelper.getWeekendUseTime() != RestTimeHelper.USETIME[progress]) {
                        AiolosAnalysisManager.getInstance()
                            .setCS("eut", RestTimeHelper.USETIME[progress])
                    }
                    RestTimeHelper.setWeekendUseTime(RestTimeHelper.USETIME[progress])
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding!!.sbWorkendResttime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!canUpdateValues) {
                    return
                }
                // Uses the same weekday/weekend routing as the shared use-time slider, but with
                // RESTTIME and the rest-time setters.
                if (flag) {
                    if (RestTimeHelper.getWeekdayRestTime() != RestTimeHelper.RESTTIME[progress]) {
                        AiolosAnalysisManager.getInstance()
                            .setCS("ert", RestTimeHelper.RESTTIME[progress])
                    }
                    RestTimeHelper.setWeekdayRestTime(RestTimeHelper.RESTTIME[progress])
                } else {
                    if (RestTimeHelper.getWeekendRestTime() != RestTimeHelper.RESTTIME[progress]) {
                        AiolosAnalysisManager.getInstance()
                            .setCS("ert", RestTimeHelper.RESTTIME[progress])
                    }
                    RestTimeHelper.setWeekendRestTime(RestTimeHelper.RESTTIME[progress])
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun initTime() {
        // The daily sliders are always refreshed, whichever top tab is shown.
        val dailyUseTime = RestTimeHelper.getDailyUseTime()
        parseUseTimeValues(dailyUseTime, binding!!.sbEverydayUsetime)
        val dailyRestTime = RestTimeHelper.getDailyRestTime()
        parseRestTimeValues(dailyRestTime, binding!!.sbEverydayResttime)

        var useTime: String? = null
        var restTime: String? = null
        // flag keeps the last radio selection, so the shared sliders are refreshed for whichever
        // of weekday or weekend was chosen last.
        if (flag) {
            useTime = RestTimeHelper.getWeekdayUseTime()
            parseUseTimeValues(useTime, binding!!.sbWorkendUsetime)
            restTime = RestTimeHelper.getWeekdayRestTime()
        } else {
            useTime = RestTimeHelper.getWeekendUseTime()
            parseUseTimeValues(useTime, binding!!.sbWorkendUsetime)
            restTime = RestTimeHelper.getWeekendRestTime()
        }
        parseRestTimeValues(restTime, binding!!.sbWorkendResttime)
    }

    /**
     * @param restTime 根据restTime使sb滑到相应的position
     * @param sb       滑动条
     */
    private fun parseRestTimeValues(restTime: String?, sb: SeekBar?) {
        // Scans RESTTIME and calls setProgress at every index whose entry equals restTime, so with
        // duplicate entries the last match wins. If nothing matches, including a null restTime,
        // the slider keeps its position. For example, a restTime equal to RESTTIME[3] gives
        // setProgress(3).
        var i = 0
        for (s in RestTimeHelper.RESTTIME) {
            if (s == restTime) {
                sb!!.setProgress(i)
            }
            i++
        }
    }

    /**
     * @param useTime 根据useTime使sb滑到相应的position
     * @param sb      滑动条
     */
    private fun parseUseTimeValues(useTime: String?, sb: SeekBar?) {
        // Same search as parseRestTimeValues, but over USETIME. The last equal entry decides the
        // position, and a value with no match leaves sb unchanged.
        var i = 0
        for (s in RestTimeHelper.USETIME) {
            if (s == useTime) {
                sb!!.setProgress(i)
            }
            i++
        }
    }

    private fun tabChange(isDaily: Boolean) {
        // Returns without changes when the fragment has no context.
        val context = context ?: return
        // true highlights the left header and shows only the rlEveryday block. false highlights
        // the right header and shows only the rlWorkend block.
        if (isDaily) {
            binding!!.linTcTopLeft.setBackgroundResource(R.drawable.bg_time_control_left_click)
            binding!!.imgTcTopLeft.setBackgroundResource(R.drawable.pc_iv_button_left_check)
            binding!!.tvTcTopLeft.setTextColor(context.resources.getColor(android.R.color.white))

            binding!!.linTcTopRight.setBackgroundResource(R.drawable.bg_time_control_right)
            binding!!.imgTcTopRight.setBackgroundResource(R.drawable.pc_iv_button_left_uncheck)
            binding!!.tvTcTopRight.setTextColor(context.resources.getColor(R.color.pc_gray_color))

            binding!!.rlEveryday.visibility = View.VISIBLE
            binding!!.rlWorkend.visibility = View.GONE
        } else {
            binding!!.linTcTopLeft.setBackgroundResource(R.drawable.bg_time_control_left)
            binding!!.imgTcTopLeft.setBackgroundResource(R.drawable.pc_iv_button_left_uncheck)
            binding!!.tvTcTopLeft.setTextColor(context.resources.getColor(R.color.pc_gray_color))

            binding!!.linTcTopRight.setBackgroundResource(R.drawable.bg_time_control_right_click)
            binding!!.imgTcTopRight.setBackgroundResource(R.drawable.pc_iv_button_left_check)
            binding!!.tvTcTopRight.setTextColor(context.resources.getColor(android.R.color.white))

            binding!!.rlEveryday.visibility = View.GONE
            binding!!.rlWorkend.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        // The binding stays non-null from here on, and the rest of the class dereferences it with
        // !!.
        binding = FragmentTimeconventionBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onViewCreated so the account callback list no longer
        // holds this fragment.
        val listener = accountListener
        if (listener != null) {
            AccountCallback.removeAccountListener(listener)
            accountListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The login hint is hidden for a logged-in user and shown otherwise.
        val isLogin = AccountManager.getUserData().isLogin
        if (isLogin) {
            if (binding!!.tvLoginInfo != null) {
                binding!!.tvLoginInfo.visibility = View.GONE
            }
        } else {
            if (binding!!.tvLoginInfo != null) {
                binding!!.tvLoginInfo.visibility = View.VISIBLE
            }
        }
        // The tab is restored from the stored setting, overriding the daily tab chosen in
        // onViewCreated. The slider positions are then loaded before writes are enabled.
        tabChange(RestTimeHelper.isTSDaily)
        initTime()
        // From here on, any slider change, including the setProgress calls from a later initTime,
        // is written to RestTimeHelper.
        canUpdateValues = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listener =
            object : IAccountListener() {
                override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                    // On a login state change, the hint, the tab and the slider positions are
                    // refreshed from the stored settings, the same as onResume does.
                    if (isLogin) {
                        binding!!.tvLoginInfo.visibility = View.GONE
                    } else {
                        binding!!.tvLoginInfo.visibility = View.VISIBLE
                    }
                    tabChange(RestTimeHelper.isTSDaily)
                    initTime()
                }
            }
        // If the view is created again, the previous listener is removed first, so only one
        // listener per fragment stays registered.
        accountListener?.let { AccountCallback.removeAccountListener(it) }
        AccountCallback.addAccountListener(listener)
        accountListener = listener
        LayoutUtil.adapterTextSize(binding!!.tvWorkdayTitle, 46)
        LayoutUtil.adapterTextSize(binding!!.tvWeekendTitle, 46)
        // The use-time sliders get the USETIMES labels and the rest-time sliders get the RESTTIMES
        // labels, through the sliders' setStr.
        binding!!.sbEverydayUsetime.setStr(RestTimeHelper.USETIMES)
        binding!!.sbWorkendUsetime.setStr(RestTimeHelper.USETIMES)
        binding!!.sbEverydayResttime.setStr(RestTimeHelper.RESTTIMES)
        binding!!.sbWorkendResttime.setStr(RestTimeHelper.RESTTIMES)
        // Shows the daily tab until onResume applies the stored setting. The listeners are wired
        // last, after the sliders are labelled.
        tabChange(true)
        initOnClick()
    }
}
