/*
 * Handles the reply to a ranged HTTP request by writing its body into a temporary file and then
 * moving that file to the final path. A failed call or a non-2xx status reaches the
 * DownloadCallback as onFail. A 206 reply is appended to what the temp file already holds, while
 * any other success status rewrites the file from empty. After the copy the temp file is renamed
 * to savePath and onSuccess fires; an exception during the copy goes to onFail instead.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloadCallback implements Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DownloadCallback callback;
    public final String savePath;
    public final File file;

    /**
     * file is the .temp file being filled, and savePath is the final name it is renamed to.
     */
    public FileDownloadCallback(DownloadCallback callback, File file, String savePath) {
        this.callback = callback;
        this.file = file;
        this.savePath = savePath;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, "onFailure(Call,IOException)", new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
            return;
        }
        // The exception's message is passed on as is and may be null.
        this.callback.onFail(e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, "onResponse(Call,Response)", new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
            return;
        }
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            // The body is closed here because this branch returns before the try block whose
            // finally closes the stream.
            body.close();
            if (response.code() == 416) {
                // The stored bytes reach past the file's end, so the next try starts afresh
                this.file.delete();
            }
            // For example, a 404 reply reaches the caller as HTTP 404.
            this.callback.onFail("HTTP " + response.code());
            return;
        }
        System.out.println("文件大小：" + body.contentLength());
        InputStream inputStream = null;
        RandomAccessFile accessFile = null;

        try {
            inputStream = body.byteStream();
            accessFile = new RandomAccessFile(this.file, "rw");
            if (response.code() != 206) {
                // The server sent the whole file, so drop the bytes already stored
                accessFile.setLength(0);
            }
            // Append after the bytes already stored in the temp file
            accessFile.seek(this.file.length());
            // Copies in 1024-byte chunks, each written at the file pointer. For example, a 206
            // reply with 500 bytes already stored continues writing at offset 500.
            byte[] buffer = new byte[1024];

            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                accessFile.write(buffer, 0, len);
                System.out.println("已下载字节：" + this.file.length());
            }
            // After a successful rename nothing is left at the temp path, so the delete only
            // removes a temp file that the rename did not move.
            this.file.renameTo(new File(this.savePath));
            this.file.delete();
            // The file pointer sits after the last byte written, so it equals the full file
            // length.
            WMRLog.i("WMR_下载", "文件下载完毕：" + accessFile.getFilePointer());
            this.callback.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFail(e.getMessage());
        } finally {
            // Both closes run even when the copy threw, and each catches its own error, so one
            // failing close does not skip the other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
