package com.ralbetec.jalnoren.ad.core;

/**
 * Switches the app sets once before the ad init, read by the ad views and the network adapters.
 */
public class ExtraConfig {
    public static class Interstitial {
        /**
         * No margin around an interstitial (set when the screen is vertical).
         */
        public static boolean disableInterstitialMargin;
    }

    public static class Own {
        /**
         * No blurred copy of the picture behind an own ad's picture.
         */
        public static boolean disableBlurImageBackgroud;
    }

    public static class Native {
        /**
         * Trim and shorten the title and description texts of native ads.
         */
        public static boolean enableFormatText;
    }

    public static class Csj {
        public static boolean enableMultiProcess;
    }

    public static class Honor {
        public static boolean enableMultiProcess;
    }
}
