/*
 * Fills the pay-success screen's recommended-app area from a shared singleton that holds the
 * recommendation list. bindRecommendApps maps six list positions onto six fixed module slots and
 * hands each one to bindModule. bindModule styles the slot and fills its app views, either from
 * one layout id or from a list of ids. The row id lists must be filled before binding, because
 * multi-app modules fill exactly as many views as those lists hold.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.bean.PaySuccessRvItem;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.PaySuccessRecommendAppRelativeLayout;
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.util.ArrayList;

/**
 * <p>Description  : UI 推荐管理.
 */
public final class PaySuccessRecommendManager {


    public static PaySuccessRecommendManager instance = null;

    /**
     * View ids of the app layouts in the first and second multi-app modules. Both start empty, and
     * their order decides which app goes into which view.
     */
    public ArrayList<Integer> firstRowViewIds = new ArrayList<>();
    public ArrayList<Integer> secondRowViewIds = new ArrayList<>();

    /**
     * Raw list expected to hold PaySuccessRvItem entries in the fixed module order that
     * bindRecommendApps reads.
     */
    public ArrayList paySuccessItems;

    public String homelandIconPath = null;

    public boolean enabled = true;

    public String pageName = null;

    public static PaySuccessRecommendManager getInstance() {
        if (instance == null) {
            instance = new PaySuccessRecommendManager();
        }
        return instance;
    }


    public final void bindRecommendApps(Activity activity) {
        ArrayList moduleList = getInstance().paySuccessItems;
        AutoRelativeLayout bindView = activity.findViewById(R.id.rl_paysuccess_recommendapp);
        // An empty list hides the container and the product title instead of binding anything.
        if (CollectionUtils.isCollectionEmpty(moduleList)) {
            LogUtil.e("MemberPlanPaySuccessActivity", "数据为空，隐藏对应UI");
            bindView.setVisibility(View.GONE);
            ((AutoTextView) activity.findViewById(R.id.tvProductTitle)).setVisibility(View.GONE);

        } else {
            // Data is read by fixed position. Items 0 and 3 go to the multi-app modules through
            // the row id lists, and items 1, 2, 4 and 5 go to single-app slots, so the list needs
            // at least six items.
            bindModule((PaySuccessRvItem) moduleList.get(0), bindView, R.id.rl_paysuccess_recommendapp_chinese_module, R.id.tv_ps_ra_chinese_module, firstRowViewIds, 0);

            bindModule((PaySuccessRvItem) moduleList.get(1), bindView, R.id.rl_paysuccess_recommendapp_math_module, R.id.tv_ps_ra_math_module, null, R.id.rl_ps_ra_math);

            bindModule((PaySuccessRvItem) moduleList.get(2), bindView, R.id.rl_paysuccess_recommendapp_english_module, R.id.tv_ps_ra_english_module, null, R.id.rl_ps_ra_english);

            bindModule((PaySuccessRvItem) moduleList.get(3), bindView, R.id.rl_paysuccess_recommendapp_common_module, R.id.tv_ps_ra_common_module, secondRowViewIds, 0);

            bindModule((PaySuccessRvItem) moduleList.get(4), bindView, R.id.rl_paysuccess_recommendapp_science_module, R.id.tv_ps_ra_science_module, null, R.id.rl_ps_ra_science);

            bindModule((PaySuccessRvItem) moduleList.get(5), bindView, R.id.rl_paysuccess_recommendapp_safe_module, R.id.tv_ps_ra_safe_module, null, R.id.rl_ps_ra_safe);
        }
    }


    public static void bindModule(PaySuccessRvItem curApps, AutoRelativeLayout bindView, int moduleRlId, int moduleTvId, ArrayList<Integer> rlIds, int rlId) {
        RelativeLayout rl = bindView.findViewById(moduleRlId);
        // On every bind, the module box gets a 1-wide border with radius 38, and its label gets
        // radius 25.
        ShapeBuilder.create().solid(R.color.member_paysuccess_recommend_app_bg).stroke(1f, R.color.member_paysuccess_recommend_app_border).radius(38f).build(rl);

        TextView tv = bindView.findViewById(moduleTvId);
        tv.setText(curApps.getDescription());
        ShapeBuilder.create().radius(25f).solid(R.color.member_paysuccess_recommend_app_module_text_bg).build(tv);

        // A single-app item fills only the layout at rlId with its first media entry. Other items
        // fill rlIds in order, so media entry i goes to rlIds[i], and the media list must be at
        // least as long as rlIds.
        if (curApps.isSingleApp()) {
            PaySuccessRecommendAppRelativeLayout singleApp = bindView.findViewById(rlId);
            singleApp.setData(curApps.getWeMediaBeanList().get(0));

        } else {
            for (int i = 0; i < rlIds.size(); i++) {
                PaySuccessRecommendAppRelativeLayout appLayout = bindView.findViewById(rlIds.get(i));
                appLayout.setData(curApps.getWeMediaBeanList().get(i));
            }
        }
    }


}
