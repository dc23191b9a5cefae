/*
 * Binds a list of operation recommendations to a RecyclerView of banner images on the pay-success
 * screen. Each bind loads the item's image with a default placeholder and records an exposure
 * event with its config id. A click passes the position to OperationRecommendSDKManager under the
 * PAY_SUCCESS position and records a click event.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.manager.InstanceHolder;
import com.ralbetec.jalnoren.membercenter.core.manager.QRCodeRecommendClickListener;
import com.ralbetec.jalnoren.membercenter.core.modules.pay.BannerViewHolder;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;

import java.util.List;

public class PaySuccessMarketingAdapter extends RecyclerView.Adapter<BannerViewHolder> {


    /**
     * Held by reference, not copied. It must not be null, since getItemCount calls size on it, and
     * its order defines the positions reported on click.
     */
    private List<OperationRecommendBean> list;

    public PaySuccessMarketingAdapter(List<OperationRecommendBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the parent RecyclerView does not apply the layout_
        // attributes of the item layout's root.
        return new BannerViewHolder(View.inflate(BBHelper.getAppContext(), R.layout.member_layout_item_marketing, null));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, final int position) {

        MemberBusinessHelper.loadImage(holder.banner, list.get(position).getImage(), R.mipmap.member_pay_success_banner_default);
        // Recorded on every bind, so an item scrolled out and back in is reported again.
        AnalysisManager.aiolos().recordEvent("W51C08D71_E2F7_730B_5CDD_B90A81C0E615", list.get(position).getConfigId());
        holder.banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Make sure the shared manager instance exists before reporting the click
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new InstanceHolder();
                }
                // The position captured at bind time is passed, so it is the list index as it was
                // when the holder was last bound.
                OperationRecommendSDKManager.getInstance().clickRecommend(Constants.Position.PAY_SUCCESS, position, new QRCodeRecommendClickListener());
                AnalysisManager.aiolos().recordEvent("JD1167732_F182_705D_4544_2D37DDA607C7", list.get(position).getConfigId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
