package com.ralbetec.jalnoren.base.sp;

/**
 * 公共键值存储
 */
public class CommonSpUtil extends BaseSpUtil {

    private static final CommonSpUtil INSTANCE = new CommonSpUtil();

    public static CommonSpUtil get() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return "common_sp";
    }
}
