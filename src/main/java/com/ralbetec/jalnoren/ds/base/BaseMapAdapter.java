/*
 * RecyclerView adapter backed by a Map. Row n shows the n-th key of the map's key set, in
 * iteration order, together with its value. Subclasses fill each row in convert.
 * onCreateViewHolder inflates mLayoutResId and attaches whichever click listeners are set at that
 * moment. Row order therefore follows the map type: the default HashMap gives no defined order,
 * while a LinkedHashMap keeps insertion order.
 */
package com.ralbetec.jalnoren.ds.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 首个参数T为 key
 * 第二个参数R为 value
 */
public abstract class BaseMapAdapter<T, R> extends RecyclerView.Adapter<BaseViewHolder> {

    protected int mLayoutResId;

    protected Map<T, R> mData;

    protected Context mContext;
    protected Resources mResources;
    protected OnRecyclerViewItemClickListener mListener;
    protected OnRecyclerViewItemDataClickListener mDataListener;

    public BaseMapAdapter(int layoutResId) {
        this(layoutResId, new HashMap<T, R>());
    }


    public BaseMapAdapter(@LayoutRes int layoutResId, Map<T, R> data) {
        // A null map becomes an inert stub: size is 0, writes are ignored, and keySet, values and
        // entrySet return null. A count of 0 means no row is ever bound against it.
        this.mData = data == null ? new Map<T, R>() {
            @Override
            public int size() {
                return 0;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean containsKey(@Nullable Object o) {
                return false;
            }

            @Override
            public boolean containsValue(@Nullable Object o) {
                return false;
            }

            @Nullable
            @Override
            public R get(@Nullable Object o) {
                return null;
            }

            @Nullable
            @Override
            public R put(T t, R r) {
                return null;
            }

            @Nullable
            @Override
            public R remove(@Nullable Object o) {
                return null;
            }

            @Override
            public void putAll(@NonNull Map<? extends T, ? extends R> map) {

            }

            @Override
            public void clear() {

            }

            @NonNull
            @Override
            public Set<T> keySet() {
                return null;
            }

            @NonNull
            @Override
            public Collection<R> values() {
                return null;
            }

            @NonNull
            @Override
            public Set<Entry<T, R>> entrySet() {
                return null;
            }
        } : data;

        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    @Override
    public int getItemCount() {
        // The null check matters because setData can store null, which the constructor never does.
        return mData != null ? mData.size() : 0;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and Resources stay null until the first holder is created.
        mContext = parent.getContext();
        mResources = mContext.getResources();
        final View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        // Listeners are read only when a holder is created, so a listener set later does not reach
        // rows that already exist.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseMapAdapter.this.mListener.onItemClick(holder.getLayoutPosition());
                }
            });
        }
        // When both listeners are set, this call replaces the click handler installed above, so
        // only mDataListener fires.
        if (mDataListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key and value are looked up at click time, so they reflect the data as
                    // it is then, not as it was at bind time.
                    final int layoutPosition = holder.getLayoutPosition();
                    final T key = getKey(layoutPosition);
                    final R value = getValue(key);

                    BaseMapAdapter.this.mDataListener.onItemClick(key, value, layoutPosition);
                }
            });
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The key set is copied on every bind, so binding is linear in the map size. For a
        // LinkedHashMap {a=1, b=2}, position 1 binds key b with value 2.
        Object[] keys = mData.keySet().toArray();
        convert(holder, (T) keys[position], mData.get(keys[position]));
    }

    public abstract void convert(BaseViewHolder holder, T key, R value);


    /**
     * 设置新的 data
     */
    public void setData(Map<T, R> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }

    public T getKey(int position) {
        try {
            // An out-of-range position, a null map or the stub's null key set all raise an
            // exception here, which turns into null.
            return (T) mData.keySet().toArray()[position];
        } catch (Exception e) {
            return null;
        }
    }

    public R getValuePosition(int position) {

        // Returns null both for a missing key and for a key mapped to null.
        return this.getValue(this.getKey(position));
    }


    public R getValue(T key) {
        try {
            // An exception, such as a null mData, yields null just like an absent key.
            return mData.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取item点击事件回调类
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * 获取item点击事件回调类（带key和value）
     */
    public interface OnRecyclerViewItemDataClickListener<T, R> {
        void onItemClick(T key, R value, int postion);
    }


    /**
     * This must be called before holders are created to affect those rows.
     */
    public void setItemClickListner(OnRecyclerViewItemClickListener listner) {
        this.mListener = listner;
    }

    public void setItemDataClickListner(OnRecyclerViewItemDataClickListener listner) {
        this.mDataListener = listner;
    }
}
