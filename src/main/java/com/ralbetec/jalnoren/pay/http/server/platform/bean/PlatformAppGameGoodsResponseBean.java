package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用内商品列表（按应用查询）的返回
 */
public class PlatformAppGameGoodsResponseBean extends PlatformBaseResponseBean {

    public static class GoodsBean {
        @SerializedName("goodsID")
        public int goodsID;
        @SerializedName("goodsName")
        public String goodsName;
        @SerializedName("price")
        public float price;
        @SerializedName("inAppProductID")
        public String inAppProductID;
    }

    @SerializedName("data")
    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }
}
