/*
 * Pairs a nullable use-time setting with a nullable rest-reminder setting.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewRestConfigBean {
    var useTimeData: NewUseTimeData? = null
    var restReminderData: NewRestReminderData? = null
}
