/*
 * Shows JSON text, objects or arrays as a vertical scrolling list by passing every call on to one
 * JSONViewAdapter made in init. The adapter and a LinearLayoutManager are attached during
 * construction, so bindData and setStyles work as soon as the view exists. setStyles clamps the
 * text size, passes each color to the adapter, and then redraws every row.
 */
package com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.adapter.JSONViewAdapter
import com.superdo.magina.autolayout.util.LayoutUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * <p>类描述：JSON的RecyclerView
 */
class JSONRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Kept as the concrete adapter type so its typed setters can be called. setAdapter is called
     * by name because this private field hides the inherited adapter property.
     */
    private val adapter: JSONViewAdapter

    init {
        adapter = JSONViewAdapter(context)
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
    }

    fun bindData(jsonString: String) {
        adapter.bindData(jsonString)
    }

    fun bindData(jsonObject: JSONObject) {
        adapter.bindData(jsonObject)
    }

    fun bindData(jsonArray: JSONArray) {
        adapter.bindData(jsonArray)
    }

    @JvmOverloads
    fun setStyles(
        textSize: Float = 12f,
        textColor: Int = ContextCompat.getColor(context, R.color.default_text_color),
        keyColor: Int = ContextCompat.getColor(context, R.color.default_key_color),
        stringColor: Int = ContextCompat.getColor(context, R.color.default_string_color),
        numberColor: Int = ContextCompat.getColor(context, R.color.default_number_color),
        booleanColor: Int = ContextCompat.getColor(context, R.color.default_boolean_color),
        urlColor: Int = ContextCompat.getColor(context, R.color.default_url_color),
        nullColor: Int = ContextCompat.getColor(context, R.color.default_null_color)
    ) {
        // Clamps textSize to the range [MIN_TEXT_SIZE, MAX_TEXT_SIZE]. A value below the minimum
        // becomes the minimum, a value above the maximum becomes the maximum, and anything in
        // between is passed on unchanged.
        adapter.setTextSize(if (textSize < MIN_TEXT_SIZE) MIN_TEXT_SIZE else (if (textSize > MAX_TEXT_SIZE) MAX_TEXT_SIZE else textSize))
        adapter.setTextColor(textColor)
        adapter.setKeyColor(keyColor)
        adapter.setStringColor(stringColor)
        adapter.setNumberColor(numberColor)
        adapter.setBooleanColor(booleanColor)
        adapter.setUrlColor(urlColor)
        adapter.setNullColor(nullColor)

        // Rebinds every row so that rows already drawn pick up the new size and colors.
        adapter.notifyDataSetChanged()
    }

    private companion object {
        /**
         * Both bounds are computed once with LayoutUtil.getUnitSize, from 12f and 30f. textSize is
         * compared directly against these converted values.
         */
        val MIN_TEXT_SIZE = LayoutUtil.getUnitSize(12f)
        val MAX_TEXT_SIZE = LayoutUtil.getUnitSize(30f)
    }
}
