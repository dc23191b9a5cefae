/*
 * Gson type token that captures List<MemberGlobalConfigWrap>, so deserialized lists keep their
 * element type.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberGlobalConfigWrap;

import java.util.List;

public final class MemberGlobalConfigListType extends TypeToken<List<MemberGlobalConfigWrap>> {
}
