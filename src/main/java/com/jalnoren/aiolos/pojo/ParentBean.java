package com.jalnoren.aiolos.pojo;

/**
 * 家长中心模块的统计
 */
public class ParentBean extends ModuleBean {

    @Override
    public String getModuleName() {
        return "parent";
    }
}
