/*
 * Shows the details of one network log entry as a list of label/value rows, with a menu of icon
 * actions above it. The caller serializes the LogData to JSON under DATA_KEY. initData decodes it
 * and keeps its netLogging, and initView sets up the list and menu. loadData builds the rows from
 * the decryption and formatting flags stored on data. The two toggle actions flip those flags and
 * rebuild the rows. The share and save actions turn the rows currently in the adapter into text
 * through getShareText, so they export exactly what is on screen.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.Navigation
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.bbnetwork.logging.NetLogging
import com.ralbetec.jalnoren.ds.base.widget.WidgetJson
import com.ralbetec.jalnoren.ds.base.widget.WidgetPair
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.manager.NetLogManager
import com.ralbetec.jalnoren.ds.utils.StringUtil

/**
 * 网络日志详情
 */
class DsNetLogInfoFragment : DsBaseListFragment() {

    companion object {
        /**
         * Bundle key written by toFragment and read back by initData; both sides must use this
         * same constant.
         */
        val DATA_KEY: String = "data"

        /**
         * 跳转界面
         */
        fun toFragment(view: View, data: LogData) {
            fun toFragment() {
                val bundle = Bundle()
                // The entry travels as a JSON string rather than a parcelable, so the destination
                // must deserialize it with the same JsonUtil.
                bundle.putString(DATA_KEY, JsonUtil.toJson(data))
                Navigation.findNavController(view)
                    .navigate(R.id.actionToNetLogInfo, bundle)
            }
            toFragment()
        }
    }

    /**
     * Both lateinit fields are assigned only in initData, so loadData and every menu click depend
     * on initData having run first.
     */
    lateinit var netLogging: NetLogging
    lateinit var data: LogData

    override fun initData() {
        fun initData() {
            // If the argument is absent, the default is an empty string. The non-null cast throws
            // if fromJson does not yield a LogData.
            data = JsonUtil.fromJson(arguments?.getString(DATA_KEY, ""), LogData::class.java) as LogData
            netLogging = data.netLogging
        }
        initData()

    }

    override fun initView() {
        fun initView() {
            super.initView()
            setLinearLayout()
            initMenu()
        }
        initView()

    }

    private fun initMenu() {
        fun initMenu() {
            val list = mutableListOf<IconMenuData>()
            // Toggles decrypted display. The icon and label show the state after the flip: a true
            // flag gives the lock icon with "加密", and false gives the open lock with "解密".
            list.add(object : IconMenuData(R.drawable.ds_ic_baseline_lock_24, "加密") {
                override fun onClick() {
                    fun onClick() {
                        data.isDecryptionDisplay = !data.isDecryptionDisplay
                        if (data.isDecryptionDisplay) {
                            resId = R.drawable.ds_ic_baseline_lock_24
                            name = "加密"
                        } else {
                            resId = R.drawable.ds_ic_baseline_lock_open_24
                            name = "解密"
                        }
                        // The menu item's resId and name were changed in place, so the menu
                        // adapter must be told to redraw. loadData then rebuilds the rows with the
                        // new flag.
                        menuAdapter.notifyDataSetChanged()
                        loadData()
                    }
                    onClick()

                }

            })

            // Same pattern for isFormatting: true shows the bulleted icon with "精简", and false
            // shows line spacing with "格式化".
            list.add(object : IconMenuData(R.drawable.ds_ic_baseline_format_list_bulleted_24, "精简") {
                override fun onClick() {
                    fun onClick() {
                        data.isFormatting = !data.isFormatting
                        if (data.isFormatting) {
                            resId = R.drawable.ds_ic_baseline_format_list_bulleted_24
                            name = "精简"
                        } else {
                            resId = R.drawable.ds_ic_baseline_format_line_spacing_24
                            name = "格式化"
                        }
                        menuAdapter.notifyDataSetChanged()
                        loadData()
                    }
                    onClick()

                }

            })

            list.add(object : IconMenuData(R.drawable.ds_ic_baseline_content_copy_24, "分享文本") {
                override fun onClick() {
                    fun onClick() {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // getShareText reads the rows already in the adapter, so the shared text
                        // matches the current decryption and formatting choice.
                        intent.putExtra(Intent.EXTRA_TEXT, getShareText())
                        intent.type = "text/plain"
                        startActivity(Intent.createChooser(intent, resources.getText(R.string.app_name)))
                    }
                    onClick()

                }

            })

            list.add(object : IconMenuData(R.drawable.ds_ic_baseline_file_copy_24, "分享文件") {
                override fun onClick() {
                    fun onClick() {
                        val path = BBHelper.getCanWriteRootDir() + "DebugSystem/"
                        // Writes the current rows to log.txt under the writable root's DebugSystem
                        // directory. That file is then exposed through FileProvider.
                        val file = StringUtil.writeTxtToFile(getShareText(), path, "log.txt")
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.putExtra(
                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().packageName + ".bb.fileprovider", file
                            )
                        )
                        intent.type = "*/*"
                        startActivity(Intent.createChooser(intent, "Share"))
                    }
                    onClick()

                }

            })

            list.add(object : IconMenuData(R.drawable.ds_ic_baseline_file_copy_24, "保存文件") {
                override fun onClick() {
                    fun onClick() {
                        val path = BBHelper.getCanWriteRootDir() + "DebugSystem/"
                        // Uses the same directory and file name as the file-share action. The
                        // toast shows the directory, not the full file path.
                        StringUtil.writeTxtToFile(getShareText(), path, "log.txt")
                        Toast.makeText(requireContext(), "保存地址:$path", Toast.LENGTH_SHORT).show()
                    }
                    onClick()

                }

            })

            menuAdapter.setData(list)
        }
        initMenu()

    }

    override fun loadData() {
        fun loadData() {
            val list = mutableListOf<Any>()
            val url = netLogging.url
            list.add(WidgetPair("链接", url))
            val requestParameters = netLogging.requestParameters
            // Request parameters always pass through parsingContent and are always shown as a JSON
            // row, whatever the flags are.
            val parameter = NetLogManager.parsingContent(requestParameters, data.isDecryptionDisplay, data.isFormatting)
            list.add(WidgetJson("请求参数", parameter))

            val responseContent = netLogging.responseContent
            // A null or empty response gets a "无" placeholder row instead of being parsed.
            if (responseContent.isNullOrEmpty()) {
                list.add(WidgetPair("请求结果", "无"))
            } else {
                // Both branches parse identically. Only the row type differs: a JSON row when
                // decryption is on, and a plain pair when it is off.
                if (data.isDecryptionDisplay) {
                    val response = NetLogManager.parsingContent(netLogging.responseContent, data.isDecryptionDisplay, data.isFormatting)
                    list.add(WidgetJson("请求结果", response))
                } else {
                    val response = NetLogManager.parsingContent(netLogging.responseContent, data.isDecryptionDisplay, data.isFormatting)
                    list.add(WidgetPair("请求结果", response))
                }

            }
            // Errors are serialized first, and a row is added only when that result is a non-empty
            // string.
            val errors = JsonUtil.toJson(netLogging.errors)
            if (!TextUtils.isEmpty(errors)) {
                list.add(WidgetPair("请求异常", errors))
            }
            netLogging.headers?.let {
                for (entry in it.entries) {
                    // Only the "ClientHeaderInfo" header is decrypted, and only while decrypted
                    // display is on. Every other header is parsed with decryption forced off.
                    if (data.isDecryptionDisplay && "ClientHeaderInfo" == entry.key) {
                        list.add(
                            WidgetJson(
                                entry.key,
                                NetLogManager.parsingContent(entry.value, true, data.isFormatting)
                            )
                        )
                    } else {
                        list.add(
                            WidgetPair(
                                entry.key,
                                NetLogManager.parsingContent(entry.value, false, data.isFormatting)
                            )
                        )
                    }
                }
            }
            // Replaces the adapter's rows wholesale, and getShareText later reads back exactly
            // this list.
            adapter.setData(list)
        }
        loadData()

    }

    /**
     * 获取分享内容
     *
     * @return 分享内容
     */
    fun getShareText(): String {
        fun getShareText(): String {
            val buffer = StringBuffer()
            // Walks the rows in display order and writes each as "name:", a newline, the value,
            // then a blank line. For example, WidgetPair("链接", url) becomes "链接:\n" + url +
            // "\n\n". Row types other than the two widgets are skipped, and an empty list gives an
            // empty string.
            for (o in adapter.list) {
                if (o is WidgetPair) {
                    val pair = o
                    buffer.append("${pair.name}:")
                    buffer.append("\n")
                    buffer.append(pair.describe)
                    buffer.append("\n\n")
                } else if (o is WidgetJson) {
                    val json = o
                    buffer.append("${json.name}:")
                    buffer.append("\n")
                    buffer.append(json.json)
                    buffer.append("\n\n")
                }
            }
            return buffer.toString()
        }
        return getShareText()
    }
}
