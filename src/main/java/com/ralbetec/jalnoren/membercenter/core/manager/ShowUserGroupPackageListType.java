package com.ralbetec.jalnoren.membercenter.core.manager;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.membercenter.core.bean.ShowUserGroupPackageData;

import java.util.List;

/**
 * <p>Description  : 不同组别推荐礼包播放类型映射类.
 */
public final class ShowUserGroupPackageListType extends TypeToken<List<ShowUserGroupPackageData>> {


}
