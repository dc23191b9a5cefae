package com.ralbetec.jalnoren.membercenter.core.ui.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Base view holder.
 * <ViewHolder>
 * <p>
 * 1. getView(int Id ) 方法
 * 2. ViewHolder 的 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * View 缓存区
     */
    private final SparseArray<View> mViews;

    /**
     * 当前Item布局
     */
    private View mConvertView;

    /**
     * Instantiates a new Base view holder.
     *
     * @param itemView the mConvertView
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
        mConvertView = itemView;
    }

    /**
     * Gets convert view.
     *
     * @return the convert view
     */
    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Gets view.
     *
     * @param <T>      the type parameter 泛型
     * @param viewId the view id 控件Id
     * @return the view
     */
    public <T extends View> T getView(int viewId) {
        // Each id is looked up through findViewById once and then served from the cache. A missing
        // view stays uncached and is searched for again on each call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is used.
        return (T) view;
    }

    /**
     * Setters return this so calls can be chained on one holder.
     */
    public BaseViewHolder setIvBitmap(int viewId, Bitmap resBitmap) {
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(resBitmap);
        return this;
    }

    public BaseViewHolder setIvResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setTvText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * Takes a color value, not a color resource id, because it goes straight to setTextColor.
     */
    public BaseViewHolder setTvTextColor(int viewId, int colorId) {
        TextView textView = getView(viewId);
        textView.setTextColor(colorId);
        return this;
    }

    public BaseViewHolder setIvBackgroundColor(int viewId, int colorId) {
        ImageView imageView = getView(viewId);
        imageView.setBackgroundColor(colorId);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        View imageView = getView(viewId);
        imageView.setBackgroundResource(resId);
        return this;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BaseViewHolder setVisibility(int viewId, int visible) {
        View v = getView(viewId);
        v.setVisibility(visible);
        return this;
    }
}
