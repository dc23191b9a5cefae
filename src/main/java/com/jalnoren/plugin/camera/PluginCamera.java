package com.jalnoren.plugin.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.ICamera;
import com.ralbetec.jalnoren.base.BBHelper;

import java.io.OutputStream;
import java.util.concurrent.FutureTask;

/**
 * 相机插件：在游戏画面下铺满的摄像头预览，或游戏画面上带边框的前置摄像头小窗；拍照存入相册
 */
public class PluginCamera extends AppModule<ICamera> implements ICamera {
    /**
     * 摄像头位置：0 未指定，1 后置，2 前置
     */
    static final int POSITION_UNSPECIFIED = 0;
    static final int POSITION_BACK = 1;
    static final int POSITION_FRONT = 2;
    static final int REQUEST_CAMERA_PERMISSION = 8503;

    private int position = POSITION_BACK;
    private Camera camera;
    private View previewView;
    private Camera frontCamera;
    private View frontView;

    public PluginCamera(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Camera";
    }

    @Override
    public String desc() {
        return "相机";
    }

    @Override
    public ICamera getModuleImpl() {
        return this;
    }

    /**
     * 指定位置的摄像头 id，没有时为 -1
     */
    private static int findCamera(int position) {
        int facing = position == POSITION_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int camarePosition() {
        return position;
    }

    @Override
    public boolean isCameraOpen() {
        return camera != null;
    }

    @Override
    public boolean canSwitchCamera() {
        return findCamera(POSITION_FRONT) >= 0 && findCamera(POSITION_BACK) >= 0;
    }

    @Override
    public boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    @Override
    public boolean hasCameraPermission() {
        return BBHelper.getAppContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestCameraPermission() {
        Activity activity = App.get().getCurAct();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * 打开摄像头并把预览放进新的 SurfaceView，打不开时为 null
     */
    private Camera open(int position, SurfaceView surfaceView) {
        int id = findCamera(position);
        if (id < 0 || !hasCameraPermission()) {
            return null;
        }
        final Camera opened;
        try {
            opened = Camera.open(id);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    opened.setPreviewDisplay(holder);
                    opened.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                try {
                    opened.stopPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return opened;
    }

    private static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void openCamera(int position) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            closeCamera();
            SurfaceView surfaceView = new SurfaceView(activity);
            camera = open(position, surfaceView);
            if (camera == null) {
                return;
            }
            this.position = position;
            previewView = surfaceView;
            // 预览铺满并放在游戏画面之下
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(surfaceView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }

    @Override
    public void switchCamera(int position) {
        int target = position;
        if (target == POSITION_UNSPECIFIED) {
            // 未指定时换到另一侧的摄像头
            target = this.position == POSITION_FRONT ? POSITION_BACK : POSITION_FRONT;
        }
        if (camera != null) {
            openCamera(target);
        } else if (findCamera(target) >= 0) {
            this.position = target;
        }
    }

    @Override
    public void closeCamera() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::closeCamera);
            return;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        remove(previewView);
        previewView = null;
    }

    @Override
    public boolean openFrontFacingCamera(double x, double y, double width, double height, double borderWidth,
                                         double borderRound, String borderColor) {
        Activity activity = App.get().getCurAct();
        if (activity == null || width <= 0 || height <= 0) {
            return false;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Boolean> task = new FutureTask<>(() -> openFrontFacingCamera(x, y, width, height, borderWidth,
                    borderRound, borderColor));
            activity.runOnUiThread(task);
            try {
                return task.get();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        closeFrontFacingCamera();
        SurfaceView surfaceView = new SurfaceView(activity);
        frontCamera = open(POSITION_FRONT, surfaceView);
        if (frontCamera == null) {
            return false;
        }
        FrameLayout frame = new FrameLayout(activity);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius((float) borderRound);
        int color = Color.TRANSPARENT;
        try {
            color = Color.parseColor(borderColor);
        } catch (IllegalArgumentException e) {
            // 颜色无效时没有边框颜色
        }
        border.setColor(color);
        frame.setBackground(border);
        int padding = (int) Math.round(borderWidth);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.round(width), (int) Math.round(height));
        params.leftMargin = (int) Math.round(x);
        params.topMargin = (int) Math.round(y);
        frontView = frame;
        activity.runOnUiThread(() -> {
            // 小窗在游戏画面之上
            surfaceView.setZOrderMediaOverlay(true);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(frame, params);
        });
        return true;
    }

    @Override
    public void closeFrontFacingCamera() {
        if (frontCamera != null) {
            frontCamera.release();
            frontCamera = null;
        }
        View view = frontView;
        frontView = null;
        if (view != null) {
            view.post(() -> remove(view));
        }
    }

    @Override
    public void takePickture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, taken) -> {
            saveToAlbum(data);
            try {
                taken.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 照片存入系统相册
     */
    private static void saveToAlbum(byte[] jpeg) {
        if (jpeg == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = BBHelper.getAppContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (OutputStream out = BBHelper.getAppContext().getContentResolver().openOutputStream(uri)) {
                if (out != null) {
                    out.write(jpeg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
