/*
 * Nests nullable alarm and night time holders beside an integer status.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewRestReminderData {
    var alarm: NewAlarmTime? = null
    var night: NewNightTime? = null
    var status = 0
}
