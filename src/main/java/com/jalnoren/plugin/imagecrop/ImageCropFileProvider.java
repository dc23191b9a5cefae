package com.jalnoren.plugin.imagecrop;

import androidx.core.content.FileProvider;

/**
 * 把要剪切的图片和剪切结果的文件交给系统剪切页面（包名 + ".imagecrop.fileprovider"）
 */
public class ImageCropFileProvider extends FileProvider {
}
