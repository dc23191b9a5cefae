/*
 * Buffers blacklist recommendations in two lists and drains one of them on each run of
 * processTask. Each run flips useAList, copies and clears the list it picked, and skips null
 * entries. It then splits the rest by isMaterialInvalid: entries without material go to the
 * default-data blacklist and the others to the operational one. Both update calls are made on
 * every run, even when a list is empty.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;

import java.util.ArrayList;

/**
 * 黑名单管理器
 * 两个列表交替使用
 */
public final class BlackListManager {

    public final ArrayList<RecommendsBean> listA=new ArrayList<>();
    public final ArrayList<RecommendsBean> listB=new ArrayList<>();
    /**
     * False means the next run drains listA and sets this to true; true means it drains listB and
     * sets it back to false, so runs alternate A, B, A.
     */
    public boolean useAList =false;  //是否使用了A列表

    public static BlackListManager instance;

    /**
     * 交替取出a或b列表中的数据并清空该列表，再按是否素材失效分别更新默认数据和优选数据的黑名单
     */
    public final Runnable processTask=new Runnable() {
        @Override
        public void run() {
            WMRLog.i("WMR_黑名单处理","开始处理黑名单数据");
            // Copying before the clear lets the source list be emptied at once while the copy is
            // split below.
            ArrayList<RecommendsBean> tempList=new ArrayList<>();
            //当前使用A列表
            if(!useAList){
                WMRLog.i("WMR_黑名单处理","处理a列表");
                useAList =true;
                tempList.addAll(listA);
                listA.clear();
            }else{
                WMRLog.i("WMR_黑名单处理","处理b列表");
                useAList =false;
                tempList.addAll(listB);
                listB.clear();
            }
            ArrayList<RecommendsBean> operationalList=new ArrayList<>();
            ArrayList<RecommendsBean> defaultDataList=new ArrayList<>();
            //将数据分别放到优选列表和默认数据列表中
            for(RecommendsBean recommend:tempList){
                if (recommend == null) {
                    continue;
                }
                if(recommend.isMaterialInvalid()){    //无素材，应该放到默认数据列表
                    defaultDataList.add(recommend);
                }else{    //有素材，应该放到优选数据列表
                    operationalList.add(recommend);
                }
            }
            //优选数据更新所用方法
            OperationalImpl.getInstance().updateBlackList(operationalList);
            //默认数据更新所用方法
            DefaultDataImpl.getInstance().updateBlackList(defaultDataList);
        }
    };
}
