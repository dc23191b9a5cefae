/*
 * Binds VideoOlItemBean rows to the adapter_video layout. Each row shows a cover icon, a name, a
 * TV icon and a name colour that depend on whether the row is selected, a hot or new tag, and a
 * downloaded mark. The selected row is kept in selectedPosition, set together with new data
 * through setDataAndSelect or alone through setSelectedPosition. convert compares that position
 * with the holder's layout position on every bind.
 */
package com.jalnoren.plugin.videool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.base.BaseAdapter;
import com.jalnoren.base.BaseViewHolder;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.bean.VideoOlItemBean;
import com.jalnoren.plugin.videool.manager.VideoOlCache;
import com.jalnoren.utils.UrlUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.core.image.ImageLoaderManager;
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig;

import java.util.List;

public class VideoOlAdapter extends BaseAdapter<VideoOlItemBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public interface OnItemSelectedListener {
        void onItemSelected(VideoOlItemBean item);
    }

    /**
     * -1 means no row is selected, because no layout position equals it.
     */
    private int selectedPosition = -1; // 用于记录当前选中的位置
    public VideoOlAdapter() {
        super(R.layout.adapter_video, null);
    }

    /**
     * Sets the selection before handing over the data, so rows bound for the new list already see
     * the new selected position.
     */
    public void setDataAndSelect(List<VideoOlItemBean> data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this,
                changeQuickRedirect, false, "do(List,int)",
                new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.selectedPosition = position;
        super.setData(data);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoOlItemBean item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, changeQuickRedirect,
                false, "convert(BaseViewHolder,VideoOlItemBean)",
                new Class[]{BaseViewHolder.class, VideoOlItemBean.class},
                Void.TYPE).isSupported) {
            return;
        }
        ImageView ivTv = (ImageView) holder.getView(R.id.iv_tv);
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ImageView ivTag = (ImageView) holder.getView(R.id.iv_tag);
        ImageView ivDown = (ImageView) holder.getView(R.id.iv_down);
        String tempCover = item.getCoverUrl();
        String cover;
        // Relative cover paths get the resource base URL in front; for example "img/a.png" becomes
        // that base plus "img/a.png". Anything starting with "http", including "https" links, is
        // used as it is.
        if (!tempCover.startsWith("http")) {
            cover = UrlUtil.getUrl4ResourceUrl() + tempCover;
        } else {
            cover = tempCover;
        }
        ImageLoaderManager.getInstance().loadImage(ivIcon,
                cover, new ImageLoadConfig.Builder()
                        .setAsBitmap(true)
                        .setPlaceHolderResId(R.mipmap.ic_default_circle)
                        .setErrorResId(R.mipmap.ic_default_circle)
                        .build());
        tvName.setText(item.getName());
        // The selected state is decided again on every bind, so a recycled holder never keeps the
        // icon or colour of the row it showed before.
        if (selectedPosition == holder.getLayoutPosition()) {
            ImageLoaderManager.getInstance().loadImage(ivTv, R.mipmap.icon_video_list_tv_selected,
                    new ImageLoadConfig.Builder()
                            .setAsBitmap(true)
                            .build()
            );
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_video_list_tv_selecte));
        } else {
            ImageLoaderManager.getInstance().loadImage(ivTv, R.mipmap.icon_video_list_tv,
                    new ImageLoadConfig.Builder()
                            .setAsBitmap(true)
                            .build()
            );
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_video_list_tv));
        }
        // Hot takes precedence over new, so an item flagged as both shows only the hot tag.
        if (item.isHot()) {
            ImageLoaderManager.getInstance().loadImage(ivTag, R.mipmap.icon_video_tag_hot,
                    new ImageLoadConfig.Builder()
                            .setAsBitmap(true)
                            .build()
            );
            ivTag.setVisibility(View.VISIBLE);
        } else if (item.isNew()) {
            ImageLoaderManager.getInstance().loadImage(ivTag, R.mipmap.icon_video_tag_new,
                    new ImageLoadConfig.Builder()
                            .setAsBitmap(true)
                            .build()
            );
            ivTag.setVisibility(View.VISIBLE);
        } else {
            // The tag is hidden explicitly so that a recycled view does not keep a tag from a
            // previous item.
            ivTag.setVisibility(View.GONE);
        }
        // The download mark follows VideoOlCache's answer for this item at bind time.
        ivDown.setVisibility(VideoOlCache.getInstance().isFileDownloaded(item) ? View.VISIBLE : View.GONE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, "do(int)",
                new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Refreshes only when the position really changes; setting the same position again causes
        // no redraw.
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
            notifyDataSetChanged(); // 刷新数据以更新选中状态
        }
    }
}
