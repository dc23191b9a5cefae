/*
 * A Gson-mapped bean that holds a list of in-app goods, each of which can be turned into one of
 * two SKU bean types. InAppGoodsDetailBean keeps the server fields private and exposes them only
 * through its conversions. toSkuDetailBean builds this package's constructor-based SkuDetailBean,
 * and toSkuDetailBeanV2 fills the no-arg com.jalnoren.bean.SkuDetailBean. Both conversions turn
 * null or empty strings into "", turn isLimitfree 1 into true, and map userTag to a user-type
 * string through handleUserType.
 */
package com.jalnoren.plugin.payview.bean

import com.google.gson.annotations.SerializedName

@Deprecated("没用了，搬到矩阵商城")
data class GetInAppGoodsBean(
    val inAppGoodsInfoList: List<InAppGoodsDetailBean>?
) {
    /**
     * handleUserType matches only USER_TAG_VIP and USER_TAG_NORMAL, so USER_TAG_ALL, like any
     * unknown tag, ends up in its else branch.
     */
    companion object {
        private const val STATUS_CLOSE = 0
        private const val STATUS_OPEN = 1

        //推荐用户类型
        private const val USER_TAG_ALL = 0
        private const val USER_TAG_NORMAL = 1
        private const val USER_TAG_VIP = 2
    }

    /**
     * The nullable strings become "" in both conversions. The nullable lists moduleIDList and
     * equityInAppProductIDList are passed through as they are, so they can still be null.
     */
    class InAppGoodsDetailBean(
        private val goodsID: Int,
        private val goodsName: String,
        private val description: String,
        private val cornerMark: String?,
        private val goodsType: Int = 0,
        private val moduleIDList: List<String>?,
        private val isRecommend: Int = 0,
        private val isDefault: Int = 0,
        private val price: String,
        @SerializedName("original_Price")
        private val originalPrice: String?,
        private val inAppProductID: String?,
        private val equityInAppProductIDList: List<String>?,
        private val sortIndex: Int = 0,
        private val isLimitfree: Int = 0, //限免
        private val userTag: Int = 0,//只展示给哪类用户推荐 0:普通用户和vip 1:普通用户 2:会员用户
    ) {

        /**
         * Fields are copied one to one, apart from the string and flag rules. For example,
         * cornerMark null gives cornerDesc "", isLimitfree 1 gives isLimitFree true, and userTag 2
         * gives userType "2".
         */
        fun toSkuDetailBean(): SkuDetailBean {
            return SkuDetailBean(
                goodsID = goodsID,
                goodsName = goodsName,
                desc = description,
                price = price,
                originalPrice = if (originalPrice.isNullOrEmpty()) "" else originalPrice.toString(),
                cornerDesc = if (cornerMark.isNullOrEmpty()) "" else cornerMark.toString(),
                isLimitFree = isLimitfree == 1,
                userType = handleUserType(),
                productId = if (inAppProductID.isNullOrEmpty()) "" else inAppProductID.toString(),
                goodsType = goodsType,
                moduleIDList = moduleIDList,
                isRecommend = isRecommend,
                isDefault = isDefault,
                equityInAppProductIDList = equityInAppProductIDList,
                sortIndex = sortIndex,
            )
        }

        /**
         * Same mapping as toSkuDetailBean, written into a no-arg com.jalnoren.bean.SkuDetailBean.
         * Inside apply, a target property with the same name shadows this bean's field, so those
         * reads need this@InAppGoodsDetailBean.
         */
        fun toSkuDetailBeanV2(): com.jalnoren.bean.SkuDetailBean {
            return com.jalnoren.bean.SkuDetailBean().apply {
                // goodsID differs in case from the target's goodsId, so it resolves to this bean's
                // field without a qualifier.
                goodsId = goodsID
                this.goodsName = this@InAppGoodsDetailBean.goodsName
                this.desc = description
                this.price = this@InAppGoodsDetailBean.price
                this.originalPrice =
                    if (this@InAppGoodsDetailBean.originalPrice.isNullOrEmpty()) "" else this@InAppGoodsDetailBean.originalPrice.toString()
                cornerDesc =
                    if (this@InAppGoodsDetailBean.cornerMark.isNullOrEmpty()) "" else this@InAppGoodsDetailBean.cornerMark.toString()
                this.cornerDesc =
                    if (this@InAppGoodsDetailBean.cornerMark.isNullOrEmpty()) "" else this@InAppGoodsDetailBean.cornerMark.toString()
                // Only exactly 1 counts as limited-free; 0 or any other value gives false.
                isLimitFree = this@InAppGoodsDetailBean.isLimitfree == 1
                userType = handleUserType()
                productId =
                    if (this@InAppGoodsDetailBean.inAppProductID.isNullOrEmpty()) "" else this@InAppGoodsDetailBean.inAppProductID.toString()
                this.goodsType = this@InAppGoodsDetailBean.goodsType
                isRecommend = this@InAppGoodsDetailBean.isRecommend
                isDefault = this@InAppGoodsDetailBean.isDefault
                equityInAppProductIDList = this@InAppGoodsDetailBean.equityInAppProductIDList
                this.moduleIDList = this@InAppGoodsDetailBean.moduleIDList
                sortIndex = this@InAppGoodsDetailBean.sortIndex
            }
        }

        /**
         * Maps userTag 2 to "2" and 1 to "3"; 0 and every other value give "1". For example, a
         * normal user's tag 1 yields "3".
         */
        private fun handleUserType(): String {
            return when (userTag) {
                USER_TAG_VIP -> {
                    "2"
                }

                USER_TAG_NORMAL -> {
                    "3"
                }

                else -> {
                    "1"
                }
            }
        }
    }
}
