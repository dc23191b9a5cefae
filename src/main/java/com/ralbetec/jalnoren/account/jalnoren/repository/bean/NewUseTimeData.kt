/*
 * Holds separate time settings for every day, work days and weekends, plus a nullable type string.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewUseTimeData {
    var everyDay: NewTimeSettingBean? = null
    var workDay: NewTimeSettingBean? = null
    var weekEnd: NewTimeSettingBean? = null
    var useTimeType: String? = null
}
