/*
 * Shows stored log rows in a scrolling list and lets the user narrow them by selecting labels,
 * typing a search term, or receiving a tag from another screen. Adding or selecting a label
 * reorders the shared label list with sortingLabel and then calls loadLog. loadLog builds a
 * parameterized SQL query on the IO dispatcher and hands the rows to mAdapter on the main thread.
 * The label list lives in DebugSystemConfig, so its order and selection outlast this fragment.
 * While resumed, the fragment registers its listener with TagManager so tags clicked elsewhere
 * reach addLabel.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.base.BaseAdapter
import com.ralbetec.jalnoren.ds.base.BaseFragment
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsFragmentLogBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.data.IconRadioMenuData
import com.ralbetec.jalnoren.ds.database.DsDatabaseManager
import com.ralbetec.jalnoren.ds.manager.ConfigManager
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter
import com.ralbetec.jalnoren.ds.ui.adapter.LabelAdapter
import com.ralbetec.jalnoren.ds.ui.adapter.TagManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DsLogFragment : BaseFragment() {

    companion object {
        val TAG_KEY = "tag"

        /**
         * Stores the tag under TAG_KEY before navigating; loadData later reads it back and turns
         * it into a selected label.
         */
        fun toFragment(view: View, tag: String) {
            val data = Bundle()
            data.putString(TAG_KEY, tag)
            Navigation.findNavController(view).navigate(R.id.actionToLog, data)
        }
    }

    lateinit var binding: DsFragmentLogBinding
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * mAdapter holds the log rows for rvContent, and mMenuAdapter holds the menu items built in
     * initMenu.
     */
    var mAdapter = CommonAdapter(arrayListOf())
    var mMenuAdapter = CommonAdapter(arrayListOf())
    /**
     * Wraps the same list object as DebugSystemConfig.labelList, so the in-place reordering done
     * by sortingLabel is what this adapter shows.
     */
    var mLabelAdapter = LabelAdapter(DebugSystemConfig.labelList)
    /**
     * Active only between onResume and onPause, when TagManager holds it; each tag string it
     * receives is passed to addLabel.
     */
    var listener: BaseAdapter.OnRecyclerViewItemDataClickListener<String> =
            BaseAdapter.OnRecyclerViewItemDataClickListener<String> { data, _ ->
                addLabel(data)
            }

    /** 是否启用过滤器 */
    var isFilter = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DsFragmentLogBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        binding.ibSearch.drawable.setTint(Color.WHITE)
        // Waits for layout so ibSearch.x is measured, then sets the start offset that the ibSearch
        // click handler treats as the state to slide back to 0.
        binding.rlSearch.post {
            binding.rlSearch.translationX = -binding.ibSearch.x
        }

        // With one span, the staggered grid lays rows out as a single vertical list.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        binding.rvContent.setPadding(0, resources.getDimension(R.dimen.ds_card_padding_top).toInt(), 0, resources.getDimension(R.dimen.ds_card_padding_bottom).toInt())

        binding.rvContent.layoutManager = staggeredGridLayoutManager
        binding.rvContent.adapter = mAdapter

        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = mMenuAdapter

        binding.rvLabel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvLabel.adapter = mLabelAdapter

        initMenu()
    }

    override fun bindEvent() {
        // Called by the label adapter when a label changes; the reorder runs first so the query
        // and the display use the selected-first order.
        mLabelAdapter.funUpdate = {
            sortingLabel()
            loadLog()
        }

        binding.ibSearch.setOnClickListener {
            // Only two exact offsets act as states. At 0 a click submits the etSearch text as a
            // label and slides the bar to -ibSearch.x. At -ibSearch.x a click slides it back to 0.
            // During the 300 ms animation neither value matches, so clicks do nothing.
            if (binding.rlSearch.translationX == 0f) {
                ObjectAnimator.ofFloat(binding.rlSearch, "translationX", binding.rlSearch.translationX, -binding.ibSearch.x).setDuration(300).start()
                addLabel(binding.etSearch.text.toString())
            } else if (binding.rlSearch.translationX == -binding.ibSearch.x) {
                ObjectAnimator.ofFloat(binding.rlSearch, "translationX", binding.rlSearch.translationX, 0F).setDuration(300).start()
            }
        }
    }

    private fun initMenu() {
        val menu = ArrayList<IconMenuData>()
        menu.add(
                object : IconRadioMenuData(R.drawable.ds_ic_baseline_filter_list_24, "过滤", isFilter) {
                    override fun onClick(isCheck: Boolean) {
                        isFilter = isCheck
                        loadLog()
                    }
                }
        )
        menu.add(
                object : IconRadioMenuData(R.drawable.ds_ic_baseline_remove_red_eye_24, "标红", ConfigManager.isTheRed) {
                    override fun onClick(isCheck: Boolean) {
                        // This setting changes only how rows are drawn, so the adapter is
                        // refreshed without querying the database again.
                        ConfigManager.isTheRed = isCheck
                        mAdapter.notifyDataSetChanged()
                    }
                }
        )
        menu.add(
                object : IconMenuData(R.drawable.ds_ic_baseline_vertical_align_top_24, "顶部") {
                    override fun onClick() {
                        binding.rvContent.scrollToPosition(0)
                    }
                }
        )
        menu.add(
                object : IconMenuData(R.drawable.ds_ic_baseline_vertical_align_bottom_24, "底部") {
                    override fun onClick() {
                        binding.rvContent.scrollToPosition(mAdapter.itemCount - 1)
                    }
                }
        )
        menu.add(
                object : IconMenuData(R.drawable.ds_ic_baseline_delete_sweep_24, "清空日志") {
                    override fun onClick() {
                        // The delete runs on the IO dispatcher; loadLog then starts its own IO job
                        // and posts the resulting list to the main thread.
                        GlobalScope.launch(Dispatchers.IO) {
                            DsDatabaseManager.db.logDao.deleteAll()
                            loadLog()
                        }
                    }
                }
        )
        menu.add(
                object : IconMenuData(R.drawable.ds_ic_baseline_delete_sweep_24, "这次启动") {
                    override fun onClick() {
                        GlobalScope.launch(Dispatchers.IO) {
                            DsDatabaseManager.db.logDao.deleteAll()
                            loadLog()
                        }
                    }
                }
        )
        mMenuAdapter.setData(menu)
    }

    /**
     * Null or empty tags are ignored. A label with the same name is reselected instead of being
     * duplicated; otherwise a new selected, non-type label is appended. Either way the list is
     * reordered and the logs are reloaded.
     */
    private fun addLabel(tag: String) {
        if (!tag.isNullOrEmpty()) {
            val labelList = DebugSystemConfig.labelList
            for (label in labelList) {
                if (label.name.equals(tag)) {
                    label.isSelected = true
                    sortingLabel()
                    mLabelAdapter.notifyDataSetChanged()
                    loadLog()
                    return
                }
            }
            labelList.add(LabelAdapter.LabelData(tag, true, false))
            sortingLabel()
            mLabelAdapter.setData(labelList)
            loadLog()
        }
    }

    /**
     * 重新排序
     */
    fun sortingLabel() {
        // Splits the labels into four buckets that keep their relative order, then writes them
        // back in this order: selected type labels, selected other labels, unselected type labels,
        // unselected other labels. Example: [A(type, off), b(on), C(type, on)] becomes [C, b, A].
        val typeSelected: MutableList<LabelAdapter.LabelData> = ArrayList()
        val type: MutableList<LabelAdapter.LabelData> = ArrayList()
        val selected: MutableList<LabelAdapter.LabelData> = ArrayList()
        val unSelected: MutableList<LabelAdapter.LabelData> = ArrayList()
        val labelList = DebugSystemConfig.labelList
        for (label in labelList) {
            if (label.isTypeLabel) {
                if (label.isSelected) {
                    typeSelected.add(label)
                } else {
                    type.add(label)
                }
            } else {
                if (label.isSelected) {
                    selected.add(label)
                } else {
                    unSelected.add(label)
                }
            }
        }
        // Clearing and refilling keeps the same list instance that both mLabelAdapter and
        // DebugSystemConfig refer to.
        labelList.clear()
        labelList.addAll(typeSelected)
        labelList.addAll(selected)
        labelList.addAll(type)
        labelList.addAll(unSelected)
    }

    override fun loadData() {
        // A tag passed through toFragment selects that label. Without one, logs load only when the
        // list is still empty, so rows already shown are kept.
        val data = arguments?.getString(TAG_KEY, "")
        if (data.isNullOrEmpty()) {
            if (mAdapter.getItemCount() == 0) {
                loadLog()
            }
        } else {
            addLabel(data)
        }
    }

    fun loadLog() {
        GlobalScope.launch(Dispatchers.IO) {
            var isFirst = true
            val sb = StringBuilder(" SELECT * FROM log ")
            val args = ArrayList<Any?>()
            // Selected labels are joined with OR. A type label matches only the type column; any
            // other label matches any of four columns, each through its own ? bound to the same
            // %name% pattern, so label text is bound as a parameter rather than written into the
            // SQL. Example: selecting type label E and label net gives one type clause plus four
            // column clauses, with five arguments. If filtering is off or no label is selected,
            // every row is returned.
            if (isFilter) {
                for (data in mLabelAdapter.list) {
                    if (data.isSelected) {
                        if (isFirst) {
                            sb.append(" WHERE ")
                            isFirst = false
                        } else {
                            sb.append(" or ")
                        }
                        val pattern = "%${data.name}%"
                        if (data.isTypeLabel) {
                            sb.append("type like ?")
                            args.add(pattern)
                        } else {
                            sb.append("type like ? or tag like ? or subTags like ? or msgs like ?")
                            args.add(pattern)
                            args.add(pattern)
                            args.add(pattern)
                            args.add(pattern)
                        }
                    }
                }
            }
            val mSqlQuery = SimpleSQLiteQuery(sb.toString(), args.toTypedArray())
            val list = DsDatabaseManager.db.logDao.find(mSqlQuery)
            // The adapter and layout manager are touched only on the main thread, and the list
            // then scrolls to its last row.
            GlobalScope.launch(Dispatchers.Main) {
                mAdapter.setData(list)

                staggeredGridLayoutManager.scrollToPosition(mAdapter.itemCount - 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding here and removing in onPause means tag clicks reach this fragment only while it
        // is resumed.
        TagManager.listeners.add(listener)
    }

    override fun onPause() {
        super.onPause()
        TagManager.listeners.remove(listener)
    }

}
