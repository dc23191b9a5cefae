package com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.core.databinding.ItemJsonViewBinding
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * JSON 的树形列表：每行一个键值，对象和数组可点开收起，按层级缩进
 */
class JSONViewAdapter(private val context: Context) : RecyclerView.Adapter<JSONViewAdapter.JsonItemViewHolder>() {

    private class Node(val key: String?, val value: Any?, val depth: Int) {
        var expanded = true
        val children: List<Node> by lazy {
            when (value) {
                is JSONObject -> value.keys().asSequence().map { Node(it, value.opt(it), depth + 1) }.toList()
                is JSONArray -> (0 until value.length()).map { Node(null, value.opt(it), depth + 1) }
                else -> emptyList()
            }
        }
    }

    private var root: Node? = null
    private val rows = ArrayList<Node>()

    private var textSize = 12f
    private var textColor = Color.BLACK
    private var keyColor = Color.BLACK
    private var stringColor = Color.BLACK
    private var numberColor = Color.BLACK
    private var booleanColor = Color.BLACK
    private var urlColor = Color.BLACK
    private var nullColor = Color.BLACK

    fun bindData(jsonString: String) {
        val value = try {
            JSONTokener(jsonString).nextValue()
        } catch (e: Exception) {
            jsonString
        }
        bindValue(value)
    }

    fun bindData(jsonObject: JSONObject) = bindValue(jsonObject)

    fun bindData(jsonArray: JSONArray) = bindValue(jsonArray)

    private fun bindValue(value: Any?) {
        root = Node(null, value, 0)
        refreshRows()
    }

    private fun refreshRows() {
        rows.clear()
        root?.let { addRows(it) }
        notifyDataSetChanged()
    }

    private fun addRows(node: Node) {
        rows.add(node)
        if (node.expanded) {
            node.children.forEach { addRows(it) }
        }
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setKeyColor(color: Int) {
        keyColor = color
    }

    fun setStringColor(color: Int) {
        stringColor = color
    }

    fun setNumberColor(color: Int) {
        numberColor = color
    }

    fun setBooleanColor(color: Int) {
        booleanColor = color
    }

    fun setUrlColor(color: Int) {
        urlColor = color
    }

    fun setNullColor(color: Int) {
        nullColor = color
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JsonItemViewHolder {
        return JsonItemViewHolder(ItemJsonViewBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: JsonItemViewHolder, position: Int) {
        val node = rows[position]
        val binding = holder.binding
        binding.root.setPadding(node.depth * (textSize * 2).toInt(), 0, 0, 0)
        binding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvLeft.setTextColor(keyColor)
        binding.tvLeft.text = if (node.key != null) "\"${node.key}\": " else ""
        val value = node.value
        val container = value is JSONObject || value is JSONArray
        binding.ivIcon.visibility = if (container) View.VISIBLE else View.GONE
        binding.ivIcon.rotation = if (node.expanded) 90f else 0f
        if (container) {
            val count = node.children.size
            binding.tvRight.setTextColor(textColor)
            binding.tvRight.text = if (value is JSONObject) "{$count}" else "[$count]"
            holder.itemView.setOnClickListener {
                node.expanded = !node.expanded
                refreshRows()
            }
        } else {
            holder.itemView.setOnClickListener(null)
            when {
                value == null || value == JSONObject.NULL -> {
                    binding.tvRight.setTextColor(nullColor)
                    binding.tvRight.text = "null"
                }
                value is Boolean -> {
                    binding.tvRight.setTextColor(booleanColor)
                    binding.tvRight.text = value.toString()
                }
                value is Number -> {
                    binding.tvRight.setTextColor(numberColor)
                    binding.tvRight.text = value.toString()
                }
                value.toString().startsWith("http://") || value.toString().startsWith("https://") -> {
                    binding.tvRight.setTextColor(urlColor)
                    binding.tvRight.text = "\"$value\""
                }
                else -> {
                    binding.tvRight.setTextColor(stringColor)
                    binding.tvRight.text = "\"$value\""
                }
            }
        }
    }

    class JsonItemViewHolder(val binding: ItemJsonViewBinding) : RecyclerView.ViewHolder(binding.root)
}
