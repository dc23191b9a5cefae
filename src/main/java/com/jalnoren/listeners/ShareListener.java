package com.jalnoren.listeners;

/**
 * 分享结果
 *
 * @see #onShare(int, int, String)
 */
public interface ShareListener {
    /**
     * @param type    分享平台类型
     * @param code    200 成功，-1 失败，0 取消
     * @param message 结果说明
     */
    void onShare(int type, int code, String message);
}
