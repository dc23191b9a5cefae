package com.ralbetec.jalnoren.baseservice.template;

import android.app.Activity;

/**
 * Description: 进程被系统回收后重启时的处理
 */
public interface IProcessRestartHandler {
    /**
     * @return 是否已处理
     */
    boolean onProcessRestart(Activity activity);
}
