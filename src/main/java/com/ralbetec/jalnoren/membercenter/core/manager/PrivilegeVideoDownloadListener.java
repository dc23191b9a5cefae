/*
 * A download listener bound to one privilege entry. Only completion does anything: in debug builds
 * it logs the entry's video under the 特权图 tag. Start, pending, progress, failure and pause are
 * accepted and ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean;

/**
 * 权益视频下载监听
 */
public final class PrivilegeVideoDownloadListener implements IDownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The privilege whose video is being downloaded; it is read only to build the completion log
     * message.
     */
    public final PrivilegeListBean privilegeList;

    public PrivilegeVideoDownloadListener(PrivilegeListBean privilegeListBean) {
        this.privilegeList = privilegeListBean;
    }

    @Override
    public void onStart(BaseDownloadTask downloadTask, DownloadInfo info) {

    }

    @Override
    public void onPending(BaseDownloadTask downloadTask, DownloadInfo info) {

    }

    @Override
    public void onProgress(BaseDownloadTask downloadTask, DownloadInfo info) {

    }

    /**
     * Failures are dropped: nothing is logged or retried, and errorCode and message are not used.
     */
    @Override
    public void onFailed(BaseDownloadTask downloadTask, DownloadInfo info, int errorCode, String message) {

    }

    @Override
    public void onPaused(BaseDownloadTask downloadTask, DownloadInfo info) {

    }

    /**
     * Same Robust guard as the other methods; a patch that supports this signature replaces the
     * logging.
     */
    @Override
    public void onCompleted(BaseDownloadTask downloadTask, DownloadInfo info) {
        if (PatchProxy.proxy(new Object[]{downloadTask, info}, this, changeQuickRedirect, false,
                "onCompleted(BaseDownloadTask,DownloadInfo)", new Class[]{BaseDownloadTask.class, DownloadInfo.class},
                void.class).isSupported) {
            return;
        }
        // The message is built on every completion, but it is shown only when BBHelper reports a
        // debug build.
        String msg = "权益视频下载完成, video:" + privilegeList.getVideo();
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "特权图");
        }
    }
}
