/*
 * Route actions in the group "camera" for a front-facing camera view and a hardware-level query.
 * The open action forwards placement, size and border settings to CameraPao.Companion and returns
 * its result, and close forwards with no parameters. The level query reads camera characteristics
 * through the system CameraManager of the current activity.
 */
package com.jalnoren.route.routetable;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.CameraPao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

/**
 * Describe:相机路由表
 */
public class CameraRouteTable {

    /**
     * 注册路由
     */
    public static void registerActions() {
        addRoute("openFrontFacingCamera", CameraRouteTable::openFrontFacingCamera);
        addRoute("closeFrontFacingCamera", CameraRouteTable::closeFrontFacingCamera);
        addRoute("getCameraDeviceLevel", CameraRouteTable::getCameraDeviceLevel);
    }

    private static void addRoute(String name, BBRouteFunction func) {
        BBRoute.addAction("camera", name, func);
    }

    public static BBRouteResponse openFrontFacingCamera(BBRouteRequest request) {
        // Every geometry and border parameter defaults to 0 and the color to an empty string, and
        // none is validated here, so a bare request passes zeros to the plugin.
        double x = request.getDoubleParam("x", 0);// 摄像头位置的 x 轴坐标
        double y = request.getDoubleParam("y", 0);// 摄像头位置的 y 轴坐标
        double width = request.getDoubleParam("width", 0);// 摄像头宽度
        double height = request.getDoubleParam("height", 0);// 摄像头高度
        double borderWidth = request.getDoubleParam("borderWidth", 0);// 边框宽度，默认为 0
        double borderRound = request.getDoubleParam("borderRound", 0);// 圆角大小, 默认为 0
        String borderColor = request.getStringParam("borderColor", "");// 边框颜色
        // Whatever openFrontFacingCamera returns is sent back as the success payload.
        return BBRoute.getRequestSuccess(CameraPao.Companion.openFrontFacingCamera(x, y, width, height, borderWidth, borderRound, borderColor));
    }

    public static BBRouteResponse closeFrontFacingCamera(BBRouteRequest request) {
        CameraPao.Companion.closeFrontFacingCamera();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse getCameraDeviceLevel(BBRouteRequest request) {
        CameraManager cameraManager = (CameraManager) App.get().getCurAct().getSystemService(Context.CAMERA_SERVICE);
        // -1 is not one of the platform's hardware-level constants, so it marks that the query
        // failed with CameraAccessException; other exceptions are not caught here and leave the
        // method.
        int level = -1;
        try {
            // 查询 id 为 0 的摄像头
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(Integer.toString(0));
            level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return BBRoute.getRequestSuccess(level);
    }

}
