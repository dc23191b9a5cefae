package com.jalnoren.cocos2dx;

/**
 * 对应Cocos2dx R.java中的资源
 */
public final class R {

    private R() {
    }

    public static final class string {

        /**
         * 应用的名称
         */
        public static final int app_name = 0x7F130085;

        private string() {
        }

    }
}
