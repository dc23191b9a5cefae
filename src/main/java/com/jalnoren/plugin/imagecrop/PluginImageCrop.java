package com.jalnoren.plugin.imagecrop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IImageCrop;
import com.ralbetec.jalnoren.base.BBHelper;

import java.io.File;

/**
 * 图片剪切插件：用系统剪切页面把图片剪成 outputX x outputY，剪好的图片写回原路径
 */
public class PluginImageCrop extends AppModule<IImageCrop> implements IImageCrop {
    static final int REQUEST_CROP = 8601;
    static final String ACTION_CROP = "com.android.camera.action.CROP";

    /**
     * 正在剪切的图片与剪切页面的输出文件
     */
    private File cropping;
    private File output;

    public PluginImageCrop(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "ImageCrop";
    }

    @Override
    public String desc() {
        return "图片剪切";
    }

    @Override
    public IImageCrop getModuleImpl() {
        return this;
    }

    @Override
    public void crop(String cropPath, int outputX, int outputY) {
        Activity activity = App.get().getCurAct();
        File source = cropPath == null ? null : new File(cropPath);
        if (activity == null || source == null || !source.isFile() || outputX <= 0 || outputY <= 0) {
            return;
        }
        Context context = BBHelper.getAppContext();
        File dir = new File(context.getCacheDir(), "imagecrop");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File target = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            String authority = context.getPackageName() + ".imagecrop.fileprovider";
            Uri in = FileProvider.getUriForFile(context, authority, source);
            Uri out = FileProvider.getUriForFile(context, authority, target);
            Intent intent = new Intent(ACTION_CROP);
            intent.setDataAndType(in, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", outputX);
            intent.putExtra("aspectY", outputY);
            intent.putExtra("outputX", outputX);
            intent.putExtra("outputY", outputY);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, out);
            intent.setClipData(ClipData.newRawUri("output", out));
            intent.putExtra("outputFormat", "JPEG");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cropping = source;
            output = target;
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            // 图片不在可共享的目录，或设备没有剪切页面
            e.printStackTrace();
            cropping = null;
            output = null;
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode != REQUEST_CROP) {
            return;
        }
        File source = cropping;
        File result = output;
        cropping = null;
        output = null;
        if (source == null || result == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && result.length() > 0) {
            // 剪好的图片替换原图
            if (!result.renameTo(source)) {
                result.delete();
            }
        } else {
            result.delete();
        }
    }
}
