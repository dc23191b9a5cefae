/*
 * Lets a user edit a route protocol URL by hand, send it and read back the returned text. The
 * companion toFragment methods pack route, path and an earlier result into the arguments, which
 * initData reads back. loadData rebuilds the URL from route, path and the parameter rows in
 * fieldList. The editor action re-parses typed parameters into rows, and the menu sends the URL,
 * adds a row or opens this route's log.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.jalnoren.ds.base.BaseFragment
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsFragmentRouteDebugBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.manager.RouteManager
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter
import com.ralbetec.jalnoren.ds.ui.widget.FieldLayout
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 路由调试器
 */
class DsRouteDebugFragment : BaseFragment() {
    companion object {
        val ROUTE_KEY: String = "route"
        val PATH_KEY: String = "path"
        val RESULT_KEY: String = "result"

        /**
         * 跳转
         *
         * @param view
         * @param url
         */
        fun toFragment(view: View, url: String, result: String) {
            // Nothing navigates if url is empty or has fewer than two segments left after the
            // query is cut and the scheme prefix removed.
            if (url.isNotEmpty()) {
                val newUrl = url.split("?")[0]
                val routePath = newUrl.replace("jalnoren://", "")
                val list = routePath.split("/")
                if (list.size >= 2) {
                    toFragment(view, list[0], list[1], result)
                }
            }
        }

        fun toFragment(view: View, route: String, path: String, result: String) {
            // These keys must match the ones initData reads.
            val bundle = Bundle().apply {
                putString(ROUTE_KEY, route)
                putString(PATH_KEY, path)
                putString(RESULT_KEY, result)
            }
            Navigation.findNavController(view)
                .navigate(R.id.actionToRouteDebug, bundle)
        }
    }

    lateinit var binding: DsFragmentRouteDebugBinding
    var menuAdapter = CommonAdapter(mutableListOf())
    var route = ""
    var path = ""
    var result = ""
    var fieldList = mutableListOf<FieldLayout>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DsFragmentRouteDebugBinding.inflate(inflater)
        return binding.root
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            route = bundle.getString(ROUTE_KEY, "")
            path = bundle.getString(PATH_KEY, "")
            result = bundle.getString(RESULT_KEY, "")
        }
    }

    override fun initView() {
        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = menuAdapter
        binding.tvResult.movementMethod = ScrollingMovementMethod.getInstance()

        initMenu()
    }

    override fun bindEvent() {
        // Only the text after the first "?" is treated as parameters. Braces are dropped and the
        // entries are split on "&".
        binding.etTitle.setOnEditorActionListener { v, _, _ ->
            val api = v.text.toString()
            val list = api.split("?")
            // Text with no "?" removes every row.
            if (list.size >= 2) {
                val paramList = list[1].replace("{", "")
                    .replace("}", "")
                    .split("&")
                // When the counts are equal, rows are overwritten by index and keys are not
                // compared, so row order must match entry order.
                if (paramList.size == fieldList.size) {
                    //相同，更新数据
                    paramList.forEachIndexed { index, it ->
                        fieldList[index].content = it
                    }
                } else {
                    //不同，重新生成
                    fieldList.clear()
                    binding.llField.removeAllViews()

                    paramList.forEach {
                        if (it.isNotEmpty()) {
                            val split = it.split(":")
                            // An entry such as "\"a\":\"1\"" gives key a and value 1. Entries with
                            // no colon, or with more than one, are skipped.
                            if (split.size == 2) {
                                val key = split[0]
                                    .replace("\"", "")
                                val value = split[1]
                                    .replace("\"", "")
                                addFieldLayout(key, value)
                            }
                        }
                    }
                }
            } else {
                fieldList.clear()
                binding.llField.removeAllViews()
            }
            // The box is rewritten from the rows, so skipped entries disappear from it. Returning
            // false leaves the event unconsumed.
            loadData()
            false
        }
    }

    override fun loadData() {
        var paramStr = ""
        fieldList.forEach {
            if (paramStr.isEmpty()) {
                paramStr += "?{${it.content}"
            } else {
                paramStr += "&${it.content}"
            }
        }
        if (paramStr.isNotEmpty()) {
            paramStr += "}"
        }
        binding.etTitle.setText("jalnoren://$route/$path$paramStr")
        binding.tvResult.text = result
    }

    /**
     * 菜单
     */
    private fun initMenu() {
        val menuList = mutableListOf<IconMenuData>()
        menuList.add(object : IconMenuData(R.drawable.ds_ic_baseline_send_24, "请求") {
            override fun onClick() {
                // The current box text is sent as typed, and the returned string becomes result.
                result = RouteManager.openProtocol(binding.etTitle.text.toString())
                loadData()
            }
        })
        menuList.add(object :
            IconMenuData(R.drawable.ds_ic_baseline_text_fields_24, "添加参数") {
            override fun onClick() {
                val key = binding.etField.text.toString()
                // An empty key only shows a toast. After a row is added, the key box is cleared.
                if (key.isNotEmpty()) {
                    addFieldLayout(key, "")
                    binding.etField.setText("")
                    loadData()
                } else {
                    ToastUtil.showToastShort("请输入参数key")
                }
            }
        })
        menuList.add(object : IconMenuData(R.drawable.ds_ic_baseline_list_alt_24, "日志") {
            override fun onClick() {
                // rvMenu is passed only so the navigation controller can be found. The log is
                // scoped by "route/path".
                DsLogFragment.toFragment(binding.rvMenu, "$route/$path")
            }
        })

        menuAdapter.setData(menuList)
    }

    /**
     * 添加参数布局
     *
     * @param key
     * @param value
     */
    private fun addFieldLayout(key: String, value: String) {
        // If the key is already present, a toast is shown and no second row is added.
        fieldList.forEach {
            if (it.key == key) {
                ToastUtil.showToastShort("$key 参数已存在")
                return
            }
        }
        // Both callbacks refresh the URL. The removal callback also drops the row from fieldList
        // and from llField together.
        val field = FieldLayout(context, key, value, {
            //内容变化回调
            loadData()
        }, { fieldLayout ->
            fieldList.remove(fieldLayout)
            binding.llField.removeView(fieldLayout)
            loadData()
        })
        binding.llField.addView(field,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Adding the row to both llField and fieldList keeps their orders equal, which the
        // index-based update in bindEvent relies on.
        fieldList.add(field)
    }

    override fun onDestroy() {
        binding.llField?.removeAllViews()
        fieldList.clear()
        super.onDestroy()
    }
}
