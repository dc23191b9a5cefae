/*
 * Reuses the app config screen's linear layout and expand/collapse menu to show
 * DebugSystemConfig.domainControllers.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import com.ralbetec.jalnoren.ds.DebugSystemConfig

class DsDomainControllerFragment : DsAppConfigFragment() {
    override fun loadData() {
        adapter.setData(DebugSystemConfig.domainControllers)
    }
}
