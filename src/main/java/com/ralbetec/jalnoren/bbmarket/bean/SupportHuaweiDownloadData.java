/*
 * Keeps the package-name list for the Huawei union download scheme and falls back to
 * Constants.HuaweiUnionPackageNameList when no list has been set.
 */
package com.ralbetec.jalnoren.bbmarket.bean;

import com.ralbetec.jalnoren.bbmarket.common.Constants;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

import java.util.Arrays;
import java.util.List;

public class SupportHuaweiDownloadData {

    /**
     * 当前配置的华为应用商店统一方案支持的包名列表，未配置时使用默认列表
     */
    private List<String> curList;

    public void setCurList(List<String> huaweiUnionPackageNameList) {
        curList = huaweiUnionPackageNameList;
        LogUtil2.logMessage("d", "市场", "获取到的配置信息是:" + curList);
    }

    public List<String> getCurList() {
        // Passing null to setCurList brings the default back on the next read.
        if (curList == null) {
            curList = Arrays.asList(Constants.HuaweiUnionPackageNameList);
        }
        return curList;
    }
}
