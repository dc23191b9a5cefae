package com.ralbetec.jalnoren.membercenter.core.bean;

/**
 * A configured title and content text of the member centre (config matrix_VIP_Purchase_Information).
 */
public class MemberCenterTextBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
