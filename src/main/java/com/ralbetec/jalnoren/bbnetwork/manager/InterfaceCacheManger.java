/*
 * Caches response bodies on disk for endpoints whose responses carry a ServiceMd5 header. Entries
 * are keyed by the MD5 of the URL with its signature parameters removed. setCacheHeader runs
 * before a request and adds the MD5 of the cached body as ClientMd5. disposeResponse runs after it
 * and either stores the new body, when there is no entry or the MD5 differs, or swaps in the
 * cached body when the two match. interceptUrlMap is the in-memory index, loaded from the info
 * file when the singleton is built. Stores run on a background thread: each one writes the body
 * file and the whole info file, then prunes the oldest files once the directory passes 30 MB.
 */
package com.ralbetec.jalnoren.bbnetwork.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.util.FileIOUtils;
import com.ralbetec.android.util.FileUtils;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.bbnetwork.util.NetLog;
import com.ralbetec.jalnoren.bbnetwork.util.RequestUtil;
import com.ralbetec.jalnoren.login.internal.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 接口缓存处理（该类用于处理服务端支持Md5校验的接口）
 * <p>
 * 工作流程
 * 1.服务端未返回ServiceMd5 -> 不进行缓存处理
 * 2.服务端返回ServiceMd5 -> 没有缓存 -> 缓存该响应体
 * 3.服务端返回ServiceMd5 -> 缓存的Md5不等于ServiceMd5 -> 更新缓存
 * 4.服务端返回ServiceMd5 -> 缓存的Md5等于ServiceMd5 -> 使用缓存的响应体
 * <p>
 * 发起请求时，如有缓存，则在请求头中带上缓存响应体的ClientMd5
 */
public class InterfaceCacheManger {

    private static final String TAG = "[接口缓存]";

    /**
     * Evaluated at class initialisation, so BBModuleManager must already hold a context when this
     * class is first used.
     */
    private static final String CACHE_DIR_FILE_PATH = BBModuleManager.getContext().getFilesDir().getPath() + "/interfacecache/";
    private static final String CACHE_INFO_FILE_NAME = "info";
    /**
     * The info file shares the directory with the body files, so it counts toward the size total
     * but is never pruned.
     */
    private static final String CACHE_INFO_FILE_PATH = CACHE_DIR_FILE_PATH + CACHE_INFO_FILE_NAME;
    //接口缓存的maxSize，30M
    private final static long MAX_CACHE_SIZE = 30 * 1024 * 1024;

    /**
     * Eager singleton: the first use of the class reads the info file from disk.
     */
    private final static InterfaceCacheManger NETWORK_CACHE_MANGER = new InterfaceCacheManger();

    public static InterfaceCacheManger get() {
        return NETWORK_CACHE_MANGER;
    }

    //缓存的数据内存集合。以整个url的md5Key为主
    protected Map<String, CacheBean> interceptUrlMap = new ConcurrentHashMap<>();

    private InterfaceCacheManger() {
        initCacheInfo();
    }

    /**
     * 在请求前，设置请求头 ClientMd5
     */
    public Request setCacheHeader(Request request) {
        //如果没有缓存，原样返回
        String key = getCacheKey(request.url());
        // The lookup uses only the in-memory index, so an entry can exist after its body file has
        // gone.
        CacheBean cacheBean = getCacheBean(key);

        if (cacheBean == null) {
            return request;
        }

        //如果有缓存，则设置对应的Md5值
        String responseBodyString = cacheBean.getResponseBody();
        // When the MD5 comes out empty, the request is sent without the header.
        String md5 = MD5.MD5Encode(responseBodyString);
        if (TextUtils.isEmpty(md5)) {
            return request;
        }
        NetLog.i(TAG + "设置缓存请求头,url：" + request.url().toString() + ",Key:" + key + ",ClientMd5:" + md5);
        // addHeader appends; any ClientMd5 already on the request is not replaced.
        return request.newBuilder().addHeader("ClientMd5", md5).build();
    }

    /**
     * 在返回数据后，处理缓存
     */
    public Response disposeResponse(Response response) {
        String serviceMd5 = response.header("ServiceMd5");
        // Responses without ServiceMd5 are neither cached nor altered.
        if (TextUtils.isEmpty(serviceMd5)) {//如果不判断缓存的接口，原样返回
            return response;
        }

        HttpUrl httpUrl = response.request().url();
        String key = getCacheKey(httpUrl);
        //拿到相关数据后，先取缓存
        CacheBean cacheBean = getCacheBean(key);
        if (cacheBean == null) {//如果从未请求过，或者之前响应被删除。则重新缓存并响应结果
            // First sighting of this key. The body is stored asynchronously, and an empty body is
            // not stored at all.
            updateCacheBean(key, RequestUtil.responseBodyToString(response.body()));
        } else {
            String responseBodyString = cacheBean.getResponseBody();
            // Only the cached side is lowercased, then compared exactly with the header value.
            String responseBodyMd5 = MD5.MD5Encode(responseBodyString).toLowerCase(Locale.ENGLISH);
            NetLog.i("处理返回数据,url:" + httpUrl.toString() + ",responseBodyMd5:" + responseBodyMd5 + ",serviceMd5:" + serviceMd5
                    + ",responseBody" + responseBodyString);

            //判断缓存的Md5与本次服务端返回的Md5相同，相同则直接使用原来持久化的缓存
            if (!TextUtils.equals(responseBodyMd5, serviceMd5)) {
                //如果不同 ,则直接更新缓存
                updateCacheBean(key, RequestUtil.responseBodyToString(response.body()));
            } else {
                //如果相同,则替换body
                ResponseBody newBody = ResponseBody.create(response.body() != null ? response.body().contentType() : null,
                        responseBodyString);
                // The content type is read before the original body is closed, and the body is
                // closed before being replaced.
                if (response.body() != null) {
                    response.body().close();
                }
                // The returned response keeps the original status and headers but carries the
                // cached text.
                return response.newBuilder().body(newBody).build();
            }
        }
        // Reached on a cache miss or an MD5 mismatch; the original response is returned.
        return response;
    }

    //缓存的key
    private String getCacheKey(HttpUrl httpUrl) {
        // For example, host/api?a=1&SignatureStamp=5&SignatureMD5=x and the same URL with a
        // different stamp both reduce to host/api?a=1. They therefore share one key.
        HttpUrl.Builder builder = httpUrl.newBuilder();
        builder.removeAllEncodedQueryParameters("SignatureStamp");//移除签名时间戳
        builder.removeAllEncodedQueryParameters("SignatureMD5");//移除签名
        String url = builder.build().toString();
        return MD5.MD5Encode(url);
    }

    //获取缓存bean
    private CacheBean getCacheBean(String key) {
        // An empty key never matches an entry.
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        return interceptUrlMap.get(key);
    }

    private void initCacheInfo() {
        // A missing or empty info file leaves the index empty.
        String responseBodyText = FileIOUtils.readFile2String(CACHE_INFO_FILE_PATH);
        if (!TextUtils.isEmpty(responseBodyText)) {
            Map<String, CacheBean> parsedMap = GsonUtils.fromJson(responseBodyText, new TypeToken<HashMap<String, CacheBean>>() {
            }.getType());
            // A parse result of null is replaced just below by an empty map. A parsed map is
            // copied into a ConcurrentHashMap for access from request threads.
            interceptUrlMap = parsedMap != null ? new ConcurrentHashMap<>(parsedMap) : null;
        }
        if (interceptUrlMap == null) {
            interceptUrlMap = new ConcurrentHashMap<>();
        }
    }

    private void updateCacheBean(String key, String responseBodyText) {
        // Nothing is cached for an empty key or an empty body.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(responseBodyText)) {
            return;
        }

        //开个异步线程保存
        ThreadManager.run(() -> {
            // The index and files change only when this task runs, so a request sent just after
            // may still see the previous entry.
            headCacheBean(key, responseBodyText);
            clearDiskCaches();
        });
    }

    /**
     * 置换缓存bean
     */
    private synchronized void headCacheBean(String key, String responseBodyText) {
        // The bean holds only its key; the body itself lives in the file at getFilePath.
        CacheBean cacheBean = new CacheBean();
        cacheBean.cacheKey = key;
        // The entry is visible in memory before its file is written.
        interceptUrlMap.put(key, cacheBean);

        //统一的缓存文件
        FileIOUtils.writeFileFromBytesByChannel(cacheBean.getFilePath(), responseBodyText.getBytes(), true);
        //统一的信息文件
        String cacheInfoStr = GsonUtils.toJson(interceptUrlMap);
        // The whole index is serialised and rewritten on each store; Gson writes each bean's
        // cacheKey.
        FileIOUtils.writeFileFromBytesByChannel(CACHE_INFO_FILE_PATH, cacheInfoStr.getBytes(), true);
    }

    /**
     * 清除磁盘缓存.
     * 超出大小时，从老到新清理，清理文件数的20%左右
     */
    private synchronized void clearDiskCaches() {
        // Synchronised on the same instance as headCacheBean, so a store and a prune never
        // interleave.
        File dir = new File(CACHE_DIR_FILE_PATH);
        File[] files = dir.listFiles();
        //目录本身的length不是其中文件的总大小，需逐个累加
        long levelVolume = 0;
        if (files != null) {
            for (File file : files) {
                // A directory's own length is not its contents, so the file sizes are summed one
                // by one.
                levelVolume += file.length();
            }
        }
        // The limit is 31,457,280 bytes; a total of 31,457,281 goes on to pruning.
        if (levelVolume <= MAX_CACHE_SIZE) {
            return;
        }

        if (files == null || files.length <= 0) {
            return;
        }

        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            // The info file is excluded from deletion.
            if (CACHE_INFO_FILE_NAME.equals(file.getName())) {
                continue;
            }

            fileList.add(file);
        }

        // Sorts by last-modified time in ascending order, so the oldest files come first.
        Collections.sort(fileList, (file1, file2) -> {
            long time1 = file1.lastModified();
            long time2 = file2.lastModified();
            if (time1 < time2) {
                return -1;
            } else if (time1 > time2) {
                return 1;
            } else {
                return 0;
            }
        });
        // For example, 12 files give 2.4, truncated to 2. With fewer than 5 files the result is 0,
        // and nothing is deleted even when over the limit.
        int cleanNum = (int) (fileList.size() * 0.2);
        if (cleanNum == 0) {
            return;
        }

        List<File> listFileCleans = fileList.subList(0, cleanNum);
        for (File file : listFileCleans) {
            boolean isSuccess = false;
            try {
                // The delete result and any thrown error are both handled, so one failure does not
                // stop the loop.
                isSuccess = file.delete();
            } catch (Throwable e) {
                NetLog.i(e);
            }

            if (isSuccess) {
                // Body files are named by their cache key with no extension, so the name without
                // extension removes the matching index entry.
                String cacheKey = FileUtils.getFileNameNoExtension(file);
                interceptUrlMap.remove(cacheKey);
            }
        }

        // The count is of files attempted, including any whose delete failed.
        NetLog.i(TAG + "清理成功，共清理" + listFileCleans.size() + "个缓存接口文件");
    }

    /**
     * 接口缓存的对象
     */
    private static class CacheBean {
        //Key是整个url的md5Key
        private String cacheKey;

        //缓存文件
        public String getFilePath() {
            // The file name is the key itself, placed directly in the cache directory.
            return CACHE_DIR_FILE_PATH + cacheKey;
        }

        //读取到缓存的数据
        public String getResponseBody() {
            File file = new File(getFilePath());
            String cacheText = null;
            // Returns null when the file is missing.
            if (file.exists()) {
                cacheText = FileIOUtils.readFile2String(file);
            }
            return cacheText;
        }
    }
}
