/*
 * Holds an ad image's id and image string, with equality and hashing over both fields so instances
 * can be compared or used as hash keys.
 */
package com.jalnoren.bean;

import android.text.TextUtils;

public class GoogleAdImageBean {

    private String id;
    private String image;

    public GoogleAdImageBean() {
    }

    /**
     * The getClass() check means an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GoogleAdImageBean that = (GoogleAdImageBean) o;

        // TextUtils.equals counts two nulls as equal, so two beans with nothing set are equal and
        // also share hash code 0.
        if (!TextUtils.equals(this.id, that.id) || !TextUtils.equals(this.image, that.image)) {
            return false;
        }

        return true;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int hashCode() {
        // Combines both hashes; for example, id hash 1 and image hash 2 give 31 * 1 + 2 = 33. A
        // field that is unset counts as 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
