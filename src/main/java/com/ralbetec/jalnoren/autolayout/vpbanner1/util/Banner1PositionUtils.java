package com.ralbetec.jalnoren.autolayout.vpbanner1.util;

/**
 * Maps a pager position to a data position.
 */
public class Banner1PositionUtils {

    /**
     * An infinite banner repeats its data, so its pager position wraps around the real count; a
     * finite banner shows each item once and its positions are the data positions.
     */
    public static int getRealPosition(boolean isInfiniteLoop, int position, int realCount) {
        if (!isInfiniteLoop || realCount <= 0) {
            return position;
        }
        return position % realCount;
    }
}
