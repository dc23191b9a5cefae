/*
 * Builds and drives a floating table-of-contents menu for the member center page. When a remote
 * config switch is on, refresh calls buildMenu. buildMenu turns each cached privilege entry with a
 * non-empty tag into a title bean and a clickable text row, puts a fixed "立即购买" entry (list
 * position -1) first, and adds "在线客服" (position -2) last when custom service is open. The float
 * button opens or hides the menu, and menu clicks and selectItem restyle the rows so one looks
 * selected. The listener receives the chosen title bean. initView must run before refresh, because
 * it binds the views and sets the style values that buildMenu reads.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberFloatTitleBean;
import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean;
import com.ralbetec.jalnoren.membercenter.core.listeners.IFloatDirViewListener;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberListCache;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberFloatDirectoryLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberFloatDirectoryScrollView;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCustomServiceHelper;
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.util.ArrayList;

import jonathanfinerty.once.Once;

public final class MemberFloatDirectoryWidget extends BaseWidget2 {
    //目录悬浮按钮
    public ImageView floatButton;
    //目录布局
    public RelativeLayout dirView;
    public LinearLayout menuLayout;
    public MemberFloatDirectoryScrollView scrollView;
    public MemberFloatDirectoryLayout wrapLayout;
    /**
     * True while the menu is shown; only the float button handler flips it.
     */
    public boolean open = false;
    public Context context;
    public int normalTextColor;
    public int selectedTextColor;
    public int itemHeight;
    public int itemSpacing;
    public int normalTextSize;
    public int selectedTextSize;
    public int itemBackground;
    public StringBuilder menuText;
    /**
     * List position of the selected title: a privilege list index, -1 for the buy-now entry or for
     * nothing picked yet, or -2 for online service.
     */
    public int currentPosition = -1;
    public IFloatDirViewListener listener;
    /**
     * Replaced by MemberListCache.cache on every buildMenu; its elements are cast to
     * PrivilegeListBean there.
     */
    public ArrayList privilegeList = new ArrayList();
    public final ArrayList<MemberFloatTitleBean> titleBeans = new ArrayList<>();
    public final ArrayList<AutoTextView> menuViews = new ArrayList<>();
    /**
     * Gates menu row clicks; only refresh sets it true, and only when the config switch is on.
     */
    public boolean enabled = false;
    /**
     * -1 until the float button is first used, then 0 after opening and 1 after closing; buildMenu
     * resets the collapsed layout only while it is -1.
     */
    public int state = -1;
    public boolean hidden = false;
    /**
     * Cached screen Y of the scroll view used by selectItem; 0 means not yet measured.
     */
    public int scrollOffset = 0;
    public View viewHolder;

    @Override
    public final int getWidgetId() {
        return R.id.rlLayoutFloatDirView;
    }

    @Override
    public final void initView(View root) {
        // Clicks stay ignored until refresh confirms the config switch.
        enabled = false;
        context = root.getContext();
        wrapLayout = root.findViewById(R.id.llLayoutFloatDirWrap);
        scrollView = root.findViewById(R.id.scrollViewFloatDir);
        dirView = root.findViewById(R.id.rlLayoutFloatDirView);
        floatButton = root.findViewById(R.id.ivFloatButton);
        menuLayout = root.findViewById(R.id.llLayoutFloatDir);
        viewHolder = root.findViewById(R.id.viewHolder);
        floatButton.setOnClickListener(this::onFloatButtonClick);
        // Colors are ARGB; heights, spacing and text sizes are layout units converted to pixels by
        // LayoutUtil when rows are built.
        normalTextColor = 0xff666666;
        selectedTextColor = 0xffffffff;
        itemHeight = 60;
        normalTextSize = 32;
        selectedTextSize = 32;
        itemSpacing = 10;
        itemBackground = R.drawable.selector_member_bg_float_dir_text;
        //大屏适配
        if (UiSizeHelper.getInstance().isLargeScreen()) {
            //大屏时，占位view 边距1920
            UiSizeHelper instance = UiSizeHelper.getInstance();
            // The placeholder is sized from 1920 times the helper's scale; inside this branch
            // isLargeScreen is true, so scale always applies, e.g. scale 1.5 gives 2880.
            LayoutUtil.adapterView4RL(viewHolder, (float) (1920.0 * (instance.isLargeScreen() ? instance.scale : 1.0)), 0);
        }
        // The menu starts closed, so the animated button image is loaded.
        updateButtonImage(true);
    }

    //目录按钮点击，显隐目录
    private void onFloatButtonClick(View v) {
        //防抖
        if (Once.beenDone(500L, "limit_tag_menu_and_top")) {
            return;
        } else {
            Once.markDone("limit_tag_menu_and_top");
        }
        //按钮点击音效
        BBSoundUtil.get().playClickSound();
        LogUtil.e("FloatDir", "currentPosition =" + currentPosition + ",isOpen =" + open);
        //切换开关
        if (open) {
            // Closing: the animated image comes back only if nothing past the buy-now entry is
            // selected.
            open = false;
            hidden = true;
            state = 1;
            //隐藏目录布局
            wrapLayout.hide();
            if (currentPosition == -1) {
                //目录按钮gif处理
                updateButtonImage(true);
            }
        } else {
            //目录按钮gif处理
            updateButtonImage(false);
            open = true;
            state = 0;
            //显示目录布局
            wrapLayout.show();
            if (currentPosition == -1 && listener != null && !titleBeans.isEmpty()) {
                //定位到 立即购买
                listener.onClickTitle(titleBeans.get(0));
            }
        }
        AnalysisManager.aiolos().recordEvent("PEA94CB29_D737_8346_0830_9ADE74D74734", "目录按钮");
    }

    /**
     * Rebuilds the title beans and rows from scratch on each call; any exception hides both the
     * menu and the button.
     */
    public final void buildMenu() {
        try {
            titleBeans.clear();
            menuViews.clear();
            menuText = new StringBuilder();
            privilegeList = MemberListCache.cache;
            StringBuilder builder = new StringBuilder();
            // The loop index is stored as the bean's list position so it matches the cache index
            // even when entries are skipped, e.g. tags [A, "", B] give beans (A,0) and (B,2).
            for (int i = 0; i <= privilegeList.size() - 1; i++) {
                PrivilegeListBean privilegeListBean = (PrivilegeListBean) privilegeList.get(i);
                if (!TextUtils.isEmpty(privilegeListBean.getTag())) {
                    titleBeans.add(new MemberFloatTitleBean(privilegeListBean.getTag(), i));
                    builder.append(privilegeListBean.getTag()).append("、");
                }
            }
            // Inserted at index 0 after the loop so it sits above all tag entries.
            titleBeans.add(0, new MemberFloatTitleBean("立即购买", -1));
            // Joined with "、" only for the analytics payload, e.g. "立即购买、A、B、在线客服".
            menuText.append("立即购买").append("、").append(builder);
            //是否加入在线客服
            if (MemberCustomServiceHelper.isCustomServiceOpen()) {
                titleBeans.add(new MemberFloatTitleBean("在线客服", -2));
                menuText.append("在线客服");
            }
            menuLayout.removeAllViews();
            // Pixel height of all rows, each row counted with its bottom margin, e.g. three rows
            // give 3 × (px(itemHeight) + px(itemSpacing)).
            int totalHeight = 0;
            LogUtil.d("MemberFloatDirectoryWidget", "menuBuilder:" + JsonUtil.toJson(titleBeans));
            for (MemberFloatTitleBean titleBean : titleBeans) {
                AutoTextView autoTextView = new AutoTextView(context);
                autoTextView.setId(View.generateViewId());
                autoTextView.setText(titleBean.getTitle());
                autoTextView.setTextColor(normalTextColor);
                // Width -1 is MATCH_PARENT.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, LayoutUtil.unit2Px(itemHeight));
                //当前高度
                int unit2Px = LayoutUtil.unit2Px(itemHeight);
                //累计高度
                totalHeight += unit2Px;
                unit2Px = LayoutUtil.unit2Px(itemSpacing);
                layoutParams.setMargins(0, 0, 0, unit2Px);
                //累计高度
                totalHeight += unit2Px;
                autoTextView.setUnitTextSize(normalTextSize);
                autoTextView.setGravity(Gravity.CENTER);
                autoTextView.setLayoutParams(layoutParams);
                autoTextView.setBackgroundResource(itemBackground);
                // Each row's click handler captures its own bean and view.
                autoTextView.setOnClickListener(v -> onMenuItemClick(titleBean, autoTextView, v));
                menuLayout.addView(autoTextView);
                menuViews.add(autoTextView);
            }
            LogUtil.d("MemberFloatDirectoryWidget", "menuBuilder:" + menuViews.size());
            //悬浮按钮目录
            if (state == -1) {
                LogUtil.d("MemberFloatDirectoryWidget", "menuBuilder:" + state);
                hidden = false;
                wrapLayout.setVisibility(View.GONE);
                floatButton.setVisibility(View.VISIBLE);
                currentPosition = -1;
                //计算未展开时，按钮底边距 高度 to pix
                int finalTotalHeight = totalHeight;
                // Posted so it runs after the current layout pass: the hide height is all rows
                // plus 30 units, and the menu is hidden again.
                wrapLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        //文本 底边距
                        wrapLayout.setHideHeight(finalTotalHeight + LayoutUtil.getUnitSize(30));
                        //隐藏
                        wrapLayout.setVisibility(View.GONE);
                    }
                });
            }
            // The first row always exists because the buy-now entry is always added, and it is
            // marked selected after every rebuild.
            AutoTextView autoTextView = menuViews.get(0);
            autoTextView.setSelected(true);
            autoTextView.setUnitTextSize(selectedTextSize);
            autoTextView.setTextColor(selectedTextColor);
            autoTextView.getPaint().setFakeBoldText(false);
            AnalysisManager.aiolos().recordEvent("P5E9EAEDE_49BC_D501_763C_21B08D3043E8", menuText.toString());
        } catch (Exception e) {
            MemberCenterLogTag.INSTANCE.showLog(e);
            wrapLayout.setVisibility(View.GONE);
            floatButton.setVisibility(View.GONE);
        }
    }

    /**
     * 选中指定位置的目录项
     */
    public final void selectItem(int position) {
        // position indexes titleBeans and menuViews, not the privilege list; out-of-range values
        // do nothing.
        if (position < 0 || position >= menuViews.size() || position >= titleBeans.size()) {
            return;
        }

        try {
            // Stores the bean's list position, e.g. -2 when the online service row is selected.
            int listPosition = titleBeans.get(position).getListPosition();
            currentPosition = listPosition;
            LogUtil.d("FloatDir", currentPosition);
            // All rows are reset to normal style first, so only one row looks selected.
            for (AutoTextView menuView : menuViews) {
                if (menuView != null) {
                    menuView.setSelected(false);
                    menuView.setTextColor(normalTextColor);
                    menuView.setUnitTextSize(normalTextSize);
                    // 清理 fake 加粗
                    menuView.getPaint().setFakeBoldText(false);
                }
            }
            // 设置指定项选中
            AutoTextView selectedView = menuViews.get(position);
            selectedView.setSelected(true);
            selectedView.setUnitTextSize(selectedTextSize);
            selectedView.setTextColor(selectedTextColor);
            selectedView.getPaint().setFakeBoldText(false);

            //获取选中视图相对于屏幕的位置
            int[] targetLocation = new int[2];
            selectedView.getLocationOnScreen(targetLocation);

            // 计算父视图的位置（只计算一次，使用缓存）
            if (scrollOffset == 0) {
                int[] parentLocation = new int[2];
                scrollView.getLocationOnScreen(parentLocation);
                scrollOffset = parentLocation[1];
            }

            //滚动到选中项位置（相对于父视图顶部）
            int targetY = targetLocation[1] - scrollOffset;
            scrollView.smoothScrollBy(0, targetY);
        } catch (Exception e) {
            MemberCenterLogTag.INSTANCE.showLog(e);
        }

    }

    private void onMenuItemClick(MemberFloatTitleBean titleBean, AutoTextView view, View v) {
        // Rows stay inert until refresh enables the menu.
        if (!enabled) {
            return;
        }
        //获取锚点
        currentPosition = titleBean.getListPosition();
        BBSoundUtil.get().playClickSound();
        for (AutoTextView menuView : menuViews) {
            if (menuView != null) {
                menuView.setSelected(false);
                menuView.setTextColor(normalTextColor);
                menuView.setUnitTextSize(normalTextSize);
                // 清理 fake 加粗
                menuView.getPaint().setFakeBoldText(false);
            }
        }
        // 设置指定项选中
        view.setSelected(true);
        view.setUnitTextSize(selectedTextSize);
        view.setTextColor(selectedTextColor);
        view.getPaint().setFakeBoldText(false);
        // The analytics event is recorded only when a listener is set.
        if (listener != null) {
            listener.onClickTitle(titleBean);
            AnalysisManager.aiolos().recordEvent("PEA94CB29_D737_8346_0830_9ADE74D74734", titleBean.getTitle());
        }
    }

    public final void updateButtonImage(boolean isGif) {
        LogUtil.d("FloatDir", "isGif =" + isGif);
        // Loading is handed to the registered business implementation; with none registered the
        // image is left unchanged.
        IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
        if (business != null) {
            business.loadImage(floatButton, isGif ? R.drawable.member_bg_float_dir_button_gif : R.drawable.member_bg_float_dir_button, isGif);
        }
    }

    @Override
    public final void refresh() {
        // Config switch defaults to true when absent; when off, the whole directory and its button
        // are hidden and no menu is built.
        if (ConfigManager.getInstance().getConfig("matrix_VIP_Show_Catalogue", "switch", true)) {
            enabled = true;
            dirView.setVisibility(View.VISIBLE);
            buildMenu();
        } else {
            enabled = false;
            dirView.setVisibility(View.GONE);
            floatButton.setVisibility(View.GONE);
        }
    }
}
