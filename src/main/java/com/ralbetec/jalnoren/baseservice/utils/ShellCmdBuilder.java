/*
 * Builds an Android am start command for user 0 through chained calls and runs it with ShellUtils.
 * One lazily created instance holds a shared buffer. get() discards anything buffered and restores
 * the am start head, and the setters and add methods append options. execShellCmd() takes the
 * text, logs it, resets the buffer and executes it. Every argument is single-quoted, and -a, -n,
 * -d, -t and -p are written at most once per command.
 */
package com.ralbetec.jalnoren.baseservice.utils;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.net.URI;

public class ShellCmdBuilder {

    private static final String TAG = "ShellCmdBuilder";

    /**
     * Created on the first get() and shared by every caller afterwards.
     */
    private static ShellCmdBuilder shellCmdBuilder;

    /**
     * Starts with the am start head after any get() or execShellCmd(), followed by space-led
     * options.
     */
    private StringBuilder cmdSB;

    private ShellCmdBuilder() {
        cmdSB = new StringBuilder();
    }

    private void addStartHead() {
        cmdSB.append("am start --user 0");
    }

    // Tells whether the option word appears in the command outside any quoted argument.
    private boolean hasOption(String option) {
        // Quote tracking matches quote(): in 'it'\''s' the backslash-led quote does not open a
        // region, so only real quoted text is skipped, and a value like 'x -a y' never counts as
        // an option.
        String cmd = cmdSB.toString();
        boolean inQuote = false;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c == '\'') {
                if (inQuote) {
                    inQuote = false;
                } else if (i == 0 || cmd.charAt(i - 1) != '\\') {
                    inQuote = true;
                }
            } else if (!inQuote && cmd.startsWith(option, i)) {
                return true;
            }
        }
        return false;
    }

    private static String quote(String arg) {
        // Each inner quote becomes '\'' so the shell reads it literally: it's becomes 'it'\''s'.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * Any unfinished chain is thrown away here, so every command must start with get().
     */
    public static ShellCmdBuilder get() {
        if (shellCmdBuilder == null) {
            shellCmdBuilder = new ShellCmdBuilder();
        }
        shellCmdBuilder.getShellCmd();
        return shellCmdBuilder;
    }

    /**
     * Resets the buffer to the head for the next command; on the very first call the buffer is
     * still empty, so an empty string is returned.
     */
    private String getShellCmd() {
        String shellCmd = cmdSB.toString();
        // 清空StringBuilder
        cmdSB.delete(0, cmdSB.length());
        addStartHead();
        LogUtil.d(TAG, "CMD:" + shellCmd);
        return shellCmd;
    }

    //添加category属性
    public ShellCmdBuilder addCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            return this;
        }
        cmdSB.append(" -c " + quote(category));
        return this;
    }

    //增加Flag属性
    public ShellCmdBuilder addFlags(int flag) {
        cmdSB.append(" -f " + flag);
        return this;
    }

    //增加Extra属性
    public ShellCmdBuilder addPram(String key, Object value) {
        if (value instanceof String) {
            cmdSB.append(" --es " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        } else if (value instanceof Boolean) {
            cmdSB.append(" --ez " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        } else if (value instanceof Integer) {
            cmdSB.append(" --ei " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        } else if (value instanceof Long) {
            cmdSB.append(" --el " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        } else if (value instanceof Float) {
            cmdSB.append(" --ef " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        } else if (value instanceof URI) {
            cmdSB.append(" --eu " + quote(String.valueOf(key)) + " " + quote(value.toString()));
        }
        return this;
    }

    public void execShellCmd() {
        String shellCmd = getShellCmd();
        if (TextUtils.isEmpty(shellCmd)) {
            return;
        }
        ShellUtils.execCmd(shellCmd);
    }

    public static boolean isCmdStartActivity(){
        return false;
    }

    public ShellCmdBuilder setAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return this;
        }
        // Once a " -a" option is in the command, later calls are ignored, so the first action
        // set is the one kept.
        if (hasOption(" -a ")) {
            return this;
        }
        cmdSB.append(" -a " + quote(action));
        return this;
    }

    public ShellCmdBuilder setComponent(String packageName, String clazz) {
        // Both parts are required and are joined as package/class in one quoted argument; only the
        // first component is kept.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(clazz)) {
            if (hasOption(" -n ")) {
                return this;
            }
            cmdSB.append(" -n " + quote(packageName + "/" + clazz));
        }
        return this;
    }

    public ShellCmdBuilder setDataUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return this;
        }
        // As with setAction, only the first data URI is kept; setMimeType and setPackage follow
        // the same rule.
        if (hasOption(" -d ")) {
            return this;
        }
        cmdSB.append(" -d " + quote(uri));
        return this;
    }

    public ShellCmdBuilder setMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return this;
        }
        if (hasOption(" -t ")) {
            return this;
        }
        cmdSB.append(" -t " + quote(mimeType));
        return this;
    }

    public ShellCmdBuilder setPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return this;
        }
        if (hasOption(" -p ")) {
            return this;
        }
        cmdSB.append(" -p " + quote(packageName));
        return this;
    }
}
