package com.ralbetec.jalnoren.download;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.download.core.CacheManager;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.core.DownloadTaskFactory;
import com.ralbetec.jalnoren.download.data.DownloadInfoManager;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.download.template.IIconDownloadListener;

import java.io.File;

/**
 * Static entry point for downloads. Every call delegates to a shared singleton, so settings, state
 * and listeners are shared across the whole process.
 */
public class DownloadManager {

    public static void clearAllNotification(){
    }
    /**
     * 开始下载
     *
     * @param url 下载的url
     */
    public static void download(String url) {
        // Overloads without a listener pass null, so the caller gets no callbacks for that
        // download.
        download(DownloadConfig.create(url), null);
    }

    /**
     * 开始下载
     *
     * @param url              下载的url
     * @param downloadListener 用户需要监听的事件
     */
    public static void download(String url, IDownloadListener downloadListener) {
        download(DownloadConfig.create(url), downloadListener);
    }

    /**
     * 开始下载
     *
     * @param url      下载的url
     * @param filePath 下载文件的全路径
     */
    public static void download(String url, String filePath) {
        download(url, filePath, null);
    }

    /**
     * 开始下载
     *
     * @param url              下载的url
     * @param filePath         下载文件的全路径
     * @param downloadListener 用户需要监听的事件
     */
    public static void download(String url, String filePath, IDownloadListener downloadListener) {
        download(DownloadConfig.create(url, filePath), downloadListener);
    }

    //region 下载相关的方法

    /**
     * 开始下载
     *
     * @param downloadConfig 下载的参数的配置
     */
    public static void download(DownloadConfig downloadConfig) {
        DownloadManagerImpl.getInstance().startDownload(downloadConfig, null);
    }

    /**
     * 开始下载
     *
     * @param downloadConfig   下载的参数的配置
     * @param downloadListener 用户需要监听的事件
     */
    public static void download(DownloadConfig downloadConfig, IDownloadListener downloadListener) {
        DownloadManagerImpl.getInstance().startDownload(downloadConfig, downloadListener);
    }

    /**
     * 取消下载
     *
     * @param id 下载的索引
     */
    public static void cancel(String id) {
        DownloadManagerImpl.getInstance().cancel(id);
    }

    /**
     * 取消下载
     *
     * @param filePath 下载的文件全路径
     */
    public static void cancelByFilePath(String filePath){
        DownloadManagerImpl.getInstance().cancelByFilePath(filePath);
    }

    /**
     * 取消下载
     *
     * @param url 下载的url
     */
    public static void cancelByUrl(String url){
        DownloadManagerImpl.getInstance().cancelByUrl(url);
    }

    /**
     * 暂停下载
     *
     * @param id 下载的索引
     */
    public static void pause(String id) {
        DownloadManagerImpl.getInstance().pause(id);
    }

    /**
     * 暂停下载
     *
     * @param filePath 下载的文件全路径
     */
    public static void pauseByFilePath(String filePath){
        DownloadManagerImpl.getInstance().pauseByFilePath(filePath);
    }

    /**
     * 暂停下载
     *
     * @param url 下载的url
     */
    public static void pauseByUrl(String url){
        DownloadManagerImpl.getInstance().pauseByUrl(url);
    }

    /**
     * 当前是否在下载
     *
     * @param filePath 查询下载的文件全路径
     */
    public static boolean isDownloadingByFilePath(String filePath){
        // The running state is tracked by a stored key, not by path, so the path is first turned
        // into that key.
        return DownloadManagerImpl.getInstance()
                .isDownloading(DownloadInfoManager.getInstance().getKeyByFilePath(filePath));
    }

    /**
     * 当前是否在下载
     *
     * @param url 查询下载的 url
     */
    public static boolean isDownloading(String url){
        // Same lookup as the path variant, but the key is resolved from the url.
        return DownloadManagerImpl.getInstance()
                .isDownloading(DownloadInfoManager.getInstance().getKeyByUrl(url));
    }

    /**
     * 这个文件是否已经成功下载
     *
     * @param url 查询下载的 url
     * @return true：已经下载好了，false：没有下载
     */
    public static boolean isDownloaded(String url) {
        // Both checks must pass. A record in state 5 whose file was later deleted reports false,
        // and so does any exception thrown by the lookup.
        try {
            DownloadInfo downloadInfo = getDataManager().getDownloadInfoByUrl(url);
            // 状态 5 表示下载完成
            if (downloadInfo != null && downloadInfo.getState() == 5) {
                if (new File(downloadInfo.getFilePath()).exists()) {
                    return true;
                }
            }
            // A missing record, a different state, or a missing file all end here.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取下载文件路径完整的路径
     *
     * @param url 查询下载文件完整的路径
     * @return 可能返回一个null
     */
    public static String getDownloadFilePath(String url) {
        // Returns the recorded path whatever the download state is, so the file may be partial or
        // absent. The result is null when there is no record or the lookup throws.
        try {
            DownloadInfo downloadInfo = getDataManager().getDownloadInfoByUrl(url);
            if (downloadInfo == null) {
                return null;
            }
            return downloadInfo.getFilePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 删除正在下载的监听器
     *
     * @param id               下载的索引
     * @param downloadListener 删除用户的监听器
     */
    public static void removeDownloadListener(String id, IDownloadListener downloadListener) {
        DownloadManagerImpl.getInstance().removeDownloadListener(id, downloadListener);
    }

    /**
     * 删除正在下载的监听器
     *
     * @param url              下载的url
     * @param downloadListener 删除用户的监听器
     */
    public static void removeDownloadListenerByUrl(String url, IDownloadListener downloadListener) {
        DownloadManagerImpl.getInstance().removeDownloadListenerByUrl(url, downloadListener);
    }

    /**
     * 清空正在下载的监听器
     *
     * @param id 下载的索引
     */
    public static void clearDownloadListener(String id) {
        DownloadManagerImpl.getInstance().clearDownloadListener(id);
    }

    /**
     * 清空正在下载的监听器
     *
     * @param url 下载的url
     */
    public static void clearDownloadListenerByUrl(String url) {
        DownloadManagerImpl.getInstance().clearDownloadListenerByUrl(url);
    }

    //endregion

    //region 图标下载的方法

    /**
     * 下载图标
     *
     * @param url      图标的 url
     * @param filePath 图标的 filepath
     */
    public static void downloadImage(final String url, final String filePath) {
        // Runs on ThreadManager and returns at once. Use the listener overload to learn when the
        // icon is ready.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                DownloadTaskFactory.getInstance().downloadImage(url, filePath, null);
            }
        });
    }

    /**
     * 下载图标
     *
     * @param url              图标的 url
     * @param filePath         图标的 filepath
     * @param downloadListener 利用监听器监听它的情况
     */
    public static void downloadImage(final String url, final String filePath, final IIconDownloadListener downloadListener) {
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                DownloadTaskFactory.getInstance().downloadImage(url, filePath, downloadListener);
            }
        });
    }

    /**
     * 下载图标 此方式是同步的
     *
     * @param url      图标的 url
     * @param filePath 图标的 filepath
     */
    public static void downloadImageSync(String url, String filePath) {
        // Runs downloadImage on the calling thread and blocks until it returns.
        DownloadTaskFactory.getInstance().downloadImage(url, filePath, null);
    }

    //endregion

    //region 操作相关的方法

    /**
     * 清除下载的缓存
     */
    public static void clearCache() {
        CacheManager.getInstance().clearCache();
    }

    /**
     * 根据 URL 取到缓存的路径
     *
     * @param url 缓存的原始路径
     * @return 缓存的路径
     */
    public static String getCacheFilePath(String url) {
        return CacheManager.getInstance().getCachePath(url);
    }

    /**
     * 获取当前的下载的管理器
     *
     * @return 下载的管理器
     */
    public static DownloadInfoManager getDataManager() {
        // All url and key lookups in this class go through this same instance.
        return DownloadInfoManager.getInstance();
    }

    //endregion
}
