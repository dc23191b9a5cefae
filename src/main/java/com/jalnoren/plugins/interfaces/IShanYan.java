package com.jalnoren.plugins.interfaces;

/**
 * Describe：闪验一键登录插件
 */
public interface IShanYan {
}
