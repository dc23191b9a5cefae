package com.ralbetec.jalnoren.core.image.strategy;

/**
 * 图片加载配置：占位图、失败图、解码类型、裁剪方式、内存缓存及目标尺寸
 */
public class ImageLoadConfig {

    /**
     * 按 centerCrop 裁剪
     */
    public static final int CROP_CENTER_CROP = 0;
    /**
     * 按 fitCenter 缩放
     */
    public static final int CROP_FIT_CENTER = 1;
    /**
     * 不做裁剪
     */
    public static final int CROP_NONE = -1;

    private Integer placeHolderResId;
    private Integer errorResId;
    private boolean asBitmap;
    private boolean asGif;
    private int cropType = CROP_NONE;
    private boolean skipMemoryCache;
    private OverrideSize size;

    private ImageLoadConfig(Builder builder) {
        placeHolderResId = builder.placeHolderResId;
        errorResId = builder.errorResId;
        asBitmap = builder.asBitmap;
        asGif = builder.asGif;
        cropType = builder.cropType;
        skipMemoryCache = builder.skipMemoryCache;
        size = builder.size;
    }

    /**
     * @return 占位图资源，未设置为 null
     */
    public Integer getPlaceHolderResId() {
        return placeHolderResId;
    }

    /**
     * @return 失败图资源，未设置为 null
     */
    public Integer getErrorResId() {
        return errorResId;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public int getCropType() {
        return cropType;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public OverrideSize getSize() {
        return size;
    }

    /**
     * 图片加载的目标宽高（px）
     */
    public static class OverrideSize {
        private final int width;
        private final int height;

        public OverrideSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Builder {
        private Integer placeHolderResId;
        private Integer errorResId;
        private boolean asBitmap;
        private boolean asGif;
        private int cropType = CROP_NONE;
        private boolean skipMemoryCache;
        private OverrideSize size;

        public Builder setPlaceHolderResId(Integer placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder setErrorResId(Integer errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /**
         * 按静态图加载，GIF 只取第一帧
         */
        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        /**
         * 按 GIF 动图加载
         */
        public Builder setAsGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        /**
         * @param cropType {@link #CROP_CENTER_CROP} 或 {@link #CROP_FIT_CENTER}
         */
        public Builder setCropType(int cropType) {
            this.cropType = cropType;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        public Builder setSize(OverrideSize size) {
            this.size = size;
            return this;
        }

        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
