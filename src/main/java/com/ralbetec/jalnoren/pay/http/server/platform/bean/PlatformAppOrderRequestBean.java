/*
 * Request body for creating a payment order: Gson writes the goods ID, channel ID, phone and
 * native channel ID under the keys given in their annotations, and toString gives a form for logs.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressWarnings("SpellCheckingInspection")
public class PlatformAppOrderRequestBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("goods_id")
    private int goodsId;//系统商品ID

    /**
     * channel_id goes out as a JSON number and native_channel_id as a string. An unset channelID
     * is sent as 0, while an unset phone or nativeChannelID is left out under Gson's default null
     * handling.
     */
    @SerializedName("channel_id")
    private int channelID;//	支付渠道ID

    @SerializedName("phone")
    private String phone;    //手机号

    @SerializedName("native_channel_id")
    private String nativeChannelID;   //直连支付渠道ID

    private int childGoodsAmount;//商品的个数

    public int getChannelID() {
        return channelID;
    }

    public int getChildGoodsAmount() {
        return childGoodsAmount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getNativeChannelID() {
        return nativeChannelID;
    }

    public String getPhone() {
        return phone;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setChildGoodsAmount(int childGoodsAmount) {
        this.childGoodsAmount = childGoodsAmount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setNativeChannelID(String nativeChannelID) {
        this.nativeChannelID = nativeChannelID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // The patch proxy may supply the string; otherwise the fields are joined, with phone and
        // nativeChannelID in quotes.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "PlatformAppOrderRequestBean{" +
                "goodsId=" + goodsId +
                ", channelID=" + channelID +
                ", phone='" + phone + '\'' +
                ", nativeChannelID='" + nativeChannelID + '\'' +
                '}';
    }
}
