package com.jalnoren.plugins.interfaces;

/**
 * Describe：相机插件
 */
public interface ICamera {

    int camarePosition();

    boolean isCameraOpen();

    boolean canSwitchCamera();

    void closeCamera();

    void closeFrontFacingCamera();

    boolean hasCamera();

    boolean hasCameraPermission();

    void openCamera(int position);

    boolean openFrontFacingCamera(double x, double y, double width, double height, double borderWidth,
                                  double borderRound, String borderColor);

    void requestCameraPermission();

    void switchCamera(int position);

    void takePickture();
}
