package com.jalnoren.aiolos.pojo;

import java.util.List;

/**
 * 初始化报道和设备报道提交的数据
 */
public class UploadBean {
    private List<UserActiveBean> list;
    private String functionCode;
    private String promoteHuawei;
    private String promoteHonor;

    public List<UserActiveBean> getList() {
        return list;
    }

    public void setList(List<UserActiveBean> list) {
        this.list = list;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getPromoteHuawei() {
        return promoteHuawei;
    }

    public void setPromoteHuawei(String promoteHuawei) {
        this.promoteHuawei = promoteHuawei;
    }

    public String getPromoteHonor() {
        return promoteHonor;
    }

    public void setPromoteHonor(String promoteHonor) {
        this.promoteHonor = promoteHonor;
    }
}
