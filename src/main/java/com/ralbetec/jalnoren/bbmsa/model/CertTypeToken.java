/*
 * Captures the full generic type BaseResponse<OaidCertificateData> in a subclass so Gson can
 * deserialize that type despite erasure.
 */
package com.ralbetec.jalnoren.bbmsa.model;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.network.BaseResponse;

public final class CertTypeToken extends TypeToken<BaseResponse<OaidCertificateData>> {
}
