/*
 * Mutable holder for two nullable time strings and an integer status.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewNightTime {
    var getUpTime: String? = null
    var sleepTime: String? = null
    var status = 0
}
