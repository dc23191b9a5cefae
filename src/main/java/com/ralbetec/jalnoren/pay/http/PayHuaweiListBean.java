package com.ralbetec.jalnoren.pay.http;

import com.ralbetec.jalnoren.pay.PriceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地记录的华为订单（商品 id -> 价格类型），用于补单
 */
public class PayHuaweiListBean {

    public static class PayHuaweiBean {
        private PriceType priceType;
        private String productId;

        public PayHuaweiBean(PriceType priceType, String productId) {
            this.priceType = priceType;
            this.productId = productId;
        }

        public PriceType getPriceType() {
            return priceType;
        }

        public String getProductId() {
            return productId;
        }
    }

    private Map<String, PayHuaweiBean> map = new HashMap<>();

    public Map<String, PayHuaweiBean> getMap() {
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }
}
