/*
 * Pairs a title with a list position; the empty constructor leaves title null and position 0,
 * while the two-argument one sets both.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

public class MemberFloatTitleBean {
    private String title;
    private int listPosition;


    public MemberFloatTitleBean(){

    }
    public MemberFloatTitleBean(String title, int listPosition){
        this.title = title;
        this.listPosition = listPosition;
    }

    public int getListPosition() {
        return listPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
