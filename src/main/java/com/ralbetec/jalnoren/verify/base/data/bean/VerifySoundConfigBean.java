package com.ralbetec.jalnoren.verify.base.data.bean;

/**
 * Description : 验证框音效，raw 资源 id；0 或负数表示不播放
 */
public class VerifySoundConfigBean {
    //答对
    public int rawRight;
    //答错
    public int rawWrong;
    //换一题
    public int rawRefresh;
    //非 wifi 提示
    public int rawNoWifi;
    //非 wifi 看视频提示
    public int rawNoWifiMv;
    //非 wifi 提示（另一种）
    public int rawNoWeRe;
    //特殊弹出时的语音
    public int speShowVoice;
}
