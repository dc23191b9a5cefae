/*
 * Runs one command line through an sh process and returns its standard output as text. runShell
 * writes the command and a newline to sh's input and closes it. It drains standard error on a
 * helper thread with readStream and reads standard output to end of stream with readStream. It
 * then waits for both the process and the helper thread. Any exception makes runShell return null,
 * and the process is destroyed in every case.
 */
package com.ralbetec.jalnoren.safe.internal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;

public final class ShellUtil {

    /**
     * Reads in 512-byte chunks to the end of the stream and returns whatever was read. A read error
     * is printed, not thrown, so partial text can come back.
     */
    public static String readStream(BufferedInputStream bufferedInputStream) {
        // A Robust patch that handles this method supplies the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bufferedInputStream}, null, changeQuickRedirect, true, "a(BufferedInputStream)", new Class[]{BufferedInputStream.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        byte[] buffer = new byte[1024 / 2];
        int length;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            do {
                // read blocks until data arrives and returns -1 only at end of stream, which for a
                // process pipe comes when the process closes its end.
                length = bufferedInputStream.read(buffer);
                if (length > 0) {
                    // Bytes are decoded with the platform default charset, one chunk at a time.
                    stringBuilder.append(new String(buffer, 0, length));
                }
            } while (length != -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String runShell(String command) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{command}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            BufferedOutputStream bufferedOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            Process process = null;
            try {
                // A plain sh is started and the command is sent on its input, so the shell
                // interprets the command text, pipes and redirections included.
                process = Runtime.getRuntime().exec("sh");
                // Standard error is drained on its own thread, so a full pipe cannot stop sh.
                final BufferedInputStream errorStream = new BufferedInputStream(process.getErrorStream());
                Thread errorReader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readStream(errorStream);
                    }
                });
                errorReader.start();
                bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
                bufferedInputStream = new BufferedInputStream(process.getInputStream());
                bufferedOutputStream.write(command.getBytes());
                bufferedOutputStream.write('\n');
                bufferedOutputStream.flush();
                // Closing sh's input signals end of input, so sh exits after the command. Without
                // this, sh would keep waiting and readStream below would never see end of stream.
                bufferedOutputStream.close();
                // Output is read while the shell runs, so a full pipe cannot stop it; standard
                // error is read and dropped.
                String output = readStream(bufferedInputStream);
                process.waitFor();
                // Joining makes sure the error reader has finished draining before the result is
                // returned.
                errorReader.join();
                return output;
            } catch (Exception e) {
                // Any failure yields null.
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (process != null) {
                    // This also runs after a normal exit, when the process has already ended.
                    process.destroy();
                }
            }
            return null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
