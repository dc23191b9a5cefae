package com.jalnoren.plugins.interfaces

/**
 *
 * 描述：app更新相关接口
 *
 */
interface IUpdate {

    /**
     * 是否有更新
     * @return 是否有更新
     */
    fun isUpdate(): Boolean

    /**
     * 是否强制更新
     * @return 是否强制更新
     */
    fun isForceUpdate(): Boolean

    /**
     * 处理app更新相关操作
     */
    fun handleAppUpdate()

    /**
     * 获取更新下载的状态
     * @return 更新下载的状态
     */
    fun getUpdateDownloadStatus(): Int

    /**
     * 拉起包包APP的更新弹窗
     * @return true表示已拉起，false表示未拉起
     */
    fun launchJalnorenUpdate(): Boolean

}
