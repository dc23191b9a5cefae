/*
 * Wraps an AppSettingConfig like BaseTypeConfig and also carries an optional, reassignable
 * NormalTypeConfigCallback given at construction.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting

import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.NormalTypeConfigCallback

class NormalTypeConfig(config: AppSettingConfig, normalTypeConfigCallback: NormalTypeConfigCallback?) :
    BaseTypeConfig(config) {
    var normalTypeConfigCallback: NormalTypeConfigCallback? = normalTypeConfigCallback
        get() = field

}
