package com.ralbetec.jalnoren.ad.apibase.provider;

import androidx.core.content.FileProvider;

/**
 * Desc: FileProvider 声明子类
 */
public class BBAdPlatformFileProvider extends FileProvider {
}
