/*
 * Reads a whole text asset into one String, joining its lines with \n. It returns an empty string
 * when context is null or fileName is empty.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * 从asset中读取文本文件数据
     */
    public static String readStringFromAssets(Context context, String fileName) {
        StringBuffer buffer = new StringBuffer();
        if (null != context && !TextUtils.isEmpty(fileName)) {
            InputStream is = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            String line = "";
            try {
                is = context.getAssets().open(fileName);
                isr = new InputStreamReader(is);
                br = new BufferedReader(isr);
                line = br.readLine();
                while (line != null) {
                    buffer.append(line);
                    line = br.readLine();
                    if (line != null) {
                        // Prefixing each later line instead of appending \n after each line leaves
                        // no trailing newline, and \r\n endings become \n; an asset holding
                        // "a\r\nb\n" yields "a\nb".
                        line = "\n" + line;
                    }
                }
                // Closing the reader also closes the wrapped streams; finally repeats the closes
                // for the case where an exception skips these lines.
                br.close();
                isr.close();
                is.close();
            } catch (Exception e) {
                // On failure, the lines already read stay in buffer and are returned as partial
                // text.
                e.printStackTrace();
            } finally {
                try {
                    if (null != br) {
                        br.close();
                    }
                    if (null != isr) {
                        isr.close();
                    }
                    if (null != is) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }
}
