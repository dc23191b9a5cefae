package com.ralbetec.jalnoren.baseservice.business;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dialog_bg = 2131362146;
        public static final int dialog_close = 2131362148;
        public static final int dialog_content = 2131362149;
        public static final int dialog_rl_close = 2131362150;
        public static final int iv_close = 2131362449;
        public static final int iv_img = 2131362464;
        public static final int iv_img2 = 2131362465;
        public static final int root = 2131363057;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_qrcode = 2131558598;
        public static final int dialog_recommend_ad = 2131558599;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int iv_qrcode_close = 2131689624;
        public static final int iv_recommend_ad_close = 2131689625;
        public static final int iv_recommend_ad_default = 2131689626;

        private mipmap() {
        }
    }

    public static final class color {
        public static final int white = 2131100257;

        private color() {
        }
    }
}
