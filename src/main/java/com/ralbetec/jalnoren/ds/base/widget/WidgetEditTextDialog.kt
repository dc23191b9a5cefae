package com.ralbetec.jalnoren.ds.base.widget

import com.ralbetec.jalnoren.ds.base.base.BaseWidget

/**
 * 操作弹窗基类
 *
 * @property name 控件名称
 * @property describe 控件描述
 * @property editTextList List<EditText>
 * @property buttonList List<Button>
 */
class WidgetEditTextDialog(
    var name: String,
    var describe: String?,
    var editTextList: MutableList<EditText>?,
    var buttonList: MutableList<Button>?
) : BaseWidget() {

    /**
     * This overload leaves describe null.
     */
    constructor(name: String, editTextList: MutableList<EditText>?, buttonList: MutableList<Button>?) : this(name, null, editTextList, buttonList)

    /**
     * 弹窗可编辑的 EditText
     *
     * @param name String
     */
    open class EditText(name: String) {
        // This does nothing by default; override it to react to text changes.
        open fun onTextChange(text: String?) {}
        var text: String? = null
    }

    /**
     * 弹窗Button
     *
     * @param name String
     */
    abstract class Button(name: String) {
        /**
         * Each Button subclass must supply its own click action; there is no default.
         */
        abstract fun onClick()
    }
}
