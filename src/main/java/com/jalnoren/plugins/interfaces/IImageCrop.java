package com.jalnoren.plugins.interfaces;

/**
 * Describe：图片剪切插件
 */
public interface IImageCrop {

    void crop(String cropPath, int outputX, int outputY);
}
