/*
 * Mutable holder for three nullable time strings and an integer status.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewAlarmTime {
    var brushTime: String? = null
    var eatTime: String? = null
    var lunchTime: String? = null
    var status = 0
}
