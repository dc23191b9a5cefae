/*
 * Holds a nullable use time and rest time, both as strings.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.bean

class NewTimeSettingBean {
    var useTime: String? = null
    var restTime: String? = null
}
