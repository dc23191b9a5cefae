/*
 * Models one purchasable goods item as parsed from JSON, with Gson @SerializedName mapping the
 * keys product_id, corner_desc, original_price and is_exemption onto camel-case fields. Besides
 * the server data it holds a locally set free flag and a nested free-configuration object. Prices
 * are kept as strings, and the type, default and recommend flags are ints whose meanings are given
 * in the field notes. The class does no checking or conversion, so callers must interpret these
 * codes themselves.
 */
package com.jalnoren.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkuDetailBean {
    private int goodsId;//商品ID
    /**
     * Gson reads and writes this field under the key product_id rather than the field name.
     */
    @SerializedName("product_id")
    private String productId;
    private int goodsType;//商品类型，0包月类型，1游戏包类型，2主题类型，3主题试用类型，4枚币指类型，5折扣券类型，6单个游戏类型
    private GoodsFreeConfigBean goodsFreeConfig;//免费配置，按日期免费，指定用户免费
    private String goodsName;
    @SerializedName("corner_desc")
    private String cornerDesc;//角标信息
    private String price;//实际支付金额
    @SerializedName("original_price")
    private String originalPrice;//划线价格
    private String desc;
    private int isDefault;//是否默认选中，1、默认选中；0、不选中
    private int isRecommend;//是否推荐商品，0、不推荐；1、推荐商品

    /**
     * Filled from the JSON key is_exemption and read through isLimitFree(); it is separate from
     * the local flag below.
     */
    @SerializedName("is_exemption")
    private boolean isLimitFree;
    private boolean localIsLimitfree = false;

    /**
     * 付费配置
     */
    private List<String> equityInAppProductIDList;

    /**
     * 权益引用配置
     */
    private List<String> moduleIDList;

    /**
     * 用户群组（1、一般用户；2、月包用户）注释（目前不起作用）
     * eg:配置商品用户群组为1；且用户群组为一般用户，则可购买此商品（若是代金券商品，需要无其他代金券激活，且折扣券无配置用户群）
     * 配置商品用户群组为1；且用户群组为月包用户，则不可购买此商品（若是代金券商品，不关注此字段值）
     * 配置商品用户群组为2；且用户群组为月包用户，则可购买此商品（若是代金券商品，需要无其他代金券激活，且折扣券无配置用户群）
     * 配置商品用户群组为2，且用户群组为一般用户，则不可购买此商品（若是代金券商品，不关注此字段值）
     */
    private String userType;
    /**
     * Has no stated meaning beyond its name, and stays 0 when the key is missing from the JSON.
     */
    private int sortIndex;

    public String getCornerDesc() {
        return cornerDesc;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getEquityInAppProductIDList() {
        return equityInAppProductIDList;
    }

    public GoodsFreeConfigBean getGoodsFreeConfig() {
        return goodsFreeConfig;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public List<String> getModuleIDList() {
        return moduleIDList;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the server's is_exemption value, not the locally set flag.
     */
    public boolean isLimitFree() {
        return isLimitFree;
    }

    /**
     * Returns the local flag, which is independent of isLimitFree().
     */
    public boolean isLocalIsLimitfree() {
        return localIsLimitfree;
    }

    public void setCornerDesc(String cornerDesc) {
        this.cornerDesc = cornerDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEquityInAppProductIDList(List<String> equityInAppProductIDList) {
        this.equityInAppProductIDList = equityInAppProductIDList;
    }

    public void setGoodsFreeConfig(GoodsFreeConfigBean goodsFreeConfig) {
        this.goodsFreeConfig = goodsFreeConfig;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setLimitFree(boolean limitFree) {
        isLimitFree = limitFree;
    }

    public void setLocalIsLimitfree(boolean localIsLimitfree) {
        this.localIsLimitfree = localIsLimitfree;
    }

    public void setModuleIDList(List<String> moduleIDList) {
        this.moduleIDList = moduleIDList;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }



    /**
     * 商品本地倒计时免费配置
     */
    public static class GoodsFreeConfigBean {
        private int freeType;//免费类型，1本地倒计时间免费，2本地指定用户免费，3指定用户免费
        /**
         * Read from the JSON key freeConfigValue; the string stays in its raw joined format and
         * nothing here splits or parses it.
         */
        @SerializedName("freeConfigValue")
        private String freeConfig;//免费值，格式：0 日期区间 1 类型格式化数据， yyyy-MM-dd-yyyy-MM-dd eg：2018-09-10-2018-09-20；
        //         1 本地指定用户免费 内容隔 - 连接 1 会员, 2 月包，3 非会员，4自有用户，5非自有用户）eg:1-2-3-4-5
        private long startDate;
        /**
         * startDate and endDate are plain longs with no unit stated here, and no code in this
         * class derives them from freeConfig.
         */
        private long endDate;
        private int userTag;//用户标签，当免费类型为1本地指定用户免费时有值，1会员、2月包、3非会员  （暂无限免 结构内容，一律当作免费处理）

        public long getEndDate() {
            return endDate;
        }

        public String getFreeConfig() {
            return freeConfig;
        }

        public int getFreeType() {
            return freeType;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getUserTag() {
            return userTag;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setFreeConfig(String freeConfig) {
            this.freeConfig = freeConfig;
        }

        public void setFreeType(int freeType) {
            this.freeType = freeType;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setUserTag(int userTag) {
            this.userTag = userTag;
        }
    }

}
