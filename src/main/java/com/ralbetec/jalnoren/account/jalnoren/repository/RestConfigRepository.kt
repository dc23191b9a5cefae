/*
 * Keeps the rest and usage-time settings in sync between the server and the local values held by
 * RestTimeHelper. updateRestConfig decides whether a download is needed. loadRestConfig copies a
 * server reply into RestTimeHelper field by field, and postRestConfig reads the same fields back
 * into a RestSettingReq to upload them. The shared saveResting flag is set while an upload runs,
 * so a download that starts or returns meanwhile cannot overwrite the values being saved. Both
 * network paths clear RestTimeHelper's update-config mark when they succeed.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import com.ralbetec.android.account.personalcenter.bean.RestSettingReq
import com.ralbetec.android.account.personalcenter.bean.RestSettingResult
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRestSettingsCallback
import com.ralbetec.android.account.personalcenter.mvp.persent.RestSettingPresenter
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object RestConfigRepository {

    // True while local settings are being uploaded; loaded settings are ignored meanwhile
    var saveResting = false

    /**
     * Reports true when there is nothing to sync or the load succeeded, and false when the reply
     * was null or the load failed.
     */
    fun updateRestConfig(funUpdateEd: ((Boolean) -> Unit)? = null) {
        // When rest config is disabled, the caller gets success with no network call and no change
        // to local values.
        if (CommonAccountConfig.isDisableRestConfig()) {
            funUpdateEd?.invoke(true)
            return
        }
        if (AccountUserData.isLogin) {
            loadRestConfig({
                funUpdateEd?.invoke(true)
            }, {
                funUpdateEd?.invoke(false)
            })
        } else {
            // A logged-out user gets local defaults instead of server values: the sitting tip is
            // switched off and the time setting is reset to "0".
            RestTimeHelper.setSittingTipSwitch(false)
            RestTimeHelper.setTimeSetting("0")
            funUpdateEd?.invoke(true)
        }
    }

    /**
     * If an upload is in progress, this returns without invoking either callback, so a caller
     * waiting on funUpdateEd gets no answer at all in that case.
     */
    fun loadRestConfig(
        funSuccess: ((RestSettingResult) -> Unit)? = null,
        funFail: (() -> Unit)? = null
    ) {
        if (saveResting) {
            return
        }
        // A new presenter is built with null for each request, and every UI hook below is left
        // empty, so only onSuccess and fullErrorInfo change any state.
        RestSettingPresenter(null).getRestSettings(object : IRestSettingsCallback<RestSettingResult?> {
            override fun onSuccess(response: RestSettingResult?) {
                // This is checked again because an upload may have started after the request went
                // out; the reply is then dropped and neither callback runs.
                if (saveResting) {
                    return
                }
                if (response != null) {
                    // String templates turn a null anywhere in the chain into the text "null"
                    // rather than skipping the field. For example, a reply with no useTimeData
                    // stores "null" as the time setting, which postRestConfig's toIntOrNull later
                    // sends as 0.
                    RestTimeHelper.setTimeSetting("${response.useTimeData?.useTimeType}")
                    RestTimeHelper.setDailyUseTime("${response.useTimeData?.everyDay?.useTime}")
                    RestTimeHelper.setDailyRestTime("${response.useTimeData?.everyDay?.restTime}")
                    RestTimeHelper.setWeekdayUseTime("${response.useTimeData?.workDay?.useTime}")
                    RestTimeHelper.setWeekdayRestTime("${response.useTimeData?.workDay?.restTime}")
                    RestTimeHelper.setWeekendUseTime("${response.useTimeData?.weekEnd?.useTime}")
                    RestTimeHelper.setWeekendRestTime("${response.useTimeData?.weekEnd?.restTime}")

                    RestTimeHelper.setNightRestSwitchValue("${response.restReminderData?.night?.status}")
                    // Clock times use ?: "" instead, so a missing time is stored as an empty
                    // string.
                    RestTimeHelper.setWakeUpTime(response.restReminderData?.night?.getUpTime ?: "")
                    RestTimeHelper.setSleepTime(response.restReminderData?.night?.sleepTime ?: "")

                    RestTimeHelper.setBabyAlarmSwitchValue("${response.restReminderData?.alarm?.status}")
                    RestTimeHelper.setBrushTeethTime(
                        response.restReminderData?.alarm?.brushTime ?: ""
                    )
                    RestTimeHelper.setHaveMealTime(response.restReminderData?.alarm?.eatTime ?: "")
                    RestTimeHelper.setLunchBreakTime(
                        response.restReminderData?.alarm?.lunchTime ?: ""
                    )

                    RestTimeHelper.setSittingTipSwitchValue("${response.restReminderData?.sitting?.status}")

                    // This is cleared only after every field is stored, and funSuccess runs before
                    // AccountCallback.onChangeConfig notifies its listeners.
                    RestTimeHelper.setUpdateRestConfig(false)
                    funSuccess?.invoke(response)
                    AccountCallback.onChangeConfig()
                } else {
                    // funFail runs when the reply is null, and from fullErrorInfo below on
                    // errors.
                    funFail?.invoke()
                }
            }

            override fun hideLoadingDialog() {
            }

            override fun fail(error: ErrorEntity?) {
            }

            override fun fullErrorInfo(error: ErrorEntity?) {
                funFail?.invoke()
            }

            override fun showToast(msg: String?) {
            }

            override fun onAfter() {
            }

            override fun needSmsCodeCheckLogin() {
            }

            override fun reLogin() {
            }

            override fun showLoadingDialog() {
            }
        })
    }

    /**
     * The request is built entirely from RestTimeHelper's stored values, so local edits must be
     * written there before this is called.
     */
    fun postRestConfig(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        val req = RestSettingReq()

        val useTimeData = RestSettingReq.UseTimeData()
        // Any stored value that is not a number, including "null" or "", is sent as 0.
        useTimeData.useTimeType = RestTimeHelper.getTimeSetting().toIntOrNull() ?: 0

        val everyDay = RestSettingReq.EveryDay()
        everyDay.useTime = RestTimeHelper.getDailyUseTime().toIntOrNull() ?: 0
        everyDay.restTime = RestTimeHelper.getDailyRestTime().toIntOrNull() ?: 0
        useTimeData.everyDay = everyDay

        val workDay = RestSettingReq.WorkDay()
        workDay.useTime = RestTimeHelper.getWeekdayUseTime().toIntOrNull() ?: 0
        workDay.restTime = RestTimeHelper.getWeekdayRestTime().toIntOrNull() ?: 0
        useTimeData.workDay = workDay

        val weekEnd = RestSettingReq.WeekEnd()
        // With useTimeType 0, the weekend slot copies the daily values. For example, a daily 60/10
        // is sent as weekend 60/10 even if different weekend values are stored. Any other type
        // sends the stored weekend values, while the workday slot always uses its stored values.
        if (useTimeData.useTimeType == 0) {
            weekEnd.useTime = RestTimeHelper.getDailyUseTime().toIntOrNull() ?: 0
            weekEnd.restTime = RestTimeHelper.getDailyRestTime().toIntOrNull() ?: 0
        } else {
            weekEnd.useTime = RestTimeHelper.getWeekendUseTime().toIntOrNull() ?: 0
            weekEnd.restTime = RestTimeHelper.getWeekendRestTime().toIntOrNull() ?: 0
        }
        useTimeData.weekEnd = weekEnd
        req.useTimeData = useTimeData

        val restReminderData = RestSettingReq.RestReminderData()

        val night = RestSettingReq.Night()
        // Boolean switches are sent to the server as 1 or 0.
        night.status = if (RestTimeHelper.getNightRestSwitch()) 1 else 0
        night.getUpTime = RestTimeHelper.getWakeUpTime()
        night.sleepTime = RestTimeHelper.getSleepTime()
        restReminderData.night = night

        val alarm = RestSettingReq.Alarm()
        alarm.status = if (RestTimeHelper.getBabyAlarmSwitch()) 1 else 0
        alarm.brushTime = RestTimeHelper.getBrushTeethTime()
        alarm.eatTime = RestTimeHelper.getHaveMealTime()
        alarm.lunchTime = RestTimeHelper.getLunchBreakTime()
        restReminderData.alarm = alarm

        val sitting = RestSettingReq.Sitting()
        sitting.status = if (RestTimeHelper.getSittingTipSwitch()) 1 else 0
        restReminderData.sitting = sitting
        req.restReminderData = restReminderData
        // Set just before the request; only onSuccess and fullErrorInfo reset it, so
        // loadRestConfig stays blocked until one of them runs.
        saveResting = true
        RestSettingPresenter(null).setRestSettings(req, object : IRestSettingsCallback<Any> {
            override fun onSuccess(response: Any?) {
                // The pending-update mark is cleared only on a successful upload; a failure leaves
                // it as it was.
                RestTimeHelper.setUpdateRestConfig(false)
                saveResting = false
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity?) {
                saveResting = false
                funFail?.invoke()
            }

            override fun hideLoadingDialog() {
            }

            override fun fail(error: ErrorEntity?) {
            }

            override fun showToast(msg: String?) {
            }

            override fun onAfter() {
            }

            override fun needSmsCodeCheckLogin() {
            }

            override fun reLogin() {
            }

            override fun showLoadingDialog() {
            }
        })
    }

}
