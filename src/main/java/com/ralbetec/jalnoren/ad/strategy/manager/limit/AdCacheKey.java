/*
 * Holds a placement id plus day and hour strings as a map key for records cached within the
 * current hour; equality and hashing cover all three fields.
 */
package com.ralbetec.jalnoren.ad.strategy.manager.limit;

import java.util.Objects;

public class AdCacheKey {

    String placementId;
    String dateFormat;
    String hourFormat;

    public AdCacheKey(String placementId, String dateFormat, String hourFormat) {
        this.placementId = placementId;
        this.dateFormat = dateFormat;
        this.hourFormat = hourFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a subclass instance never equals an AdCacheKey; null fields match null
        // through Objects.equals.
        if (o == null || getClass() != o.getClass()) return false;
        AdCacheKey adCacheKey = (AdCacheKey) o;
        return Objects.equals(placementId, adCacheKey.placementId) &&
                Objects.equals(dateFormat, adCacheKey.dateFormat) &&
                Objects.equals(hourFormat, adCacheKey.hourFormat);
    }

    @Override
    public int hashCode() {
        return Objects.hash(placementId, dateFormat, hourFormat);
    }
}
