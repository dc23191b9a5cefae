/*
 * Holds a collection of video items as mutable fields that start as null or zero: a header with
 * name, type, id, image path and total count, a list of Data items, and a Style.
 */
package com.jalnoren.plugin.videool.bean

class CollectVideoBean {

    var functionName: String? = null //功能名称
    var functionType: String? = null
    var functionID: String? = null
    var picUrl: String? = null //图片路径
    /**
     * recordCount is stored on its own and is not worked out from the size of data.
     */
    var recordCount = 0 //总数量
    var data: List<Data>? = null //数据
    var style: Style? = null
    class Style {
        /**
         * This fieldData is untyped (Any?), unlike Data.fieldData, which is a FieldData.
         */
        var fieldData: Any? = null
        var styleName: String? = null //名称
        var functionStyleID = 0
    }

    class Data {
        var id: String? = null
        var title: String? = null //标题
        var picUrl: String? = null //图片链接
        var markTag: String? = null
        var fieldData: FieldData? = null
        var functionDataID = 0
        var dataCode: String? = null
        var refID: String? = null
        var refDataCode: String? = null
        var sortIndex = 0
        var publicDate: Long = 0
    }

    class FieldData {
        var mediaID: String? = null
        var sourceType: String? = null
        var copyright: String? = null
        var audioSourceType: String? = null
        var name: String? = null //名称
        var introduce: String? = null //介绍
        /**
         * The duration is kept as text, not as a number.
         */
        var duration: String? = null //时长
        var clientTag: String? = null
    }
}
