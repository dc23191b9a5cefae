/*
 * Shows one log entry as a list of label and value rows, with a menu to toggle formatting, share
 * the text, share it as a file or save it to storage. The entry travels as JSON: toFragment puts
 * it in the navigation bundle and initData parses it back into data. loadData turns data into
 * WidgetPair rows on the list adapter, and getShareText reads those rows back, so every export
 * action sends whatever rows loadData last built.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.ds.base.widget.WidgetPair
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.utils.DateUtil
import com.ralbetec.jalnoren.ds.utils.StringUtil

class DsLogInfoFragment : DsBaseListFragment() {
    companion object {
        val DATA_KEY = "data"
        /**
         * Serializes the entry under DATA_KEY and navigates with actionToLogInfo, so only what
         * survives the JSON round trip reaches the new fragment.
         */
        fun toFragment(view: View,data: LogData) {
            val bundle = Bundle()
            bundle.putString(DATA_KEY, JsonUtil.toJson(data))
            Navigation.findNavController(view).navigate(
                R.id.actionToLogInfo, bundle
            )
        }
    }
    /**
     * Declared lateinit, so loadData and every menu click throw if they run before initData has
     * assigned it.
     */
    lateinit var data: LogData
    override fun initData() {
        data = JsonUtil.fromJson(arguments?.getString(DATA_KEY,""),LogData::class.java)
    }
    override fun initView() {
        super.initView()
        setLinearLayout()
        initMenu()
    }
    private fun initMenu() {
        val list = ArrayList<Any>()
        // The icon and label start as the ones set when isFormatting becomes true; each click
        // flips the flag, swaps both, redraws the menu and rebuilds the rows.
        list.add(object:IconMenuData(R.drawable.ds_ic_baseline_format_list_bulleted_24, "精简"){
            override fun onClick() {
                data.isFormatting = !data.isFormatting
                if(data.isFormatting){
                    resId = R.drawable.ds_ic_baseline_format_list_bulleted_24
                    name = "精简"
                }else{
                    resId = R.drawable.ds_ic_baseline_format_line_spacing_24
                    name = "格式化"
                }
                // The menu item's icon and label were changed in place, so the menu must be
                // redrawn to show them.
                menuAdapter.notifyDataSetChanged()
                loadData()
            }
        })
        list.add(object:IconMenuData(R.drawable.ds_ic_baseline_content_copy_24, "复制文本"){
            override fun onClick() {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The text is built from the rows on screen at click time and offered through the
                // system chooser as plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText())
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.app_name)));
            }
        })
        list.add(object:IconMenuData(R.drawable.ds_ic_baseline_file_copy_24, "复制文件"){
            override fun onClick() {
                // Writes log.txt in the cache directory and shares it through a FileProvider; the
                // authority is the package name plus ".bb.fileprovider", and getUriForFile throws
                // if no provider with that authority covers this path.
                val path =
                    requireContext().cacheDir.absolutePath + "/"
                val file = StringUtil.writeTxtToFile(getShareText(), path, "log.txt")
                //调用系统的分享
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName.toString() + ".bb.fileprovider",
                        file
                    )
                )
                intent.type = "*/*"
                startActivity(Intent.createChooser(intent, "Share"))
            }
        })
        list.add(object:IconMenuData(R.drawable.ds_ic_baseline_file_copy_24, "保存文件"){
            override fun onClick() {
                // Writes log.txt into a folder under the external storage root; the toast shows
                // that folder, not the file name.
                val path = Environment.getExternalStorageDirectory().toString() + "/com.ralbetec.jalnoren/"
                StringUtil.writeTxtToFile(getShareText(), path, "log.txt")
                Toast.makeText(requireContext(), "保存地址:$path", Toast.LENGTH_SHORT).show()
            }
        })
        menuAdapter.setData(list)
    }
    override fun loadData() {
        val list = ArrayList<Any>()
        // Rows are added in a fixed order: type, time, optional tag, each sub-tag, content, then
        // optional route link and route result.
        list.add(WidgetPair("日志类型", data.type))
        list.add(WidgetPair("日志时间", DateUtil.formatTime(data.time)))
        if (!data.tag.isNullOrEmpty()) {
            list.add(WidgetPair("日志Tag", data.tag))
        }
        // A null subTagList adds nothing, and null or empty entries are skipped; each remaining
        // sub-tag gets its own row with the same label.
        data.subTagList?.let {
            for (s in it) {
                if (!s.isNullOrEmpty()) {
                    list.add(WidgetPair("日志标签", s))
                }
            }
        }
        list.add(WidgetPair("日志内容", data.msgs))
        if (!data.routeUrl.isNullOrEmpty()) {
            list.add(WidgetPair("路由链接", data.routeUrl))
        }
        if (!data.routeValue.isNullOrEmpty()) {
            list.add(WidgetPair("路由结果", data.routeValue))
        }
        adapter.setData(list)
    }

    /**
     * Only WidgetPair rows are exported, each as name and colon, a newline, the value and a blank
     * line; a type row "日志类型" with value "E" becomes "日志类型:\nE\n\n".
     */
    fun getShareText():String{
        val buffer = StringBuffer()
        for (element in adapter.list) {
            if(element is WidgetPair){
                buffer.append(element.name + ":")
                buffer.append("\n")
                buffer.append(element.describe)
                buffer.append("\n\n")
            }
        }
        return buffer.toString()
    }
}
