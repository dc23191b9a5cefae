package com.ralbetec.jalnoren.ipc.core;

/**
 * 按进程分组提供目标进程 ContentProvider 的 authority
 */
public interface IIPCAuthorityProvider {

    /**
     * @return 提供者标记，同一标记只登记一次
     */
    String getTag();

    /**
     * @param group 进程分组，即 IPCAnnotation.processTag
     * @return 该分组的 authority；不认识该分组返回 null，目标进程不存在返回 ""
     */
    String getAuthorities(String group);
}
