/*
 * Holds one record of recommendation statistics that Gson maps to and from JSON under capitalized
 * keys. It has identifying fields, numeric counters, and three nested count groups for after-click
 * actions, downloads and installs. Counter getters read an unset (null) value as 0. Most counter
 * setters ignore null and zero, so a counter that never gets a nonzero value stays null, and
 * Gson's default settings leave it out of the JSON. merge adds another record's counters into this
 * one in place and sets a nested group to null when neither side has any nonzero count in it.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

public class StatsBean {
    @SerializedName("Key")
    private String key;
    @SerializedName("AreaCode")
    private String areaCode;
    @SerializedName("PackageName")
    private String packageName;
    @SerializedName("MaterialID")
    private Integer materialID;
    @SerializedName("RecommendID")
    private Integer recommendID;
    @SerializedName("AppID")
    private Integer appID;
    @SerializedName("AlgorithmID")
    private Integer algorithmID;
    @SerializedName("ImageType")
    private Integer imageType;
    @SerializedName("Tag")
    private Integer tag;
    @SerializedName("View")
    private Integer view;
    @SerializedName("Click")
    private Integer click;
    @SerializedName("AfterClick")
    private AfterClick afterClick = new AfterClick();
    @SerializedName("Launch")
    private Integer launch;
    @SerializedName("Download")
    private DownloadBean download = new DownloadBean();
    @SerializedName("Install")
    private InstallBean install = new InstallBean();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Integer getMaterialID() {
        // An absent ID reads as 0, so callers cannot tell an unset ID from an explicit 0.
        if (materialID == null) {
            return 0;
        }
        return materialID;
    }

    public void setMaterialID(Integer materialID) {
        // A null argument leaves the existing ID in place rather than clearing it. Zero is stored
        // here, unlike in the counter setters further down.
        if (materialID == null) {
            return;
        }
        this.materialID = materialID;
    }

    public Integer getRecommendID() {
        if (recommendID == null) {
            return 0;
        }
        return recommendID;
    }

    public void setRecommendID(Integer recommendID) {
        if (recommendID == null) {
            return;
        }
        this.recommendID = recommendID;
    }

    public Integer getAppID() {
        if (appID == null) {
            return 0;
        }
        return appID;
    }

    public void setAppID(Integer appID) {
        // Unlike the other ID setters, this one stores null, which getAppID then reads back as 0.
        this.appID = appID;
    }

    public Integer getAlgorithmID() {
        if (algorithmID == null) {
            return 0;
        }
        return algorithmID;
    }

    public void setAlgorithmID(Integer algorithmID) {
        if (algorithmID == null) {
            return;
        }
        this.algorithmID = algorithmID;
    }

    public Integer getImageType() {
        if (imageType == null) {
            return 0;
        }
        return imageType;
    }

    public void setImageType(Integer imageType) {
        // Zero is treated like null and ignored, so once an image type is set, this setter cannot
        // return it to unset.
        if (imageType == null || imageType == 0) {
            return;
        }
        this.imageType = imageType;
    }

    public Integer getTag() {
        if (tag == null) {
            return 0;
        }
        return tag;
    }

    public void setTag(Integer tag) {
        if (tag == null) {
            return;
        }
        this.tag = tag;
    }

    public Integer getView() {
        if (view == null) {
            return 0;
        }
        return view;
    }

    public void setView(Integer view) {
        // Zero and null both leave the field as it was. This is what keeps a counter null when
        // merge computes 0 + 0, so the View key stays out of the JSON.
        if (view == null || view == 0) {
            return;
        }
        this.view = view;
    }

    public Integer getClick() {
        if (click == null) {
            return 0;
        }
        return click;
    }

    public void setClick(Integer click) {
        if (click == null || click == 0) {
            return;
        }
        this.click = click;
    }

    public AfterClick getAfterClick() {
        // This can return null after merge found no after-click counts on either side.
        return afterClick;
    }

    public void setAfterClick(AfterClick afterClick) {
        // Accepts null, which getAfterClick then returns and which mergeAfterClick handles by
        // starting a new group.
        this.afterClick = afterClick;
    }

    public Integer getLaunch() {
        if (launch == null) {
            return 0;
        }
        return launch;
    }

    public void setLaunch(Integer launch) {
        if (launch == null || launch == 0) {
            return;
        }
        this.launch = launch;
    }

    public DownloadBean getDownload() {
        return download;
    }

    public void setDownload(DownloadBean download) {
        this.download = download;
    }

    public InstallBean getInstall() {
        return install;
    }

    public void setInstall(InstallBean install) {
        this.install = install;
    }

    /**
     * Counts of follow-up actions after a click. Each getter maps null to 0 and each setter
     * ignores null and zero, the same rule the top-level counters use.
     */
    public static class AfterClick {
        @SerializedName("Cancel")
        private Integer cancel;
        @SerializedName("Download")
        private Integer download;
        @SerializedName("Install")
        private Integer install;
        @SerializedName("Launch")
        private Integer launch;
        @SerializedName("Market")
        private Integer market;

        public Integer getCancel() {
            if (cancel == null) {
                return 0;
            }
            return cancel;
        }

        public void setCancel(Integer cancel) {
            if (cancel == null || cancel == 0) {
                return;
            }
            this.cancel = cancel;
        }

        public Integer getDownload() {
            if (download == null) {
                return 0;
            }
            return download;
        }

        public void setDownload(Integer download) {
            if (download == null || download == 0) {
                return;
            }
            this.download = download;
        }

        public Integer getInstall() {
            if (install == null) {
                return 0;
            }
            return install;
        }

        public void setInstall(Integer install) {
            if (install == null || install == 0) {
                return;
            }
            this.install = install;
        }

        public Integer getLaunch() {
            if (launch == null) {
                return 0;
            }
            return launch;
        }

        public void setLaunch(Integer launch) {
            if (launch == null || launch == 0) {
                return;
            }
            this.launch = launch;
        }

        public Integer getMarket() {
            if (market == null) {
                return 0;
            }
            return market;
        }

        public void setMarket(Integer market) {
            if (market == null || market == 0) {
                return;
            }
            this.market = market;
        }
    }

    /**
     * Success and fail counts for downloads. They follow the same rule: null reads as zero, and
     * writes of null or zero are ignored.
     */
    public static class DownloadBean {
        @SerializedName("Fail")
        private Integer fail;
        @SerializedName("Success")
        private Integer success;

        public Integer getFail() {
            if (fail == null) {
                return 0;
            }
            return fail;
        }

        public void setFail(Integer fail) {
            if (fail == null || fail == 0) {
                return;
            }
            this.fail = fail;
        }

        public Integer getSuccess() {
            if (success == null) {
                return 0;
            }
            return success;
        }

        public void setSuccess(Integer success) {
            if (success == null || success == 0) {
                return;
            }
            this.success = success;
        }
    }

    /**
     * Success and fail counts for installs, following the same null-as-zero read and
     * null-or-zero-ignored write rule as DownloadBean.
     */
    public static class InstallBean {
        @SerializedName("Fail")
        private Integer fail;
        @SerializedName("Success")
        private Integer success;
        public Integer getFail() {
            if (fail == null) {
                return 0;
            }
            return fail;
        }

        public void setFail(Integer fail) {
            if (fail == null || fail == 0) {
                return;
            }
            this.fail = fail;
        }

        public Integer getSuccess() {
            if (success == null) {
                return 0;
            }
            return success;
        }

        public void setSuccess(Integer success) {
            if (success == null || success == 0) {
                return;
            }
            this.success = success;
        }
    }

    /**
     * Adds the other record's view, click and launch counts and its three nested groups into this
     * record. Key, area code, package name, the IDs, image type and tag stay unchanged. For
     * example, view 3 merged with view 2 gives 5, while 0 merged with 0 calls setView(0), which is
     * ignored, so View stays null.
     */
    public void merge(StatsBean statsBean) {
        // A null argument leaves this record unchanged.
        if (statsBean == null) {
            return;
        }
        setView(getView() + statsBean.getView());
        setClick(getClick() + statsBean.getClick());
        mergeAfterClick(statsBean);
        mergeDownload(statsBean);
        mergeInstall(statsBean);
        setLaunch(getLaunch() + statsBean.getLaunch());
    }

    // Sums the after-click counters; the section is dropped when no counter is set.
    private void mergeAfterClick(StatsBean statsBean) {
        // Works on this record's own group object, so the sums are written into it in place. A new
        // group is used only when an earlier merge left this one null.
        AfterClick afterClick = getAfterClick();
        if (afterClick == null) {
            afterClick = new AfterClick();
        }

        boolean hasChild = false;

        // Each counter is summed only when at least one side has it nonzero, and a null group on
        // the other side counts as 0. For example, own download null (read as 0) with other 4
        // gives setDownload(4), and own 2 with no other group gives 2.
        if (afterClick.getDownload() != 0 || (statsBean.getAfterClick() != null && statsBean.getAfterClick().getDownload() != 0)) {
            hasChild = true;
            afterClick.setDownload(afterClick.getDownload() + (statsBean.getAfterClick() != null ? statsBean.getAfterClick().getDownload() : 0));
        }
        if (afterClick.getInstall() != 0 || (statsBean.getAfterClick() != null && statsBean.getAfterClick().getInstall() != 0)) {
            hasChild = true;
            afterClick.setInstall(afterClick.getInstall() + (statsBean.getAfterClick() != null ? statsBean.getAfterClick().getInstall() : 0));
        }
        if (afterClick.getLaunch() != 0 || (statsBean.getAfterClick() != null && statsBean.getAfterClick().getLaunch() != 0)) {
            hasChild = true;
            afterClick.setLaunch(afterClick.getLaunch() + (statsBean.getAfterClick() != null ? statsBean.getAfterClick().getLaunch() : 0));
        }
        if (afterClick.getMarket() != 0 || (statsBean.getAfterClick() != null && statsBean.getAfterClick().getMarket() != 0)) {
            hasChild = true;
            afterClick.setMarket(afterClick.getMarket() + (statsBean.getAfterClick() != null ? statsBean.getAfterClick().getMarket() : 0));
        }
        if (afterClick.getCancel() != 0 || (statsBean.getAfterClick() != null && statsBean.getAfterClick().getCancel() != 0)) {
            hasChild = true;
            afterClick.setCancel(afterClick.getCancel() + (statsBean.getAfterClick() != null ? statsBean.getAfterClick().getCancel() : 0));
        }

        // Storing null rather than an empty group lets Gson leave the AfterClick key out entirely.
        if (hasChild) {
            setAfterClick(afterClick);
        } else {
            setAfterClick(null);
        }
    }

    // Sums the download counters; the section is dropped when no counter is set.
    private void mergeDownload(StatsBean statsBean) {
        // As with the after-click group, the existing object is updated in place and is replaced
        // only when null.
        DownloadBean download = getDownload();
        if (download == null) {
            download = new DownloadBean();
        }

        boolean hasChild = false;
        // For example, own success 5 with other success 1 stores 6. If both fail counts are null,
        // the fail branch is skipped and fail stays null.
        if (download.getSuccess() != 0 || (statsBean.getDownload() != null && statsBean.getDownload().getSuccess() != 0)) {
            hasChild = true;
            download.setSuccess(download.getSuccess() + (statsBean.getDownload() != null ? statsBean.getDownload().getSuccess() : 0));
        }

        if (download.getFail() != 0 || (statsBean.getDownload() != null && statsBean.getDownload().getFail() != 0)) {
            hasChild = true;
            download.setFail(download.getFail() + (statsBean.getDownload() != null ? statsBean.getDownload().getFail() : 0));
        }

        if (hasChild) {
            setDownload(download);
        } else {
            setDownload(null);
        }
    }

    // Sums the install counters; the section is dropped when no counter is set.
    private void mergeInstall(StatsBean statsBean) {
        // The existing install group is reused and changed in place. A null group left by an
        // earlier merge is replaced with a new empty one.
        InstallBean install = getInstall();
        if (install == null) {
            install = new InstallBean();
        }

        boolean hasChild = false;
        // The section is kept only when either side has a nonzero success or fail count.
        if (install.getSuccess() != 0 || (statsBean.getInstall() != null && statsBean.getInstall().getSuccess() != 0)) {
            hasChild = true;
            install.setSuccess(install.getSuccess() + (statsBean.getInstall() != null ? statsBean.getInstall().getSuccess() : 0));
        }

        if (install.getFail() != 0 || (statsBean.getInstall() != null && statsBean.getInstall().getFail() != 0)) {
            hasChild = true;
            install.setFail(install.getFail() + (statsBean.getInstall() != null ? statsBean.getInstall().getFail() : 0));
        }

        if (hasChild) {
            setInstall(install);
        } else {
            setInstall(null);
        }
    }
}
