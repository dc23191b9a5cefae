package com.ralbetec.jalnoren.utils.time

/**
 * 日期格式模板
 */
object DateFormatConstants {

    const val yyyyMMdd = "yyyyMMdd"

    const val yyyyMMddHHmmss = "yyyyMMddHHmmss"
}
