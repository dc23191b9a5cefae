/*
 * Builds class names under a fixed package from a type string and creates image providers and
 * Glide library modules from them by reflection. Both loaders treat a blank type as absent. Any
 * failure in lookup, casting or construction is printed and returned as null. Modules are cached
 * per type once built, while a new provider is created on each call.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout

import com.bumptech.glide.module.LibraryGlideModule
import com.ralbetec.jalnoren.autolayout.imagelayout.base.BaseImageProvider
import java.util.Locale

/**
 * msg_image数据加载器，根据类型获取class对象进行数据初始化加载
 * 包名：com.ralbetec.jalnoren.autolayout.imagelayout.location
 * 类名：{location}ImageProvider; 比如person，则为PersonImageProvider
 * 类名：{location}GlideModule; 比如person，则为PersonGlideModule
 */
object BBImageDataLoader {
    /**
     * 记录LibraryGlideModule实现类，按type缓存
     */
    private val libraryModuleMap: MutableMap<String, LibraryGlideModule> = mutableMapOf()

    /**
     * 加载图片提供者，如果有自定义的的，可以返回实现多类；如果无，请返回空
     */
    fun loadImageProvider(type: String): BaseImageProvider? {
        return if (type.isBlank()) null
        else newInstanceProvider(getImageClassName(type, "ImageProvider"))
    }

    /**
     * 加载图片库配置函数；通过type加载，加载成功后按type缓存
     */
    fun loadLibraryModule(type: String): LibraryGlideModule? {
        if (type.isBlank()) return null
        // Only modules that were built are stored, so a type whose class is missing is looked up
        // again on every call.
        if (libraryModuleMap.containsKey(type)) return libraryModuleMap[type]
        return newInstanceModule(getImageClassName(type, "GlideModule"))?.also { libraryModuleMap[type] = it }
    }

    /**
     * Type "person" gives com.ralbetec.jalnoren.autolayout.imagelayout.person.PersonImageProvider.
     * Only the first character is uppercased.
     */
    private fun getImageClassName(type: String, endName: String): String {
        return StringBuilder("com.ralbetec.jalnoren.autolayout.imagelayout.").apply {
            // The type goes into the package segment unchanged, so "Person" yields
            // ...imagelayout.Person.PersonGlideModule.
            append(type).append(".")
            append(type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })
            append(endName)
        }.toString()
    }

    private fun newInstanceProvider(className: String): BaseImageProvider? = try {
        // asSubclass throws ClassCastException for a class that is not a BaseImageProvider, and
        // the catch turns that into null.
        val classType = Class.forName(className).asSubclass(BaseImageProvider::class.java)
        // A no-argument constructor is required, and isAccessible lets a private one be used.
        val constructor = classType.getDeclaredConstructor().apply { isAccessible = true }
        constructor.newInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun newInstanceModule(className: String): LibraryGlideModule? = try {
        val classType = Class.forName(className).asSubclass(LibraryGlideModule::class.java)
        val constructor = classType.getDeclaredConstructor().apply { isAccessible = true }
        constructor.newInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
