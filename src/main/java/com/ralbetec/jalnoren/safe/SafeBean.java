package com.ralbetec.jalnoren.safe;

/**
 * 上报的安全检测结果，共 14 项，由上报方序列化为 JSON
 */
public class SafeBean {

    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final Object sixth;
    private final Object seventh;
    private final Object eighth;
    private final Object ninth;
    private final Object tenth;
    private final Object eleventh;
    private final Object twelfth;
    private final Object thirteenth;
    private final Object fourteenth;

    public SafeBean(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
                    Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth,
                    Object thirteenth, Object fourteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }

    /**
     * 基站信息，由上报方填写
     */
    public static class Cell {
    }
}
