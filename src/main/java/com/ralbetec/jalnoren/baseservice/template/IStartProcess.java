package com.ralbetec.jalnoren.baseservice.template;

import android.app.Activity;
import android.os.Bundle;

/**
 * Description: 启动流程中的一步，由 StartProcessManager 按优先级从高到低执行
 */
public interface IStartProcess {
    /**
     * 流程标识
     */
    String getTag();

    /**
     * 优先级，越大越先执行
     */
    int getPriority();

    /**
     * 开始流程
     *
     * @return true 拦截，等待 StartProcessManager.markDone；false 直接进入下一个流程
     */
    boolean startProcess(Activity activity, Bundle bundle);

    /**
     * 下一个流程启动后（markStart）停止本流程
     */
    void stopProcess();
}
