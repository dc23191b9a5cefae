package com.ralbetec.jalnoren.core.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ralbetec.jalnoren.core.image.base.BaseSvgGlideService;
import com.ralbetec.jalnoren.core.image.base.BaseWebpGlideService;
import com.ralbetec.jalnoren.core.image.listener.BitmapLoaderListener;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;

/**
 * 图片加载入口，经 Glide 加载网络、文件、assets 及资源图片
 * WebP 动图与 SVG 的解码服务由宿主设置，HuaweiGlideModule 在 Glide 初始化时注册其组件
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    private BaseWebpGlideService webpGlideService;

    private BaseSvgGlideService svgGlideService;

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public BaseWebpGlideService getWebpGlideService() {
        return webpGlideService;
    }

    public BaseSvgGlideService getSvgGlideService() {
        return svgGlideService;
    }

    public void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, null, null);
    }

    public void loadImage(ImageView imageView, String url, ImageLoadConfig config) {
        loadImage(imageView, url, config, null);
    }

    public void loadImage(ImageView imageView, String url, ImageLoadConfig config, ImageLoaderListener listener) {
        load(imageView, url, config, listener, false);
    }

    public void loadImage(ImageView imageView, int resId, ImageLoadConfig config) {
        load(imageView, resId, config, null, false);
    }

    public void loadGif(ImageView imageView, String url) {
        loadGif(imageView, url, null, null);
    }

    public void loadGif(ImageView imageView, String url, ImageLoadConfig config, ImageLoaderListener listener) {
        load(imageView, url, config, listener, true);
    }

    /**
     * WebP 动图由 Glide 注册的 WebP 解码组件处理，未注册时按静态图显示
     */
    public void loadWebp(ImageView imageView, String url) {
        loadWebp(imageView, url, null, null);
    }

    public void loadWebp(ImageView imageView, String url, ImageLoadConfig config, ImageLoaderListener listener) {
        load(imageView, url, config, listener, false);
    }

    /**
     * 加载为位图，结果在主线程回调
     */
    public void loadBitmap(Context context, String url, final BitmapLoaderListener listener) {
        if (context == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void load(ImageView imageView, Object model, ImageLoadConfig config, ImageLoaderListener listener, boolean gif) {
        if (imageView == null) {
            return;
        }
        boolean asGif = gif || (config != null && config.isAsGif());
        RequestBuilder<?> request;
        if (asGif) {
            request = Glide.with(imageView).asGif();
        } else if (config != null && config.isAsBitmap()) {
            request = Glide.with(imageView).asBitmap();
        } else {
            request = Glide.with(imageView).asDrawable();
        }
        request = request.load(model);
        if (config != null) {
            request = applyConfig(request, config);
        }
        if (listener != null) {
            request = addListener(request, listener);
        }
        request.into(imageView);
    }

    private RequestBuilder<?> applyConfig(RequestBuilder<?> request, ImageLoadConfig config) {
        Integer placeHolder = config.getPlaceHolderResId();
        if (placeHolder != null && placeHolder > 0) {
            request = request.placeholder(placeHolder);
        }
        Integer error = config.getErrorResId();
        if (error != null && error > 0) {
            request = request.error(error);
        }
        if (config.getCropType() == ImageLoadConfig.CROP_CENTER_CROP) {
            request = request.centerCrop();
        } else if (config.getCropType() == ImageLoadConfig.CROP_FIT_CENTER) {
            request = request.fitCenter();
        }
        ImageLoadConfig.OverrideSize size = config.getSize();
        if (size != null) {
            request = request.override(size.getWidth(), size.getHeight());
        }
        return request.skipMemoryCache(config.isSkipMemoryCache());
    }

    private <T> RequestBuilder<T> addListener(RequestBuilder<T> request, final ImageLoaderListener listener) {
        return request.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                listener.onError();
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess();
                return false;
            }
        });
    }
}
