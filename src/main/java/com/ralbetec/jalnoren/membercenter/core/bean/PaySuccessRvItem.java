/*
 * Holds a description and a list of WeMediaBean entries for one item, with a check for the
 * one-entry case.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessRvItem {
    private String description;
    private List<WeMediaBean> weMediaBeanList;

    public String getDescription() {
        return description;
    }

    public List<WeMediaBean> getWeMediaBeanList() {
        return weMediaBeanList;
    }

    /**
     * True only for a non-null list with exactly one element; a null or empty list gives false.
     */
    public boolean isSingleApp(){
        return weMediaBeanList!=null && weMediaBeanList.size() == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replaces any existing list with a new one-element list, so isSingleApp is true afterwards,
     * even when the bean passed in is null.
     */
    public void setWeMediaBeanList(WeMediaBean weMediaBean) {
        this.weMediaBeanList = new ArrayList<>();
        this.weMediaBeanList.add(weMediaBean);
    }
    public void setWeMediaBeanList(List<WeMediaBean> weMediaBeanList) {
        this.weMediaBeanList = weMediaBeanList;
    }
}
