/*
 * A RecyclerView holder for pay dialog list items. The binding's root becomes the item view, and
 * the binding is kept so the adapter can reach child views directly.
 */
package com.ralbetec.jalnoren.business.pay.base;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.business.pay.databinding.PayDialogItemBinding;

public final class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public final VB binding;

    public BindingViewHolder(PayDialogItemBinding viewBinding) {
        super(viewBinding.getRoot());
        new SparseArray<>();
        this.binding = (VB) viewBinding;
    }
}
