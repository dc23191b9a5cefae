/*
 * Maps debug-panel data objects to integer RecyclerView view types, and builds the matching view
 * holder for each type. getItemViewType picks a constant by the item's runtime class.
 * onCreateViewHolder switches on that same constant, so adding a new row kind needs a constant, a
 * branch in each when, and a holder class. Most constants pack a group number above bit 8 and an
 * index in the low byte. Items that match nothing get UnknownType and a fallback holder that shows
 * the item's superclass name.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ralbetec.jalnoren.ds.base.ad.AdGroup
import com.ralbetec.jalnoren.ds.base.ad.AdItem
import com.ralbetec.jalnoren.ds.base.base.BaseDsDialog
import com.ralbetec.jalnoren.ds.base.controller.ControllerMessages
import com.ralbetec.jalnoren.ds.base.controller.ControllerModule
import com.ralbetec.jalnoren.ds.base.controller.ControllerRadioButton
import com.ralbetec.jalnoren.ds.base.controller.ControllerSwitch
import com.ralbetec.jalnoren.ds.base.page.PageView
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton
import com.ralbetec.jalnoren.ds.base.widget.WidgetDownload
import com.ralbetec.jalnoren.ds.base.widget.WidgetDownloadWindow
import com.ralbetec.jalnoren.ds.base.widget.WidgetEditTextDialog
import com.ralbetec.jalnoren.ds.base.widget.WidgetJson
import com.ralbetec.jalnoren.ds.base.widget.WidgetMenu
import com.ralbetec.jalnoren.ds.base.widget.WidgetPair
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterAdItemBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterAdListBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerMessagesBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerModuleBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerRadioButtonBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerSwitchBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterDialogBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterLogBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterNetLogBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterPageWidgetGroupBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterUnknownBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterWidgetJsonBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterWidgetPairBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetButtonBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetDownloadBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetMenuBinding
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetSwitchBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.ui.adapter.ad.AdGroupViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.ad.AdItemViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerMessagesViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerModuleViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerRadioButtonViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerSwitchViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.dialog.DialogViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.message.AppLogViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.message.IconMenuViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.message.NetLogViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.page.PageViewViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.page.PageWidgetGroupViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetButtonViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetDownloadViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetJsonViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetMenuViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetPairViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetSwitchViewHolder
import com.ralbetec.jalnoren.ds.ui.widget.IconMenuLayout

/**
 * Runtime retention keeps the annotation visible to reflection. It declares no members: the
 * view-type constants and both factory functions live in its companion.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugType {
    companion object {
        ////////////////Log////////////////
        //外围布局样式
        const val ViewType = 3 shl 8 or 1
        /**
         * Each value is (group shl 8) or index. Kotlin infix calls bind left to right, so 3 shl 8
         * or 2 is 768 or 2 = 770. Constants in one group differ only in the low byte, so values
         * stay distinct while each index is below 256.
         */
        const val FragmentType = 3 shl 8 or 2
        /**
         * Group 1 holds the basic widget rows: ButtonType is 1 shl 8 or 0 = 256, up to
         * DownloadType = 261.
         */
        const val ButtonType = 1 shl 8 or 0
        const val SwitchType = 1 shl 8 or 1
        const val PairType = 1 shl 8 or 2
        const val JsonType = 1 shl 8 or 3
        const val MenuType = 1 shl 8 or 4
        const val DownloadType = 1 shl 8 or 5
        /**
         * IconMenuType is a plain 1, outside the shifted scheme. It still differs from UnknownType
         * (0) and from every shifted constant, all of which are at least 256.
         */
        const val IconMenuType = 1

        //专项布局样式
        const val ControllerRadioButtonType = 4 shl 8 or 0
        /**
         * Group 4 runs from ControllerRadioButtonType = 1024 to ControllerModuleType = 1027.
         */
        const val ControllerMessagesType = 4 shl 8 or 1
        const val ControllerSwitchType = 4 shl 8 or 2
        const val ControllerModuleType = 4 shl 8 or 3

        //日志信息
        const val AppLogType = 2 shl 8 or 2
        /**
         * Group 2: AppLogType is 514 and NetLogType is 515.
         */
        const val NetLogType = 2 shl 8 or 3

        //业务管理
        const val AdGroupType = 6 shl 8 or 0
        /**
         * Group 6: AdGroupType is 1536 and AdItemType is 1537.
         */
        const val AdItemType = 6 shl 8 or 1

        ////////////////Page////////////////
        const val WidgetGroupType = 3 shl 8 or 0
        /**
         * DialogMessageType is 5 shl 8 = 1280, and WindowType below is 7 shl 8 = 1792.
         */
        const val DialogMessageType = 5 shl 8 or 0
        const val WindowType = 7 shl 8 or 0

        ////////////////Etc////////////////
        const val UnknownType = 0

        /**
         * Returns the view type for one item by checking its runtime type. A null item, or an
         * object of any class not listed, yields UnknownType (0). WidgetButton and
         * WidgetEditTextDialog share ButtonType, so both land in the same holder.
         */
        fun getItemViewType(data: Any?): Int {
            // when takes the first branch that matches. An object that is an instance of more than
            // one listed type gets the earlier branch, so reordering branches can change its row
            // layout. A LogData is chosen by its type string: the two listed strings give
            // AppLogType and NetLogType, and any other string falls back to AppLogType, so a log
            // never reaches the unknown holder.
            return when (data) {
                //双工
                is WidgetMenu -> MenuType
                is WidgetDownloadWindow -> WindowType
                //日志
                is LogData -> when (data.type) {
                    "应用日志" -> AppLogType
                    "网络日志" -> NetLogType
                    else -> AppLogType
                }
                //其他
                is IconMenuData -> IconMenuType
                is WidgetButton, is WidgetEditTextDialog -> ButtonType
                is WidgetSwitch -> SwitchType
                is WidgetPair -> PairType
                is WidgetJson -> JsonType
                is WidgetDownload -> DownloadType
                is PageWidgetGroup -> WidgetGroupType
                is PageView -> ViewType
                //配置
                is ControllerRadioButton -> ControllerRadioButtonType
                is ControllerMessages -> ControllerMessagesType
                is ControllerSwitch -> ControllerSwitchType
                is ControllerModule -> ControllerModuleType
                //立即显示
                is BaseDsDialog -> DialogMessageType
                //业务管理
                is AdGroup -> AdGroupType
                is AdItem<*> -> AdItemType
                //其他
                else -> UnknownType
            }
        }

        /**
         * Builds the holder for a value returned by getItemViewType. Bindings are inflated with
         * the single-argument inflate using parent's context, so the view is not attached to
         * parent here.
         */
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The branches mirror getItemViewType. Any value not matched here falls to the
            // anonymous fallback holder at the end instead of throwing.
            return when (viewType) {
                //双工
                MenuType -> WidgetMenuViewHolder(DsItemWidgetMenuBinding.inflate(LayoutInflater.from(parent.context)))
                // WindowType reuses the button layout and WidgetButtonViewHolder, so that holder
                // is bound with WidgetDownloadWindow items as well as buttons.
                WindowType -> WidgetButtonViewHolder(DsItemWidgetButtonBinding.inflate(LayoutInflater.from(parent.context)))
                //日志
                AppLogType -> AppLogViewHolder(DsAdapterLogBinding.inflate(LayoutInflater.from(parent.context)))
                // Log rows use different bindings: the network log has its own layout, separate
                // from the application log.
                NetLogType -> NetLogViewHolder(DsAdapterNetLogBinding.inflate(LayoutInflater.from(parent.context)))
                //其他
                IconMenuType -> IconMenuViewHolder(IconMenuLayout(parent.context))
                // ButtonType serves both WidgetButton and WidgetEditTextDialog, so
                // WidgetButtonViewHolder receives either kind of item when bound.
                ButtonType -> WidgetButtonViewHolder(DsItemWidgetButtonBinding.inflate(LayoutInflater.from(parent.context)))
                SwitchType -> WidgetSwitchViewHolder(DsItemWidgetSwitchBinding.inflate(LayoutInflater.from(parent.context)))
                PairType -> WidgetPairViewHolder(DsAdapterWidgetPairBinding.inflate(LayoutInflater.from(parent.context)))
                JsonType -> WidgetJsonViewHolder(DsAdapterWidgetJsonBinding.inflate(LayoutInflater.from(parent.context)))
                DownloadType -> WidgetDownloadViewHolder(DsItemWidgetDownloadBinding.inflate(LayoutInflater.from(parent.context)))
                WidgetGroupType -> PageWidgetGroupViewHolder(DsAdapterPageWidgetGroupBinding.inflate(LayoutInflater.from(parent.context)))
                // ViewType and IconMenuType create their views in code rather than from a binding:
                // PageViewViewHolder starts with an empty FrameLayout, and IconMenuViewHolder with
                // a fresh IconMenuLayout.
                ViewType -> PageViewViewHolder(FrameLayout(parent.context))
                //立即显示
                DialogMessageType -> DialogViewHolder(DsAdapterDialogBinding.inflate(LayoutInflater.from(parent.context)))
                //配置
                ControllerRadioButtonType -> ControllerRadioButtonViewHolder(DsAdapterControllerRadioButtonBinding.inflate(LayoutInflater.from(parent.context)))
                // Each controller type has its own binding class; the holder and binding must be
                // changed together if a layout is replaced.
                ControllerMessagesType -> ControllerMessagesViewHolder(DsAdapterControllerMessagesBinding.inflate(LayoutInflater.from(parent.context)))
                ControllerSwitchType -> ControllerSwitchViewHolder(DsAdapterControllerSwitchBinding.inflate(LayoutInflater.from(parent.context)))
                ControllerModuleType -> ControllerModuleViewHolder(DsAdapterControllerModuleBinding.inflate(LayoutInflater.from(parent.context)))
                //业务管理
                AdGroupType -> AdGroupViewHolder(DsAdapterAdListBinding.inflate(LayoutInflater.from(parent.context)))
                // AdGroupType inflates the list layout, while each AdItem row uses the item
                // layout.
                AdItemType -> AdItemViewHolder(DsAdapterAdItemBinding.inflate(LayoutInflater.from(parent.context)))
                //其他: shows the superclass name of the unhandled item
                else -> object :
                    BaseViewHolder(DsAdapterUnknownBinding.inflate(LayoutInflater.from(parent.context)).root) {
                    // Runs the base bindData before writing into the unknown layout's tvName view.
                    override fun bindData(data: Any?) {
                        super.bindData(data)
                        // Worked cases: a null item gives "". An object of a class that extends
                        // Object directly shows "java.lang.Object". A bare Object instance has a
                        // null superclass and also shows "".
                        itemView.findViewById<TextView>(R.id.tvName).text = data?.javaClass?.superclass?.name ?: ""
                    }
                }
            }
        }
    }
}
