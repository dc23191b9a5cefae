/*
 * Works out the name of the running Android process and provides shell, /proc and ps helpers
 * around it. getCurrentProcessName tries four sources in turn: the Application API, reflection on
 * ActivityThread, /proc/<pid>/cmdline, then ActivityManager. It caches the first non-empty name in
 * a static field, and isMainProcess compares that name with the package name. getRunningProcesses
 * sends a toolbox ps command through execCmd and turns each output line into a Process.
 * getProcessNameAndIdCacheMap works on its own, matching requested names against the Name line of
 * each numeric /proc entry's status file.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class WMRProcessUtil {

    /**
     * Shared cache for getCurrentProcessName, which has no synchronization. A null or empty value
     * makes the next call run the whole lookup chain again.
     */
    private static String currentProcessName;

    /**
     * 获取当前进程名
     * Process Name
     *
     * @return 当前进程名 Current process name
     */
    @SuppressWarnings("all")
    public static String getCurrentProcessName(Context context) {
        // Only a non-empty cached name short-circuits. An empty string stored by the last fallback
        // does not stop the chain from rerunning.
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        //1)通过Application的API获取当前进程名
        currentProcessName = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        //2)通过反射ActivityThread获取当前进程名
        currentProcessName = getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        //3)通过/proc/pid/cmdline获取当前进程名
        currentProcessName = getProcessNameFromFile(android.os.Process.myPid());
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        //4)通过ActivityManager获取当前进程名
        currentProcessName = getProcessNameByRunningAppProcesses(context);
        // The last fallback's result is cached and returned even when empty, so callers can get an
        // empty string here.
        return currentProcessName;
    }

    /**
     * 根据 context 判断当前进程是否是主进程
     * context is main process(UI process)
     *
     * @param context 上下文
     * @return true：是主进程；false：是子进程
     * true：is UI process ； false：not UI process
     */
    public static boolean isMainProcess(Context context) {
        // Only an exact match counts as the main process. A process named like package:remote, or
        // an empty lookup result, gives false.
        return TextUtils.equals(context.getPackageName(), getCurrentProcessName(context));
    }


    /**
     * 通过Application的API获取当前进程名
     * Get the current process name
     *
     * @return 当前进程名 Current process name
     */
    @SuppressWarnings("GrazieInspection")
    private static String getCurrentProcessNameByApplication() {
        // Application.getProcessName exists only from API 28 (P). Older devices get null, so the
        // caller moves on to reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 通过反射ActivityThread获取进程名，避免了ipc
     * Get the process name by reflecting ActivityThread
     *
     * @return 当前进程名 Current process name
     */
    @SuppressWarnings("all")
    private static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            // Loads the hidden ActivityThread class without initializing it and calls its static
            // no-argument currentProcessName. Any failure is swallowed and leaves null.
            @SuppressLint("PrivateApi")
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName", (Class<?>[]) new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null, new Object[0]);
            // A null or non-String result is ignored, which sends the caller on to reading /proc.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable ignored) {
        }
        return processName;
    }

    /**
     * 通过ActivityManager 获取进程名，需要IPC通信
     * Get the process name by ActivityManager, IPC is required
     *
     * @param context 上下文
     * @return 当前进程名 Current process name
     */
    private static String getProcessNameByRunningAppProcesses(Context context) {
        // Starts empty rather than null, so a pid with no matching entry yields the empty string.
        String processName = "";
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
            // There is no break, so if several entries carried this pid the last one would win. A
            // null list throws on iteration and is caught below.
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == myPid) {
                    processName = processInfo.processName;
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return processName;
    }


    /**
     * 通过"/proc/pid/cmdline" 获取进程名
     * Get the process name through "/proc/pid/cmdline"
     *
     * @param pid 进程号 Process id
     * @return 当前进程名 Current process name
     */
    private static String getProcessNameFromFile(int pid) {
        BufferedReader fileReader = null;
        try {
            // cmdline separates arguments with NUL bytes and has no newline, so readLine returns
            // the whole content. trim strips trailing characters at or below a space, NUL
            // included, so "com.app\0" becomes "com.app".
            fileReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String name = fileReader.readLine();
            if (!TextUtils.isEmpty(name)) {
                name = name.trim();
            }
            // An empty file makes readLine return null, and the caller treats that like a failed
            // lookup.
            return name;
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 输入Linux命令，返回执行结果
     * Enter Linux commands and return execution results
     *
     * @param command 输入命令 Enter a command
     * @return 输出结果 Output results
     */
    public static List<String> execCmd(String[] command) {

        List<String> commandResults = new ArrayList<>();

        // Null or empty input returns an empty list without starting a shell.
        if (command == null || command.length == 0) {
            return commandResults;
        }

        java.lang.Process process = null;
        DataOutputStream dataOutputStream = null;

        try {

            // The commands go one per line into a single sh process's stdin, so they run in
            // sequence in the same shell.
            process = Runtime.getRuntime().exec("sh");

            dataOutputStream = new DataOutputStream(process.getOutputStream());

            for (String c : command) {
                if (null != c) {
                    // Null entries are skipped. getBytes uses the platform default charset, while
                    // output is decoded as UTF-8 below.
                    dataOutputStream.write(c.getBytes());
                    dataOutputStream.writeBytes("\n");
                    dataOutputStream.flush();
                }
            }
            // The trailing exit ends the shell after the commands, which closes its stdout so the
            // read loop reaches end of stream instead of waiting.
            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();


            // Only standard output is collected, so error text from the commands never appears in
            // the returned lines.
            BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

            String line;
            while ((line = inputStreamReader.readLine()) != null) {
                commandResults.add(line);
            }
        } catch (Exception e) {
            // On an exception, any lines already read are still returned.
            e.printStackTrace();
        } finally {

            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (process != null) {
                process.destroy();
            }
        }

        return commandResults;
    }


    /**
     * 获取进程名对应的进程号
     * Gets the pid corresponding to the process name
     *
     * @param processNameList 进程名 List of process Names
     * @return 进程名对应的进程号 The pid corresponding to the process name
     */
    @SuppressWarnings("all")
    public static Map getProcessNameAndIdCacheMap(List<String> processNameList) {

        // Keys are the caller's full name strings and values are Integer pids. Names with no
        // matching process are simply absent.
        Map cacheMap = new HashMap();

        File directory = new File("/proc");
        if (!directory.exists()) {
            return cacheMap;
        }

        String[] fileNames = directory.list();
        if (fileNames == null) {
            return cacheMap;
        }

        Map processIdAndFileMap = new HashMap();
        for (String fileName : fileNames) {
            // Keeps only names made of digits, with an optional leading sign, so pid directories
            // such as 1234 pass and entries like self or net do not.
            if (fileName.matches("^[-\\+]?[\\d]*$")) {
                File file = new File("/proc/" + fileName + "/status");
                if (file.exists()) {
                    processIdAndFileMap.put(Integer.parseInt(fileName), file);
                }
            }
        }

        Set<Map.Entry>                cacheEntries = processIdAndFileMap.entrySet();
        Iterator<Map.Entry>           iterator     = cacheEntries.iterator();
        BufferedReader                reader = null;
        Iterator<String> iterator1;

        while (iterator.hasNext()) {
            Map.Entry entry = iterator.next();
            File      file  = (File) entry.getValue();
            try {
                String processName;
                reader = new BufferedReader(new FileReader(file));
                // Reads status lines until one starts with Name and a tab. Reaching end of file
                // first leaves an empty name, and the entry is skipped.
                for (; ; ) {
                    String line = reader.readLine();
                    if (line == null) {
                        processName = "";
                        break;
                    }
                    if (line.startsWith("Name:\t")) {
                        processName = line;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(processName)) {
                    // The prefix is stripped once, and an entry whose Name field is then empty is
                    // skipped.
                    processName = processName.replaceFirst("Name:\t", "");
                    if (TextUtils.isEmpty(processName)) {
                        continue;
                    }
                    iterator1 = processNameList.iterator();
                } else {
                    continue;
                }

                // The requested names are tried in list order and the first match ends the loop,
                // so each pid is stored under at most one name. If two pids match the same name,
                // the later one in HashMap iteration order overwrites the earlier.
                while (iterator1.hasNext()) {
                    String name = iterator1.next();
                    // status 中的 Name 最多只保留进程名的后 15 个字符
                    String shortName = name;
                    // Example: "com.example.app:push" has 20 characters, so it is compared as its
                    // last 15, "xample.app:push".
                    if (shortName.length() > 15) {
                        shortName = name.substring(name.length() - 15, name.length());
                    }

                    if (shortName.equals(processName)) {
                        cacheMap.put(name, entry.getKey());
                        break;
                    }

                }
            } catch (Exception e) {
                // A failed read skips only this entry. The finally block closes the reader and
                // nulls it so the next entry starts fresh.
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    reader = null;
                }
            }
        }

        return cacheMap;
    }


    /**
     * Immutable record of one ps output line. Its constructor is private, so instances come from
     * getRunningProcesses.
     */
    public static class Process {
        public final String user;
        public final int    uid;
        public final int    pid;
        public final int    ppid;
        public final long   vsize;
        public final long   rss;
        public final int    cpu;
        public final int    priority;
        public final int    niceness;
        public final int    realTimePriority;
        public final int    schedulingPolicy;
        public final String policy;
        public final String wchan;
        public final String pc;
        public final String state;
        public final String name;
        public final long   userTime;
        public final long   systemTime;

        /**
         * Fields are taken by position after splitting on runs of whitespace. A malformed line
         * throws here, and getRunningProcesses drops it.
         */
        private Process(String stat) {
            // 解析 "toolbox ps -p -P -x -c" 输出的一行

            String[] arr = stat.split("\\s+");

            user = arr[0];
            // uid is resolved from the user-name column through the platform API rather than
            // parsed from the line.
            uid = android.os.Process.getUidForName(user);
            pid = Integer.parseInt(arr[1]);
            ppid = Integer.parseInt(arr[2]);
            // vsize and rss are scaled by 1024, so 2048 becomes 2097152.
            vsize = Integer.parseInt(arr[3]) * 1024L;
            rss = Integer.parseInt(arr[4]) * 1024L;
            cpu = Integer.parseInt(arr[5]);
            priority = Integer.parseInt(arr[6]);
            niceness = Integer.parseInt(arr[7]);
            realTimePriority = Integer.parseInt(arr[8]);
            schedulingPolicy = Integer.parseInt(arr[9]);
            // Exactly 16 tokens means the policy column is absent, so wchan onward sit one index
            // lower and policy is empty. Any other count assumes policy at index 10.
            if (arr.length == 16) {
                policy = "";
                wchan = arr[10];
                pc = arr[11];
                state = arr[12];
                name = arr[13];
                // The text after the colon loses its trailing comma and is multiplied by 1000, so
                // "u:12," gives 12000. systemTime strips a closing parenthesis instead, so "s:3)"
                // gives 3000.
                userTime = Integer.parseInt(arr[14].split(":")[1].replace(",", "")) * 1000;
                systemTime = Integer.parseInt(arr[15].split(":")[1].replace(")", "")) * 1000;
            } else {
                policy = arr[10];
                wchan = arr[11];
                pc = arr[12];
                state = arr[13];
                name = arr[14];
                userTime = Integer.parseInt(arr[15].split(":")[1].replace(",", "")) * 1000;
                systemTime = Integer.parseInt(arr[16].split(":")[1].replace(")", "")) * 1000;
            }
        }

    }

    /**
     * Returns an empty list when the command fails or prints nothing, since execCmd swallows
     * errors.
     */
    public static List<Process> getRunningProcesses() {
        List<Process> processes = new ArrayList<>();
        String        command   = "toolbox ps -p -P -x -c";
        List<String>  result    = execCmd(new String[]{command});
        for (String line : result) {
            try {
                // The header row is recognized by its column titles. Any other line that fails to
                // parse is logged and dropped, so the list can be shorter than the output.
                if (line.contains("PID   PPID  VSIZE")) {
                    continue;
                }
                processes.add(new Process(line));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return processes;
    }

}
