/*
 * Describes one in-app purchase item: its name, sku identifiers and module IDs.
 */
package com.ralbetec.jalnoren.account.base.bean

data class InAppOrderBean(
    val name: String?,      //sku的名称
    val sku: String?,     //唯一的标识sku的ID
    val osku: String?,
    val moduleIDList: List<String>?,//模块ID列表
)
