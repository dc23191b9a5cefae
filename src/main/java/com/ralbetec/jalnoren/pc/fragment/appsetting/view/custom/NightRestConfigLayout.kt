/*
 * Settings card for night rest: a switch plus sleep and wake time fields, all first loaded from
 * `RestTimeHelper`. Toggling the switch updates which views are enabled, shows a toast, notifies
 * the widget and saves the new value to `RestTimeHelper`. Tapping a time field opens a
 * `TimeSelectPopupWindow` just below it. Choosing a time writes it to the field, saves it to
 * `RestTimeHelper`, reports it to analytics and closes the popup. While the switch is off the time
 * fields are disabled, so their click listeners do not fire.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutNightRestConfigBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TimeSelectPopupWindow
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NightRestConfigWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * Description: 夜间休息配置
 */
class NightRestConfigLayout(ctx: Context, private val widget: NightRestConfigWidget) : BaseCustomLayout(ctx, widget) {

    private val binding = PcSettingLayoutNightRestConfigBinding.inflate(LayoutInflater.from(ctx), this, true)

    init {
        var des = "请给孩子设置合理的休息时间"
        // When `isHideDes` is true the header gets the longer description, not the shorter
        // default.
        if (widget.isHideDes) {
            des = "设置夜间休息时间后，孩子在该时间范围内无法进行学习，请设置合理的休息时间。"
        }
        initHeadView(binding.layoutHead, R.drawable.pc_icon_yjxx, "夜间休息", des)
        binding.vNightRestCb.isSelected = RestTimeHelper.nightRestSwitch
        // Runs after the switch is loaded from `RestTimeHelper`, so the fields' enabled state
        // matches the stored switch value.
        nightRestCheck(binding.vNightRestCb.isSelected)
        binding.tvSleepTime.text = RestTimeHelper.sleepTime
        binding.tvWakeTime.text = RestTimeHelper.wakeUpTime
        binding.vNightRestCb.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            nightRestSwitch()
        }
        binding.tvSleepTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showSleepTimePop()
        }
        binding.tvWakeTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showWakeTimePop()
        }
        initNormalBackground(binding.layoutRoot)
    }

    private fun nightRestCheck(isChecked: Boolean) {
        // The description, the wake-up label and both time fields all follow the switch; a
        // disabled field does not perform its click, which blocks the popups.
        binding.tvRestDescribe.isEnabled = isChecked
        binding.tvRestUpTime.isEnabled = isChecked
        binding.tvWakeTime.isEnabled = isChecked
        binding.tvSleepTime.isEnabled = isChecked
    }

    //夜间休息开关
    private fun nightRestSwitch() {
        // The new value comes from the switch's current UI state, not from a fresh read of
        // `RestTimeHelper`.
        val isCheck = !binding.vNightRestCb.isSelected
        binding.vNightRestCb.isSelected = isCheck
        nightRestCheck(isCheck)
        ToastUtil.showToastShort(if (isCheck) "夜间休息已开启" else "夜间休息已关闭")
        // The widget is notified before the value is saved to `RestTimeHelper`.
        widget.onRestSwitchChange(isCheck)
        RestTimeHelper.setNightRestSwitch(isCheck)
    }

    private fun showSleepTimePop() {
        // Takes the time type, the bottom coordinate of `tvWakeTime` and the field's current text.
        val popupWindow = TimeSelectPopupWindow(
            context,
            RestTimeHelper.SLEEP_TIME,
            binding.tvWakeTime.bottom,
            binding.tvSleepTime.text.toString()
        )
        // Shows the popup below the sleep field, offset 2 dp converted to pixels.
        popupWindow.showAsDropDown(
            binding.tvSleepTime, 0, UIUtil.dp2px(
                context, 2
            )
        )
        // The callback holds this popup instance so that it can close the popup after a pick.
        popupWindow.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(values: String) {
                binding.tvSleepTime.text = values
                RestTimeHelper.setSleepTime(values)
                // Reports the chosen sleep time to analytics under its own key.
                AiolosAnalysisManager.getInstance().setCS("nst", values)
                popupWindow.dismiss()
            }
        })
        // Called once the popup is shown and its listener is set.
        popupWindow.update()
    }

    private fun showWakeTimePop() {
        // Same flow as the sleep picker, but for the wake-up time.
        val popupWindow = TimeSelectPopupWindow(
            context,
            RestTimeHelper.WEAKUP_TIME,
            binding.tvWakeTime.bottom,
            binding.tvWakeTime.text.toString()
        )
        popupWindow.showAsDropDown(
            binding.tvWakeTime, 0, UIUtil.dp2px(
                context, 2
            )
        )
        popupWindow.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(values: String) {
                binding.tvWakeTime.text = values
                // Saves the chosen wake-up time and reports it to analytics under a separate key
                // from the sleep time.
                RestTimeHelper.setWakeUpTime(values)
                AiolosAnalysisManager.getInstance().setCS("net", values)
                popupWindow.dismiss()
            }
        })
        popupWindow.update()
    }

}
