package com.ralbetec.jalnoren.pay.http.util;

import android.content.Context;

import com.ralbetec.jalnoren.pay.http.internal.BBPayHttp;

/**
 * 矩阵（多产品统一收银）地址判断
 */
public class MatrixUtil {

    /**
     * 不走矩阵地址：配置不是矩阵产品，或是联运渠道（其商店自有计费，套餐与渠道按渠道取）
     */
    public static boolean isNotMatrixUrl(Context context, boolean isMatrix, String channel) {
        return !isMatrix || BBPayHttp.isHuawei(channel) || BBPayHttp.isOppo(channel) || BBPayHttp.isXiaomi(channel)
                || BBPayHttp.isHonor(channel) || BBPayHttp.isLenovo(channel);
    }
}
