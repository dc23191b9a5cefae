/*
 * RecyclerView holder that looks up the banner image view once at creation. Binding code can then
 * reuse that reference instead of searching the layout each time.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.pay;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.membercenter.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView banner;
    public BannerViewHolder(View view) {
        super(view);
        banner = view.findViewById(R.id.iv_banner);
    }
}
