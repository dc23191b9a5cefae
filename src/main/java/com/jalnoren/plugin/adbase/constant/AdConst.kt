/*
 * Groups the resource-type codes for the C-position insert ad, nested as an annotation inside the
 * AdConst holder class.
 */
package com.jalnoren.plugin.adbase.constant

class AdConst {


    @Retention(value = AnnotationRetention.RUNTIME)
    annotation class AdPcInsertResourceType {
        /**
         * These are var, not const, so they are not inlined and can be reassigned at runtime.
         */
        companion object {
            /**
             * 常规尺寸的图片
             */
            var NORMAL_IMAGE = 0

            /**
             * 不规则尺寸的图片
             */
            var IRREGULAR_IMAGE = 1

            /**
             * 视频
             */
            var VIDEO = 2
        }
    }
}
