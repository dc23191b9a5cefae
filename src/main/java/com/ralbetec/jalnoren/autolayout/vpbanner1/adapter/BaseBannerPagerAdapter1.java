package com.ralbetec.jalnoren.autolayout.vpbanner1.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter of BBVpBanner1. With two or more items the data repeats over many pages so the
 * banner can loop both ways from the middle; each page is built by
 * instantiateItem(container, data, position, realPosition).
 */
public abstract class BaseBannerPagerAdapter1<T> extends PagerAdapter {

    /** How many times the data repeats in the pager; even, so the middle page is the first item. */
    private static final int LOOP_MULTIPLE = 200;

    public interface OnBannerListener<T> {
        void OnBannerClick(T data, int position);
    }

    protected List<T> mDatas;
    protected OnBannerListener<T> mOnBannerListener;

    public BaseBannerPagerAdapter1(List<T> datas) {
        mDatas = datas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount > 1 ? realCount * LOOP_MULTIPLE : realCount;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = position % getRealCount();
        return instantiateItem(container, mDatas.get(realPosition), position, realPosition);
    }

    /**
     * Builds the page at pager position for the item at realPosition of the data.
     */
    public abstract Object instantiateItem(ViewGroup container, T data, int position, int realPosition);
}
