/*
 * A Gson type token whose named subclass keeps List<? extends SupportPayType> available at runtime
 * for deserialization.
 */
package com.ralbetec.jalnoren.business.pay.activity;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.pay.http.SupportPayType;

import java.util.List;

public final class SupportPayTypeListToken extends TypeToken<List<? extends SupportPayType>> {
}
