/*
 * Shows and edits the daily use time and rest time held by RestTimeHelper, each as a tappable text
 * label. RestTimeHelper keeps each setting as a stored value paired by index with a display label,
 * in two parallel arrays per setting (USETIME with USETIMES, RESTTIME with RESTTIMES). paras2Str
 * turns a stored value into its label for display, and paras2Number turns a picked label back into
 * the value to save. Tapping a label plays a click sound and opens a TimeSelectPopupWindow of the
 * labels; a pick updates the text, saves the mapped value and closes the popup.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutNormalRestConfigBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.TimeSelectPopupWindow
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NormalRestConfigWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * @Description: 默认休息配置布局
 */
class NormalRestConfigLayout @JvmOverloads constructor(
    ctx: Context,
    widget: NormalRestConfigWidget
) :
    BaseCustomLayout(ctx, widget) {
    private val binding: PcSettingLayoutNormalRestConfigBinding =
        PcSettingLayoutNormalRestConfigBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    init {
        widget.isHideDes = true
        //头数据
        initHeadView(
            binding.layoutHead,
            R.drawable.pc_icon_use_time,
            "使用时长",
            "为保护孩子的眼睛，达到设置的使用时长会暂停学习。"
        )
        // The stored value is looked up in USETIME and the label at the same index in USETIMES is
        // shown; if the value matches no entry, the text is left empty.
        binding.tvEveryDayUseTime.text = paras2Str(
            RestTimeHelper.dailyUseTime,
            RestTimeHelper.USETIME, RestTimeHelper.USETIMES
        )
        binding.tvEveryDayUseTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showUseTimePop()
        }
        binding.tvEveryDayRestTime.text = paras2Str(
            RestTimeHelper.dailyRestTime,
            RestTimeHelper.RESTTIME, RestTimeHelper.RESTTIMES
        )
        binding.tvEveryDayRestTime.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            showRestTimePop()
        }
        initNormalBackground(binding.layoutRoot)
    }


    /**
     * Linear search that stops at the first index whose label equals the given one, so with
     * duplicate labels the earliest wins; returns an empty string when nothing matches or when
     * numArr has no entry at the matched index, the index error being caught and printed.
     */
    private fun paras2Number(
        label: String,
        strArr: Array<String>,
        numArr: Array<String>
    ): String {
        for (i in strArr.indices) {
            if (label == strArr[i]) {
                try {
                    return numArr[i]
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }


    /**
     * Mirror of paras2Number: with numbers ["a","b"] and labels ["x","y"], "b" yields "y", and an
     * unmatched number yields "".
     */
    private fun paras2Str(
        number: String, numArr: Array<String>,
        strArr: Array<String>
    ): String {
        for (i in numArr.indices) {
            if (number == numArr[i]) {
                try {
                    return strArr[i]
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return ""
    }


    private fun showRestTimePop() {
        // The popup receives the label list, the text view's bottom edge and the label now shown.
        val pop = TimeSelectPopupWindow(
            context,
            RestTimeHelper.RESTTIMES.toList(), binding.tvEveryDayRestTime.bottom,
            binding.tvEveryDayRestTime.text.toString()
        )
        // Drops the popup 2 dp below the text view it belongs to.
        pop.showAsDropDown(binding.tvEveryDayRestTime, 0, UIUtil.dp2px(context, 2))
        pop.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(values: String) {
                binding.tvEveryDayRestTime.text = values
                // The label is converted back through the parallel arrays, so RestTimeHelper
                // receives the stored form rather than the display text.
                val restTime =
                    paras2Number(values, RestTimeHelper.RESTTIMES, RestTimeHelper.RESTTIME)
                RestTimeHelper.setDailyRestTime(restTime)
                pop.dismiss()
            }
        })
        pop.update()
    }

    /**
     * Same flow as showRestTimePop, applied to the use-time label and the USETIME/USETIMES pair.
     */
    private fun showUseTimePop() {
        val pop = TimeSelectPopupWindow(
            context,
            RestTimeHelper.USETIMES.toList(),
            binding.tvEveryDayUseTime.bottom,
            binding.tvEveryDayUseTime.text.toString()
        )
        pop.showAsDropDown(
            binding.tvEveryDayUseTime, 0,
            UIUtil.dp2px(context, 2)
        )
        pop.setSelectTimeInterface(object : SelectTimeInterface {
            override fun selectTime(values: String) {
                binding.tvEveryDayUseTime.text = values
                val useTime = paras2Number(values, RestTimeHelper.USETIMES, RestTimeHelper.USETIME)
                RestTimeHelper.setDailyUseTime(useTime)
                pop.dismiss()
            }
        })
        pop.update()
    }
}
