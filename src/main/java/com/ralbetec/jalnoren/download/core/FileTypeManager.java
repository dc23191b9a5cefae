package com.ralbetec.jalnoren.download.core;

import android.text.TextUtils;

import com.ralbetec.jalnoren.download.helper.DefaultDownloadHelper;
import com.ralbetec.jalnoren.download.helper.FileTypeHelper;
import com.ralbetec.jalnoren.download.helper.IFileTypeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registered file types and their queues. A type nobody registered falls back to
 * DefaultDownloadHelper.
 */
public class FileTypeManager {
    private static final FileTypeManager INSTANCE = new FileTypeManager();
    private final Map<String, FileTypeHelper> mTypes = new ConcurrentHashMap<>();

    public static FileTypeManager getInstance() {
        return INSTANCE;
    }

    public void addFileType(IFileTypeHelper helper) {
        if (helper == null || TextUtils.isEmpty(helper.getFileType())) {
            return;
        }
        mTypes.put(helper.getFileType(), new FileTypeHelper(helper));
    }

    public synchronized FileTypeHelper getFileTypeHelper(String type) {
        FileTypeHelper typeHelper = TextUtils.isEmpty(type) ? null : mTypes.get(type);
        if (typeHelper != null) {
            return typeHelper;
        }
        DefaultDownloadHelper defaultHelper = DefaultDownloadHelper.getInstance();
        typeHelper = mTypes.get(defaultHelper.getFileType());
        if (typeHelper == null) {
            typeHelper = new FileTypeHelper(defaultHelper);
            mTypes.put(defaultHelper.getFileType(), typeHelper);
        }
        return typeHelper;
    }

    public List<FileTypeHelper> getAllFileTypeHelper() {
        return new ArrayList<>(mTypes.values());
    }
}
