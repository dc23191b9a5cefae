/*
 * Shows a module entry as its name followed, each on a new line, by its description and release
 * time when these are present. getModuleData looks the module up through ModuleManager by the
 * item's key, derives a build-config package path from the module class, reads the release time
 * for that path and turns sdkVersions into JSON. The result is cached on the item's moduleData
 * field, so later binds skip the lookup.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.controller

import com.ralbetec.jalnoren.base.BBModule
import com.ralbetec.jalnoren.base.ModuleManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.ds.base.controller.ControllerModule
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerModuleBinding
import com.ralbetec.jalnoren.ds.data.DsModuleData
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.utils.DsBuildConfigUtil

class ControllerModuleViewHolder(private val binding: DsAdapterControllerModuleBinding) : BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is ControllerModule) {
            // Example: name "video", desc "player" and an empty release time give "video\nplayer".
            binding.tvName.text =
                getModuleData(data).let { moduleData ->
                    var name = moduleData.name
                    if (!moduleData.desc.isNullOrEmpty()) {
                        name = name + "\n" + moduleData.desc
                    }
                    if (!moduleData.releaseTime.isNullOrEmpty()) {
                        name = name + "\n" + moduleData.releaseTime
                    }
                    name
                }
        }
    }

    /**
     * Any exception thrown by the lookup, the cast or a later step is swallowed. The partly filled
     * data, with at least name set to the key, is still cached, so a failed lookup is not tried
     * again on later binds.
     */
    fun getModuleData(data: ControllerModule): DsModuleData {
        //如果已经获取过了，直接返回
        if (data.moduleData != null && data.moduleData is DsModuleData) {
            return data.moduleData as DsModuleData
        }
        val moduleData = DsModuleData()
        moduleData.name = data.key
        try {
            // A module that is not a BBModule throws ClassCastException here, which the catch
            // below swallows.
            val module = ModuleManager.getBaseModule(data.key) as BBModule<*>
            moduleData.desc = module.desc()
            moduleData.simpleName = module.javaClass.simpleName
            // The full class name sets the default build-config path: the ".SimpleName" part is
            // stripped, so "a.b.Foo" becomes "a.b". Three class names map to fixed packages
            // instead.
            moduleData.javaName = module.javaClass.name
            //getBuildConfigPath
            moduleData.buildConfigPath =
                when (moduleData.simpleName) {
                    "PluginBaseService" ->
                        "com.jalnoren.baseservice"
                    "PluginBase" ->
                        "com.jalnoren"
                    "PluginPlatformSystem" ->
                        "com.jalnoren.bbmodule.system.jni"
                    else ->
                        moduleData.javaName?.replace(".${moduleData.simpleName}", "")
                }
            //获取releaseTime
            moduleData.releaseTime = DsBuildConfigUtil.getReleaseTime(moduleData.buildConfigPath ?: "")
            //获取sdkVersions
            module.sdkVersions?.let {
                // An empty collection leaves sdkVersions unset, so it stays null.
                if (it.isNotEmpty()) {
                    moduleData.sdkVersions = JsonUtil.toJson(module.sdkVersions)
                }
            }
        } catch (e: Exception) {
        }
        //保存起来
        data.moduleData = moduleData
        // The same object that was cached is returned, so later edits show on the next bind.
        return moduleData
    }
}
