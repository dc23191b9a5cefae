/*
 * Holds one sound string, empty by default; the setter just stores it.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

class ConfigAudioBean {
    var sound: String = ""
        set(value) {
            field = value
        }
}
