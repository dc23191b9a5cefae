/*
 * Holds four path codes as plain strings, with a null-aware emptiness check and a shallow copy.
 * Every method other than the getters and setters first passes its call to PatchProxy with the
 * shared changeQuickRedirect field. When the proxy reports isSupported, the method returns the
 * proxied result and skips its own body. The entry is mutable, so callers that need a snapshot
 * before further setter calls should take clone().
 */
package com.ralbetec.android.analysis.sharjah.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <p>desc：页面路路径跟踪 sectionCode/pageCode/areaCode/navCode实体类</p>
 */
public class PagePathDataEntry implements Cloneable {
    /**
     * Static hook read by PatchProxy in toString, clone and isEmpty; the same pattern decides
     * whether each of those methods runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String sectionCode;
    private String pageCode;
    private String areaCode;
    private String navCode;

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getNavCode() {
        return navCode;
    }

    public void setNavCode(String navCode) {
        this.navCode = navCode;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PagePathDataEntry{" +
                "sectionCode='" + sectionCode + '\'' +
                ", pageCode='" + pageCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", navCode='" + navCode + '\'' +
                '}';
    }

    /**
     * 使用父类 Object 的 clone() 拷贝，所以需要 实现Cloneable 接口
     * @return PagePathDataEntry，拷贝失败时为 null
     */
    @Override
    public Object clone()  {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()",
                new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PagePathDataEntry object = null;
        try {
            // Object.clone copies the four field references, so the copy shares the same String
            // objects; String is immutable, so later setter calls on either entry do not affect
            // the other. Because the class implements Cloneable the catch is not expected to run,
            // but if it does the method returns null.
            object =(PagePathDataEntry)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 是否为空  四个参数是否都无效
     */
    public boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isEmpty()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty counts both null and "" as empty, so a single non-empty code makes the
        // result false; for example only navCode = "x" gives false.
        return TextUtils.isEmpty(sectionCode) && TextUtils.isEmpty(pageCode) && TextUtils.isEmpty(areaCode) && TextUtils.isEmpty(navCode);
    }

}
