package com.ralbetec.jalnoren.core.image.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * Default request options kept by {@link GlideRequests}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
