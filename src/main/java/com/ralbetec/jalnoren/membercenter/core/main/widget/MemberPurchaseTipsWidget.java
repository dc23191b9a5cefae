/*
 * Shows purchase information text from the remote config key matrix_VIP_Purchase_Information.
 * initView binds the title row, title text and content text. refresh reads the config item and
 * shows the title row and the content view each only when its text is non-empty, hiding it
 * otherwise. Any exception in refresh is printed and the views keep their previous state.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberCenterTextBean;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class MemberPurchaseTipsWidget extends BaseWidget2 {

    public AutoTextView titleText;

    public AutoTextView contentText;

    public LinearLayout titleLayout;

    @Override
    public final int getWidgetId() {
        return R.id.member_id_purchase_tips;
    }

    @Override
    public final void initView(View root) {
        titleLayout = root.findViewById(R.id.llBottomTitle);
        titleText = root.findViewById(R.id.tvBottomTitle);
        contentText = root.findViewById(R.id.tvBottomDes);
    }

    @Override
    public final void refresh() {
        try {
            MemberCenterTextBean item = ConfigManager.getInstance()
                    .getConfig("matrix_VIP_Purchase_Information", new MemberCenterTextBean(), MemberCenterTextBean.class);
            // A show event is recorded whenever an item comes back, even one whose title and
            // content are both empty.
            if (item != null) {
                ConfigManager.getInstance().recordShowEvent("matrix_VIP_Purchase_Information");
            }
            //标题
            if (item == null || TextUtils.isEmpty(item.getTitle())) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                titleText.setText(item.getTitle());
            }
            //内容
            if (item == null || TextUtils.isEmpty(item.getContent())) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setText(item.getContent());
                contentText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
