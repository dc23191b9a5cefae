/*
 * Holds one URL pattern and a comparison mode set by the static factories, then tests a URL
 * against it by exact match, substring or prefix.
 */
package com.ralbetec.jalnoren.network.sampling;

public class BlackUrlBean {
    private String urlParam;
    private int compareMethod;

    private static final int METHOD_EQUAL = 1;
    private static final int METHOD_CONTAIN = 2;
    private static final int METHOD_START_WITH = 3;

    private BlackUrlBean() {
    }

    public static BlackUrlBean equal(String urlParam) {
        return build(urlParam, METHOD_EQUAL);
    }

    public static BlackUrlBean contains(String urlParam) {
        return build(urlParam, METHOD_CONTAIN);
    }

    public static BlackUrlBean startWith(String urlParam) {
        return build(urlParam, METHOD_START_WITH);
    }

    /**
     * The mode is any int with no check, so callers outside the three factories can build a bean
     * whose isMatch always returns false.
     */
    public static BlackUrlBean build(String urlParam, int compareMethod) {
        BlackUrlBean blackUrlBean = new BlackUrlBean();
        blackUrlBean.urlParam = urlParam;
        blackUrlBean.compareMethod = compareMethod;
        return blackUrlBean;
    }

    /**
     * The url argument is the receiver of each comparison, so a null url throws
     * NullPointerException whenever the mode is 1, 2 or 3.
     */
    public boolean isMatch(String url) {
        if (compareMethod == METHOD_EQUAL) {
            return url.equals(urlParam);
        } else if (compareMethod == METHOD_CONTAIN) {
            return url.contains(urlParam);
        } else if (compareMethod == METHOD_START_WITH) {
            return url.startsWith(urlParam);
        }
        return false;
    }
}
