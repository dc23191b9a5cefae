/*
 * The same Gson type token for the tablet screens: a subclass that preserves List<? extends
 * SupportPayType> for deserialization.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.pay.http.SupportPayType;

import java.util.List;

public final class TabletSupportPayTypeListToken extends TypeToken<List<? extends SupportPayType>> {
}
