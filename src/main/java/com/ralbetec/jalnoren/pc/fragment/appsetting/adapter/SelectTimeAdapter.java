/*
 * Fills a RecyclerView from a fixed list of time strings. The entry equal to the preselected time
 * is drawn in the focus colour with its top and bottom lines shown. Clicking any row plays the
 * click sound and, if a SelectTimeInterface was set, passes that row's string to it. The
 * preselected time is set only in the constructor, so a click does not move the highlight within
 * this adapter.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Compared with each row by equals at bind time, so it must be non-null because equals is
     * called on it.
     */
    private String selectTime;
    private LayoutInflater factory;
    private SelectTimeInterface selectTimeInterface;

    public SelectTimeAdapter(Context context, List<String> list, String selectTime) {
        this.context = context;
        this.list = list;
        this.selectTime = selectTime;
        factory = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns this inner ViewHolder, so the check always passes here.
        if (holder instanceof ViewHolder) {
            final String time = list.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            LayoutUtil.adapterView4RL(viewHolder.tv_time, 0f, 60f);
            LayoutUtil.adapterTextSize(viewHolder.tv_time, 40);
            viewHolder.tv_time.setText(time);
            // Both branches set the colour and the line visibility because holders are recycled;
            // without the else branch, a row bound into the selected row's old holder would keep
            // its highlight.
            if (selectTime.equals(time)) {
                viewHolder.tv_time.setTextColor(context.getResources().getColor(R.color.pc_comm_text_focus));
                viewHolder.topLine.setVisibility(View.VISIBLE);
                viewHolder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_time.setTextColor(0xffcbcbcb);
                viewHolder.topLine.setVisibility(View.GONE);
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            // Set on every bind so that a recycled view reports its current row's time, which is
            // captured in the final local.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BBSoundUtil.get().playClickSound();
                    // The listener may be unset; the click sound still plays.
                    if (selectTimeInterface != null) {
                        selectTimeInterface.selectTime(time);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = factory.inflate(R.layout.item_selecttime, parent, false);
        return new ViewHolder(view);
    }

    public void setSelectTimeInterface(SelectTimeInterface selectTimeInterface) {
        this.selectTimeInterface = selectTimeInterface;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        View topLine;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            topLine = itemView.findViewById(R.id.pop_top_lin);
            bottomLine = itemView.findViewById(R.id.pop_bottom_lin);
        }
    }
}
