package com.ralbetec.jalnoren.account.jalnoren.repository.storage

/**
 * 帐号数据的一种存储方式
 */
internal interface IStorage {

    /**
     * 当前是否可以使用这种存储
     */
    fun isEnable(): Boolean

    /**
     * 读入已存的数据
     */
    fun initData()

    fun readData(key: String): String?

    fun writeData(key: String, value: String)
}
