/*
 * Gson TypeToken subclass that keeps the full generic type ArrayList of ShowMemberIncreaseData, so
 * a JSON array can be parsed into that list despite type erasure.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.ShowMemberIncreaseData;

import java.util.ArrayList;

public final class ShowMemberIncreaseDataListType extends TypeToken<ArrayList<ShowMemberIncreaseData>> {
}
