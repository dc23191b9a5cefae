/*
 * Carries one hot-fix patch description: download address, type and hash. Once the raw address is
 * set, setDownloadInfo splits it into an address without query and a hash taken from its Md5Value
 * parameter.
 */
package com.jalnoren.plugin.hotfix.api;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

/**
 * desc : 热修复信息bean
 */
public class HotFixBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 热修复补丁下载地址
     */
    private String downloadUrl;
    private int patchType;
    /**
     * 补丁hash
     */
    private String patchHash;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPatchHash() {
        return patchHash;
    }

    public int getPatchType() {
        return patchType;
    }

    /**
     * 从下载链接中拆出不带参数的地址和补丁hash
     */
    public void setDownloadInfo () {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setDownloadInfo()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //下载链接
        Uri uri = Uri.parse(downloadUrl);
        // Rebuilds the address without query or fragment. The port is kept only when the address
        // gives one, since getPort returns -1 otherwise; port 8080 adds ":8080" after the host.
        downloadUrl = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "") + uri.getPath();
        // The hash below comes from the uri parsed before downloadUrl was overwritten. With no
        // Md5Value parameter the hash becomes null, and a second call on the already stripped
        // address also sets it to null.
        LogUtil.e("热修复补丁", "downloadUrl:" + downloadUrl);
        //补丁包的 hash
        setPatchHash(uri.getQueryParameter("Md5Value"));

        LogUtil.e("热修复补丁", "patchHash:" + patchHash);
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPatchHash(String patchHash) {
        this.patchHash = patchHash;
    }

    public void setPatchType(int patchType) {
        this.patchType = patchType;
    }
}
