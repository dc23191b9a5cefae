/*
 * Holds one answer option: whether it is the right one, a position index, a drawable identifier
 * string and a path, all kept in plain mutable fields with no checks.
 */
package com.ralbetec.jalnoren.verify.base.data.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class Answer {
    public static ChangeQuickRedirect changeQuickRedirect ;
    private String drawableId;//drawable
    private int index;
    private boolean isRight;

    private String mPath;

    /**
     * Only isRight is set here; index starts at 0, and drawableId and mPath stay null until their
     * setters run.
     */
    public Answer(boolean isRight) {
        this.isRight = isRight;
    }

    public String getDrawableId() {
        return drawableId;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return mPath;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setDrawableId(String drawableId) {
        this.drawableId = drawableId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setRight(boolean right) {
        isRight = right;
    }
}
