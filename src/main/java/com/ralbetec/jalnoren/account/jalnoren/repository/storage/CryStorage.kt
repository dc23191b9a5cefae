package com.ralbetec.jalnoren.account.jalnoren.repository.storage

import com.ralbetec.jalnoren.base.interfaces.ISharePreference
import com.ralbetec.jalnoren.base.proxy.PersistManager

/*
@Description 加密存储到应用的本地存储
*/
internal class CryStorage : IStorage {
    private var sp: ISharePreference? = null

    override fun isEnable(): Boolean {
        return true
    }

    override fun initData() {
        if (sp == null) {
            sp = PersistManager.createSharePreference(NAME, true)
        }
    }

    override fun readData(key: String): String? {
        return sp?.getString(key, "", true) ?: ""
    }

    override fun writeData(key: String, value: String) {
        sp?.putString(key, value, true)
    }

    companion object {
        const val NAME = "account_key_chain"
    }
}
