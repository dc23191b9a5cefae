// Stand-in for EasyProtector (com.lahm.library.EasyProtectorLib), written from this app's calls:
// the debug and tracer checks, done in plain Java.
package com.lahm.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class EasyProtectorLib {

    private EasyProtectorLib() {
    }

    /**
     * True when the app is built debuggable or a debugger is attached.
     */
    public static boolean checkIsDebug(Context context) {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return true;
        }
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when another process traces this one: TracerPid in /proc/self/status is not 0.
     */
    public static boolean checkIsBeingTracedByJava() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    return Integer.parseInt(line.substring("TracerPid:".length()).trim()) != 0;
                }
            }
        } catch (IOException | NumberFormatException e) {
            return false;
        }
        return false;
    }
}
