/*
 * Bundles the product, price and package details that a payment needs. Three static factories fill
 * different subsets of the fields and leave the rest at their defaults. Member data adds the
 * package id, base flag and sub-market. Route-table data adds a success tip. Purchasing data adds
 * module ids, the limit-free flag, the user type and the child goods count. @JvmStatic lets Java
 * callers invoke the factories as static methods.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

/**
 * 支付需要用到的一整套数据
 */
class PayMethodData {

    var productName :String?= null  //产品名称
    var productId :String?= null        //产品ID
    var price :String? = null          //价格
    var paySuccessTip :String?= null    //支付成功提示
    var packageID = 0L
    var isBase = 0
    var sku:String? = null                //套餐标识
    var priceType = 0                   //价格类型
    var subMarket:String? = null   //子渠道ID
    var moduleIDList: List<String>? = null   //购买的模块id

    var isLimitFree: Boolean = false       //是否免费
    var userType: String? = null              //用户类型

    var childGoodsAmount = 0 //儿童商品数量
    /**
     * None of the three factories sets payMethod, so it stays 0 after any of them.
     */
    var payMethod = 0

    /**
     * Starts at -1 and is not set by any of the factories.
     */
    var mBestUserVoucherID = DEFAULT_BEST_USER_VOUCHER_ID

    companion object {

        /**好优惠中优惠券ID的默认值为-1*/
        const val DEFAULT_BEST_USER_VOUCHER_ID = -1L


        /**
         * Copies its eight arguments directly onto a new instance. paySuccessTip, moduleIDList,
         * userType and the other untouched fields keep their defaults.
         */
        @JvmStatic
        fun createMemberData(
            productName:String?,
            productId:String?,
            price:String? ,
            packageID:Long,
            isBase:Int,
            sku:String? ,
            priceType:Int,
            subMarket:String?
        ): PayMethodData {
            val data = PayMethodData()
            data.productName = productName
            data.productId = productId
            data.price = price
            data.packageID = packageID
            data.isBase = isBase
            data.sku = sku
            data.priceType = priceType
            data.subMarket = subMarket
            return data
        }


        /**
         * Sets no packageID, isBase or subMarket, so those stay 0, 0 and null.
         */
        @JvmStatic
        fun createRouteTableData(
            productName: String?,
            productId: String?,
            price: String?,
            paySuccessTip: String?,
            sku: String?,
            priceType: Int
        ): PayMethodData {
            val data = PayMethodData()
            data.productName = productName
            data.productId = productId
            data.price = price
            data.paySuccessTip = paySuccessTip
            data.sku = sku
            data.priceType = priceType
            return data
        }


        @JvmStatic
        fun createPurchasingData(
            productName: String?,
            productId: String?,
            price: String?,
            sku: String?,
            priceType: Int,
            moduleIDList: List<String>?,
            isLimitFree: Boolean?,
            userType: String?,
            childGoodsAmount: Int = 0
        ): PayMethodData {
            val data = PayMethodData()
            data.productName = productName
            data.productId = productId
            data.price = price
            data.sku = sku
            data.priceType = priceType
            data.moduleIDList = moduleIDList
            // A null isLimitFree leaves the field at its default of false, so passing null and
            // passing false give the same result.
            if (isLimitFree != null) {
                data.isLimitFree = isLimitFree
            }
            data.userType = userType
            data.childGoodsAmount = childGoodsAmount
            return data
        }

    }
}
