/*
 * Captures the generic type List<? extends VipQuestionBean> so Gson can deserialize a JSON array
 * into that list.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.membercenter.core.bean.VipQuestionBean;

import java.util.List;

public final class VipQuestionListType extends TypeToken<List<? extends VipQuestionBean>> {
}
