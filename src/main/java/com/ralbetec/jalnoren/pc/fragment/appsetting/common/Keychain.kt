/*
 * Holds two mutable string keys for eyecare-related setting values.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.common

object Keychain {

    var PC_EYECAREMODEL: String =
        "PC_EyecareModel"

    var PC_EYECAREREST: String =
        "PC_Eyecarerest"

}
