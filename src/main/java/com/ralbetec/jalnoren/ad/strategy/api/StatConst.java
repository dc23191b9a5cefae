/*
 * Defines fixed string labels for the reasons an ad failed to show, with a lookup from a label
 * back to its constant.
 */
package com.ralbetec.jalnoren.ad.strategy.api;

public class StatConst {
    public enum ShowFailReason {
        LIMITED("Limited"), // 限量
        NOT_FILLED("NotFilled"),
        NO_NET("NoNet"),
        IS_VIP("IsVip"),
        OTHER_CALLER_FAULT("OtherCallerFault"),
        OTHER_ADVERTISER_FAULT("OtherAdvertiserFault"),
        UNKNOWN("Unknown"); // 其他原因

        private final String reason;

        ShowFailReason(String str) {
            reason = str;
        }

        /**
         * This overloads Object.equals rather than overriding it. It compares only the label with
         * str, so a null str gives false.
         */
        public boolean equals(String str){
            return this.reason.equals(str);
        }

        @Override
        public String toString() {
            return reason;
        }
    }

    /**
     * Scans by exact, case-sensitive label: "NoNet" gives NO_NET, while "nonet" or null gives
     * null, not UNKNOWN.
     */
    public static ShowFailReason showFailReasonFromString(String str) {
        for (ShowFailReason failReason : ShowFailReason.values()) {
            if (failReason.reason.equals(str)) {
                return failReason;
            }
        }
        return null;
    }
}
