/*
 * Supplies question data through default methods, so getNumberArray is the only method an
 * implementer must write. getResultArray turns two operands into eight choices: their product,
 * their sum and six distinct nearby decoys. getTitleBean picks title resources by type and by the
 * VerifyConfig traffic flag.
 */
package com.ralbetec.jalnoren.verify.base.data.repository;

import com.ralbetec.jalnoren.verify.base.data.bean.VerifyDataBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleStringBean;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;

import java.util.ArrayList;

public interface VerifyDataSource {
    /**
     * Returns a fresh bean: the indices and rightNumber are 0, and answerList and text are null.
     */
    default VerifyDataBean getData() {
        return new VerifyDataBean();
    }


    /**
     * Needs at least two entries in numberArray. The product gets a random slot from 0 to 5. The
     * sum draws 0 to 4 and moves up by one when it reaches the product's slot, so the two slots
     * always differ. Example: {3,4} gives product 12 and sum 7; with beiIndex 2 and a draw of 2,
     * heIndex becomes 3.
     */
    default int[] getResultArray(int[] numberArray) {
        int[] retArray = new int[8];
        int bei = numberArray[0] * numberArray[1];
        int beiIndex = (int) (Math.random() * 6);

        int he = numberArray[0] + numberArray[1];
        int heIndex = (int) (Math.random() * 5);

        if (heIndex >= beiIndex) {
            heIndex += 1;
        }
        // Decoys are the product ±10, clamped to 1–99, minus the product and the sum; for product
        // 12 that is 2–22 without 7 and 12, which leaves 19 values.
        ArrayList<Integer> list = new ArrayList<>();
        int minR = bei - 10;
        int maxR = bei + 10;

        if (minR < 1) {
            minR = 1;
        }
        if (maxR > 99) {
            maxR = 99;
        }

        for (int i = minR; i <= maxR; i++) {
            if (i != bei && i != he) {
                list.add(i);
            }
        }

        for (int i = 0; i < 8; i++) {
            if (beiIndex==i) {
                retArray[i]=bei;
            }else if (heIndex==i) {//说明和是这个
                retArray[i]=he;
            } else {//随机取个数字
                int randIndex=(int) (Math.random()*list.size());
                retArray[i]=list.get(randIndex);
                // Each picked decoy is removed from the list, so no decoy repeats.
                list.remove(randIndex);
            }
        }
        return retArray;
    }

    /**
     * Type 7, and types 1 or 2, each use one string for both res and resV2. Types 3–6 take the
     * wifi pair unless traffic is limited; every other case, including 3–6 under limited traffic,
     * takes the limit pair.
     */
    default VerifyTitleBean getTitleBean(int type, VerifyTitleStringBean stringBean) {
        VerifyTitleBean titleBean = new VerifyTitleBean();
        titleBean.setType(type);
        int strTitle = 0;
        int strTitleV2 = 0;
        if (type == 7) {
            strTitle = stringBean.strTitleParent;
            strTitleV2 = stringBean.strTitleParent;
        } else if (type == 1 || type == 2) {
            strTitle = stringBean.strTitleParentVerify;
            strTitleV2 = stringBean.strTitleParentVerify;
        } else if ((type == 3 ||
                type == 4 ||
                type == 6 ||
                type == 5) && !VerifyConfig.get().isLimitTraffic()) {
            strTitle = stringBean.strTitleWifi;
            strTitleV2 = stringBean.strTitleWifiV2;
        } else {
            strTitle = stringBean.strTitleLimit;
            strTitleV2 = stringBean.strTitleLimitV2;
        }
        titleBean.setRes(strTitle);
        titleBean.setResV2(strTitleV2);

        titleBean.setBannerTxtSize(stringBean.bannerTxtSize);
        titleBean.setNetTxtSize(stringBean.netTxtSize);
        titleBean.setParentCenterTxtSize(stringBean.parentCenterTxtSize);
        titleBean.setDoubleLineTxtSize(stringBean.doubleLineTxtSize);
        titleBean.setNeedResize(stringBean.needResize);
        return titleBean;
    }

    int[] getNumberArray();
}
