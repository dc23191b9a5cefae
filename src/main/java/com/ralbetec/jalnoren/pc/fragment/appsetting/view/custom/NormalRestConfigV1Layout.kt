/*
 * Edits the same daily use and rest times with two seek bars instead of popups. Each bar's
 * position is an index into RestTimeHelper's value arrays, and its labels come from the matching
 * label arrays. At start each bar is moved to the index of the currently stored value, and only
 * then are the listeners attached, so this initial positioning does not write anything back. Every
 * later progress change saves the value at the new index.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutNormalRestConfigV1Binding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.NormalRestConfigWidget

/**
 * @Description: 默认休息配置布局
 */
class NormalRestConfigV1Layout @JvmOverloads constructor(ctx: Context, widget: NormalRestConfigWidget) :
    BaseCustomLayout(ctx, widget) {
    private val binding =
        PcSettingLayoutNormalRestConfigV1Binding.inflate(
            LayoutInflater.from(context), this, true
        )
    init {
        binding.sbEverydayUseTime.setStr(RestTimeHelper.USETIMES)
        binding.sbEverydayRestTime.setStr(RestTimeHelper.RESTTIMES)
        parseUseTimeValues(RestTimeHelper.dailyUseTime, binding.sbEverydayUseTime)
        parseRestTimeValues(RestTimeHelper.dailyRestTime, binding.sbEverydayRestTime)
        binding.sbEverydayUseTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes too, because fromUser is ignored. Progress is used
            // directly as an index into USETIME, so the bar's range must not exceed that array's
            // last index or the lookup throws.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                RestTimeHelper.setDailyUseTime(RestTimeHelper.USETIME[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.sbEverydayRestTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                RestTimeHelper.setDailyRestTime(RestTimeHelper.RESTTIME[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        initNormalBackground(binding.layoutRoot)
    }

    /**
     * Scans every entry without stopping, so with duplicate values the last match decides the
     * position; if the stored value is absent, the bar keeps its default progress.
     */
    private fun parseUseTimeValues(useTime: String, seekBar: SeekBar) {
        RestTimeHelper.USETIME.forEachIndexed {index, time -> 
            if (time == useTime) {
                seekBar.setProgress(index);
            }
        }
    }

    /**
     * Same scan as parseUseTimeValues, over RESTTIME.
     */
    private fun parseRestTimeValues(restTime: String, seekBar: SeekBar) {
        RestTimeHelper.RESTTIME.forEachIndexed { index, time ->
            if (time == restTime) {
                seekBar.setProgress(index);
            }
        }
    }

}
