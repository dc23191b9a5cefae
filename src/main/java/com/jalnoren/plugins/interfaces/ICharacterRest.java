package com.jalnoren.plugins.interfaces;

/**
 * Describe：角色休息页插件
 */
public interface ICharacterRest {

    void showRest(int itemShowType, int restCountDown, boolean forceRest, String clientInfo, String accessToken,
                  String appId, long nightEndCountdown);

    void requestConfigImage(String appId, String clientInfo, String accessToken, String babyId,
                            String callBackMethod, String vipRemainDay, String buttonCallBackMethod);
}
