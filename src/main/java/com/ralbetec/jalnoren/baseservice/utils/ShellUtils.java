package com.ralbetec.jalnoren.baseservice.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 执行 shell 命令
 */
public class ShellUtils {

    /**
     * 用 sh 执行命令并等待结束
     *
     * @return 命令的退出码，执行失败返回 -1
     */
    public static int execCmd(String command) {
        Process process = null;
        try {
            process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (reader.readLine() != null) {
                // 读完输出，避免子进程因缓冲区满而阻塞
            }
            reader.close();
            return process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
