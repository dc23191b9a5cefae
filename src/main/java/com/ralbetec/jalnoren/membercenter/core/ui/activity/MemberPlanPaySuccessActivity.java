/*
 * Payment-success screen for a membership purchase. It picks a layout by screen size, fills in the
 * VIP end date, and shows either the bonus-failure panel or the bonus-success panel depending on
 * intent extras. initView looks up the views, then builds the marketing list and up to two coupon
 * or benefit cards, sending an exposure event for each. onCreate reads the extras and toggles
 * visibility, so it needs initView's view fields to be set already. Taps are debounced through
 * Once tags, and onDestroy undoes the account listener, the bus subscription and the pulsing link
 * animation.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker;
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData;
import com.ralbetec.jalnoren.membercenter.analysis.product.ProductReporterManager;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayAction;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.VipBoneBean;
import com.ralbetec.jalnoren.membercenter.core.manager.InstanceHolder;
import com.ralbetec.jalnoren.membercenter.core.manager.PaySuccessRecommendManager;
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.DiscountCouponCallback;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.VoucherManager;
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.PaySuccessMarketingAdapter;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.FeedbackDialog;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseAppActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberScrollView;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCustomServiceHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper;
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jonathanfinerty.once.Once;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPlanPaySuccessActivity extends BaseAppActivity {
    /**
     * Patch hook. When a patch is registered here, each PatchProxy.proxy call below reports
     * isSupported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView backImage;
    public TextView vipDesText;
    public TextView timeText;
    public MemberScrollView scrollView;
    public ImageView headerImage;
    public TextView vipDesErrorText;
    public TextView timeErrorText;
    public ImageView linkImage;
    public TextView couponTitleText;
    /**
     * Registered with AccountCallback in initView and removed in onDestroy. The two calls must
     * stay paired so the shared callback registry does not keep holding this listener after the
     * screen is gone.
     */
    public LoginStateListener accountListener;
    public LinearLayout errorClickLayout;
    public LinearLayout successAccountInfoLayout;
    public LinearLayout successCustomerServiceLayout;
    public LinearLayout successLayout;
    public LinearLayout errorLayout;
    public TextView errorTimeText;
    public LinearLayout contentLayout;
    public AutoLinearLayout couponLayout;
    public RecyclerView marketingRecycler;
    /**
     * Holds the recommend-app click subscription made in onCreate, so onDestroy can unsubscribe it
     * and null it.
     */
    public Subscription autoUnRegisterSubscription;
    /**
     * Built lazily by startRecommendAnimation. In this class that happens only from
     * setupHomelandConfig, after linkImage has been assigned.
     */
    public AnimatorSet recommendAnimatorSet;
    /**
     * Set from the IS_MEMBER_INCREASE_ERROR extra. It takes priority over isBuyIncrease when both
     * are true.
     */
    public boolean isMemberIncreaseError = false;
    public boolean isBuyIncrease = false;
    /**
     * Overwritten in onCreate by getStringExtra, which returns null when the extra is absent.
     * TextUtils.isEmpty covers both the null and the empty case.
     */
    public String memberIncreaseData = "";
    /**
     * Both flags start true and are cleared only when their list turns out empty. The coupon title
     * is hidden only when both end up false.
     */
    public boolean hasMarketingData = true;
    public boolean hasCouponData = true;

    /**
     * Writes only in debug builds, through MemberCenterLogTag, under a fixed page tag.
     */
    public static void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "支付成功页面");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Parameters for the enter event; they carry the current network type as text.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("internet", NetUtil.getNetString());
        isMemberIncreaseError = getIntent().getBooleanExtra("IS_MEMBER_INCREASE_ERROR", false);
        isBuyIncrease = getIntent().getBooleanExtra("IS_BUY_INCREASE", false);
        memberIncreaseData = getIntent().getStringExtra("MEMBER_INCREASE_DATA");
        logDebug("获取展示加赠获取错误" + isMemberIncreaseError);
        logDebug("获取展示买赠套餐" + isBuyIncrease);
        logDebug("获取展示加赠时间MEMBER_INCREASE_DATA");
        // Error state: shows the error panel and swaps the normal VIP texts for their error
        // counterparts. errorTimeText keeps whatever the layout holds when no bonus data came in.
        if (isMemberIncreaseError) {
            logDebug("展示加赠错误页面");
            if (!TextUtils.isEmpty(memberIncreaseData)) {
                logDebug("加赠套餐获取成功");
                errorTimeText.setText(memberIncreaseData);
            } else {
                logDebug("加赠套餐获取失败");
            }
            errorLayout.setVisibility(View.VISIBLE);
            vipDesErrorText.setVisibility(View.VISIBLE);
            timeErrorText.setVisibility(View.VISIBLE);
            vipDesText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            bindClickListeners();

        } else if (isBuyIncrease) {
            successLayout.setVisibility(View.VISIBLE);
            vipDesErrorText.setVisibility(View.VISIBLE);
            timeErrorText.setVisibility(View.VISIBLE);
            vipDesText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            bindClickListeners();
        }
        //用户进入页面时上报
        ProductReporterManager.get()
                .getRecorder()
                .recordEvent("paysuccessfull_enter", params);
        //监听推荐APP点击事件
        autoUnRegisterSubscription = RxBus.get()
                .autoUnRegister("PAY_SUCCESS_RECOMMEND_APP_CLICK", int.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRunningCheckAction(this));
    }

    @Override
    public final View initContentView() {
        // A patch may supply the whole content view, and its result is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initContentView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Large screens get the wide layout. The header image is swapped to match later in
        // initView.
        boolean largeScreen = UiSizeHelper.getInstance().largeScreen;
        View view;
        if (largeScreen) {
            LogUtil.e("MemberPlanPaySuccessActivity", "load wide layout");
            view = View.inflate(this, R.layout.member_activity_member_pay_success_wide, null);
        } else {
            LogUtil.e("MemberPlanPaySuccessActivity", "load normal layout");
            view = View.inflate(this, R.layout.member_activity_member_pay_success, null);
        }
        return view;
    }

    @Override
    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initView()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Every view field is looked up here. This must happen before onCreate's body touches
        // errorLayout, successLayout or the time texts.
        backImage = findViewById(R.id.ivBack);
        TextView titleText = findViewById(R.id.tvTitle);
        vipDesText = findViewById(R.id.tvVipDes);
        timeText = findViewById(R.id.tvTime);
        headerImage = findViewById(R.id.ivHeader);
        vipDesErrorText = findViewById(R.id.tvVipDesError);
        timeErrorText = findViewById(R.id.tvTimeError);
        errorClickLayout = findViewById(R.id.llVipIncreaseErrorClick);
        successAccountInfoLayout = findViewById(R.id.llVipIncreaseSuccessAllAccountInfo);
        successCustomerServiceLayout = findViewById(R.id.llVipIncreaseSuccessCustomerService);
        successLayout = findViewById(R.id.llVipIncreaseSuccess);
        errorLayout = findViewById(R.id.llVipIncreaseError);
        errorTimeText = findViewById(R.id.tvErrorIncreaseTime);
        scrollView = findViewById(R.id.svContent);
        // Gives the back button its press-scale effect and click sound before its listener is set.
        BBAnimatorUtil.setClickScaleAndSound(backImage);
        backImage.setOnClickListener(this::onBackClick);
        contentLayout = findViewById(R.id.rlContent);
        // Rounds two corners of the content area with a radius of 50 on a white fill.
        ShapeBuilder.create()
                .radius(0F, 0F, 50F, 50F)
                .solid(R.color.white)
                .build(contentLayout);
        couponTitleText = findViewById(R.id.tvCouponTitle);
        couponLayout = findViewById(R.id.llCoupon);

        accountListener = new LoginStateListener(this);
        AccountCallback.INSTANCE.addAccountListener(accountListener);
        // Needs timeText and timeErrorText from the lookups above.
        updateVipEndTime();
        setupHomelandConfig();
        // Recommend-app binding and the ad hook run inside a try, so a failure there still lets
        // the marketing and coupon sections load.
        try {
            PaySuccessRecommendManager.getInstance().bindRecommendApps(this);
            IMemberCenterAdInterface adInterface = MemberCenterAdHelper.adInterface;
            if (adInterface != null) {
                adInterface.showPaySuccessRecommend();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //构建营销位数据
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        // The list below is read right after this request, in the same call, without waiting on
        // any callback from it.
        OperationRecommendSDKManager.getInstance().requestConfigData(Constants.Position.PAY_SUCCESS);
        marketingRecycler = findViewById(R.id.rvMarketing);
        if (InstanceHolder.instance == null) {
            InstanceHolder.instance = new InstanceHolder();
        }
        List<OperationRecommendBean> marketingList = OperationRecommendSDKManager.getInstance()
                .getRecommendBeanList(Constants.Position.PAY_SUCCESS);
        // A null or empty list leaves the recycler without an adapter and marks marketing as
        // absent.
        if (marketingList != null && !marketingList.isEmpty()) {
            for (OperationRecommendBean marketingBean : marketingList) {
                //活动埋点上报
                if (marketingBean != null && BusinessUtil.isOpenUrlAction(marketingBean.getOpenType())) {
                    String from = PurchaseUrlUtils.getActivityId(marketingBean.getOpenUrl());
                    if (TextUtils.isEmpty(from)) {
                        continue;
                    }
                    PurchaseTraceData traceData = MemberPayActionHelper.getPurchaseTrace();
                    if (traceData != null) {
                        // A new trace copies name and origin from the current purchase trace, then
                        // takes this page's name and the entry's activity id. The setters act on
                        // the new object, not on the shared trace.
                        PurchaseTraceData exploreTrace = new PurchaseTraceData(traceData.getName(), traceData.getFrom());
                        exploreTrace.setNewName("会员中心支付成功页面");
                        exploreTrace.setActivity(from);
                        exploreTrace.sendExploreEvent();
                    }
                }
            }
            marketingRecycler.setLayoutManager(new NonScrollableGridLayoutManager(this));
            PaySuccessMarketingAdapter marketingAdapter = new PaySuccessMarketingAdapter(marketingList);
            marketingRecycler.setAdapter(marketingAdapter);
        } else {
            logDebug("营销位无数据");
            hasMarketingData = false;
        }
        //加载优惠券
        CouponManager couponRepository = CouponManager.repository;
        CouponManager.log("loadCoupons 222222");
        couponRepository.loadCoupons();
        // loadVipBones runs synchronously and may clear hasCouponData, so the visibility check
        // below sees its result.
        loadVipBones();
        if (!hasMarketingData && !hasCouponData) {
            couponTitleText.setVisibility(View.GONE);
        }
        // Large screens also get the wide header background, matching the wide layout chosen in
        // initContentView.
        boolean largeScreen = UiSizeHelper.getInstance().largeScreen;
        if (largeScreen) {
            Drawable headerDrawable = ContextCompat.getDrawable(BBHelper.getAppContext(), R.drawable.member_bg_pay_success_wide);
            headerImage.setImageDrawable(headerDrawable);
        }
        // Posted with a 1 ms delay so it runs on a later main-thread pass, after the views added
        // above, and returns the scroll view to the top.
        scrollView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                scrollView.scrollTo(0, 0);
            }
        }, 1);
    }

    private void onBackClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "e(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A plain OK with no data marks a simple back. The continue-learning path adds
        // KEY_MEMBER_JUMP_TO_GAME to set its result apart.
        setResult(Activity.RESULT_OK);
        HashMap<String, String> params = new HashMap<>(1);
        params.put("select", "返回");
        ProductReporterManager.get().getRecorder().recordEvent("paysuccessfull_select", params);
        finish();
    }

    /**
     * 更新VIP截至时间
     */
    public final void updateVipEndTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The pattern gives a four-digit year and a two-digit month and day, each followed by its
        // Chinese unit character. getVipEndTime is handed to Date, which reads it as epoch
        // milliseconds. Formatting uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        timeText.setText(sdf.format(new Date(AccountManager.getMemberData().getVipEndTime())));
        timeErrorText.setText(sdf.format(new Date(AccountManager.getMemberData().getVipEndTime())));
        // Both time labels get the same white outline of width 2 and radius 25.
        ShapeBuilder.create()
                .stroke(2F, R.color.white)
                .radius(25F)
                .build(timeText);
        ShapeBuilder.create()
                .stroke(2F, R.color.white)
                .radius(25F)
                .build(timeErrorText);
    }

    public final void loadVipBones() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            List<VipBoneBean> vipBoneBeans = new ArrayList<>();
            // Creates the shared VoucherManager when none exists, checking again inside the class
            // lock before constructing it.
            if (VoucherManager.instance == null) {
                synchronized (VoucherManager.class) {
                    if (VoucherManager.instance == null) {
                        VoucherManager.instance = new VoucherManager();
                    }
                }
            }
            List<VipBoneBean> couponBeans = VoucherManager.instance.coupons;
            List<VipBoneBean> vipConfigs = ConfigManager.getInstance().getAllConfig("matrix_VIP_Coupon", VipBoneBean.class);
            // Merge order is coupons first, then config entries under matrix_VIP_Coupon. A null
            // config list adds nothing.
            if (!couponBeans.isEmpty()) {
                vipBoneBeans.addAll(couponBeans);
            }
            if (vipConfigs != null) {
                vipBoneBeans.addAll(vipConfigs);
            }
            // With nothing to show, the coupon row is hidden and hasCouponData is cleared;
            // initView checks that flag afterwards.
            if (vipBoneBeans.isEmpty()) {
                couponLayout.setVisibility(View.GONE);
                hasCouponData = false;
                return;
            }
            int size = vipBoneBeans.size();
            // At most two cards are shown. With five merged entries, only the first two appear, so
            // coupons come before config entries. subList returns a view backed by the merged
            // list.
            List<VipBoneBean> newVipBones = size > 2 ? vipBoneBeans.subList(0, 2) : vipBoneBeans;
            for (VipBoneBean bean : newVipBones) {
                RelativeLayout vipBoneItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.member_layout_item_vip_bone, null);
                LinearLayout priceLayout = vipBoneItem.findViewById(R.id.llPrice);
                TextView priceText = vipBoneItem.findViewById(R.id.tvPrice);
                ImageView iconImage = vipBoneItem.findViewById(R.id.ivIcon);
                TextView button = vipBoneItem.findViewById(R.id.tvBtn);
                TextView nameText = vipBoneItem.findViewById(R.id.tvCouponName);
                TextView desText = vipBoneItem.findViewById(R.id.tvCouponDes);
                TextView timeText = vipBoneItem.findViewById(R.id.tvDate);
                // Coupon cards show the price and a claim or use button, depending on isHasGain.
                // Other cards show a loaded icon and a view button.
                if (bean.isCoupon()) {
                    priceLayout.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.GONE);
                    priceText.setText(bean.getPrice());
                    if (bean.isHasGain()) {
                        button.setText("去使用");
                        button.setBackgroundResource(R.drawable.member_bg_item_vip_bone_btn_use);
                    } else {
                        button.setText("领取");
                        button.setBackgroundResource(R.drawable.member_bg_item_vip_bone_btn_check);
                    }
                } else {
                    priceLayout.setVisibility(View.GONE);
                    iconImage.setVisibility(View.VISIBLE);
                    button.setText("查看");
                    MemberBusinessHelper.loadImage(iconImage, bean.getIcon(), R.drawable.member_ic_default_icon);
                }
                // The event label joins voucher id and title: id 12 with title Gift gives 12_Gift.
                // With an empty id, the title is used alone. onVipBoneClick builds its label the
                // same way.
                String voucherId = bean.getVoucherID();
                String couponName = bean.getTitle();
                if (!TextUtils.isEmpty(voucherId)) {
                    couponName = voucherId + "_" + couponName;
                }

                // One exposure event is recorded for every card built, before any click.
                AnalysisManager.aiolos().recordEvent("H69FB5022_F8DD_44B5_9384_1A75F905FB7F", "购买成功页面", couponName);
                // Web-view cards whose URL yields an activity id also send an explore event. The
                // raw URL is used here, while the click path decodes it first.
                if (bean.isOpenWebView()) {
                    String url = bean.getUrl();
                    String from2 = PurchaseUrlUtils.getActivityId(url);
                    if (!TextUtils.isEmpty(from2)) {
                        PurchaseTraceData traceData = MemberPayActionHelper.getPurchaseTrace();
                        if (traceData != null) {
                            PurchaseTraceData exploreTrace = new PurchaseTraceData(traceData.getName(), traceData.getFrom());
                            exploreTrace.setNewName("会员中心领取VIP福利");
                            exploreTrace.setActivity(from2);
                            exploreTrace.sendExploreEvent();
                        }
                    }
                }
                timeText.setText(bean.getValidity_period());
                nameText.setText(bean.getTitle());
                desText.setText(bean.getDesc());
                timeText.setText(bean.getValidity_period() + "内可用");
                // The tap handler shares the 500 ms Once tag with the continue-learning button, so
                // a tap on either blocks the other within that window. Logged-out users get no
                // action, but REFRESH_COUPON is still posted.
                vipBoneItem.findViewById(R.id.ivBg).setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{bean, button, view}, this, changeQuickRedirect, false, "a(VipBoneBean,TextView,View)", new Class[]{VipBoneBean.class, TextView.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (Once.beenDone(500L, "MemberPlanPaySuccessActivity")) {
                        return;
                    }
                    Once.markDone("MemberPlanPaySuccessActivity");
                    if (AccountManager.getUserData().isLogin()) {
                        onVipBoneClick(bean, button);
                    }
                    RxBus.get().post("REFRESH_COUPON", true);
                });
                ShapeBuilder.create()
                        .solidArgb(Color.parseColor("#FFB935"))
                        .radius(16F, 0F, 16F, 0F)
                        .build(vipBoneItem.findViewById(R.id.tagTv));
                // A weight of 1 lets the cards share leftover space in couponLayout equally.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1F);
                couponLayout.addView(vipBoneItem, lp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onVipBoneClick(VipBoneBean bean, TextView button) {
        if (PatchProxy.proxy(new Object[]{bean, button}, this, changeQuickRedirect, false, "a(VipBoneBean,TextView)", new Class[]{VipBoneBean.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking differs by card: claimed coupons record the use event with the id_title label,
        // and every other card goes through trackPurchaseSuccess.
        if (bean.isCoupon() && bean.isHasGain()) {
            String voucherId = bean.getVoucherID();
            String couponName = bean.getTitle();
            if (!TextUtils.isEmpty(voucherId)) {
                couponName = voucherId + "_" + couponName;
            }
            AnalysisManager.aiolos().recordEvent("S6E28C613_A132_4A9A_BDFA_2EE633A1C663", "购买成功页面", couponName);
        } else {
            AiolosEventTracker.trackPurchaseSuccess(bean.getVoucherID(), bean.getTitle());
        }
        // Only members can act on a card. Everyone else gets a toast asking them to buy a VIP plan
        // first.
        if (AccountManager.getMemberData().isMembers()) {
            // An unclaimed coupon is claimed in place, behind a loading dialog that outside
            // touches cannot dismiss.
            if (bean.isCoupon() && !bean.isHasGain()) {
                LoadingDialog2 loadingDialog = new LoadingDialog2(MemberPlanPaySuccessActivity.this, R.style.MemberCenterDialog);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setContentView(R.layout.member_dialog_loading);
                loadingDialog.messageView = loadingDialog.findViewById(R.id.tv);
                loadingDialog.show();
                if (VoucherManager.instance == null) {
                    synchronized (VoucherManager.class) {
                        if (VoucherManager.instance == null) {
                            VoucherManager.instance = new VoucherManager();
                        }
                    }
                }
                String voucherId = bean.getVoucherID();
                // Runs once per claim attempt. On success it marks the bean claimed, switches the
                // button to the same use state loadVipBones shows for claimed coupons, and posts
                // REFRESH_COUPON. On failure only the dialog closes.
                Consumer<Boolean> callback = success -> {
                    loadingDialog.dismiss();
                    if (success) {
                        bean.setHasGain(true);
                        button.setText("去使用");
                        button.setBackgroundResource(R.drawable.member_bg_item_vip_bone_btn_use);
                        RxBus.get().post("REFRESH_COUPON", true);
                    }
                };
                try {
                    // Voucher ids must parse as a long. A null or non-numeric id throws
                    // NumberFormatException, and the catch calls the callback with false so the
                    // dialog still closes.
                    long id = Long.parseLong(voucherId);
                    new DiscountCouponPersonalCenterPresenter(null).getVoucher(id, new DiscountCouponCallback(callback));
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.accept(false);
                }
            } else {
                // Claimed coupons and non-coupon cards land here. For web-view cards, the URL is
                // decoded as UTF-8 only to extract the activity id; handleUrl still receives the
                // undecoded URL.
                if (bean.isOpenWebView()) {
                    String url = bean.getUrl();
                    try {
                        String from = PurchaseUrlUtils.getActivityId(URLDecoder.decode(url, "UTF-8"));
                        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(from)) {
                            PurchaseTraceData traceData = MemberPayActionHelper.getPurchaseTrace();
                            if (traceData != null) {
                                PurchaseTraceData exploreTrace = new PurchaseTraceData(traceData.getName(), traceData.getFrom());
                                exploreTrace.setNewName("会员中心领取VIP福利");
                                exploreTrace.setActivity(from);
                                IMemberCenterPayAction payAction = MemberPayActionHelper.payActionImpl;
                                if (payAction != null) {
                                    payAction.handleUrl(exploreTrace, url);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the web-view handling even if that threw, since it sits outside the
                // try.
                bean.performClick();
            }
        } else {
            ToastUtil.showToastLong("请先订购VIP套餐");
        }
    }

    private void onContinueLearningClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "a(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shares the 500 ms Once tag with the coupon cards. The tag is marked only after the
        // select event has been recorded.
        if (Once.beenDone(500L, "MemberPlanPaySuccessActivity")) {
            return;
        }
        HashMap<String, String> params = new HashMap<>(1);
        params.put("select", "继续学习");
        ProductReporterManager.get().getRecorder().recordEvent("paysuccessfull_select", params);
        Once.markDone("MemberPlanPaySuccessActivity");
        Intent data = new Intent();
        data.putExtra("KEY_MEMBER_JUMP_TO_GAME", true);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public final void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from onCreate only in the error and buy-increase states. In the normal state
        // these three layouts get no listeners.
        errorClickLayout.setOnClickListener(this::onCustomerServiceEntryClick);
        successCustomerServiceLayout.setOnClickListener(this::onCustomerServiceClick);
        successAccountInfoLayout.setOnClickListener(this::onTransactionRecordsClick);
    }
    private void onTransactionRecordsClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "d(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Debounced per view id over 800 ms, separately from the 500 ms card tag.
        if (Once.beenDone(800L, String.valueOf(view.getId()))) {
            return;
        }
        Once.markDone(String.valueOf(view.getId()));
        BBSoundUtil.get().playClickSound();
        AiolosEventTracker.trackValueEvent("交易记录", "入口点击");
        // Logged-in users open the records directly. Others go through login, and
        // LoginSuccessListener opens the records once login succeeds.
        if (AccountManager.getUserData().isLogin()) {
            TransactionRecordsActivity.Launcher.start(BBHelper.getCurActivity());
        } else {
            AccountManager.login()
                    .setAnalytics(LoginAnalyticsManager.createLoginAnalytics("会员中心-交易记录"))
                    .setListener(new LoginSuccessListener()).setStyle(2).start(BBHelper.getCurActivity());
        }

    }
    private void onCustomerServiceClick(View ignore) {
        if (PatchProxy.proxy(new Object[]{ignore}, this, changeQuickRedirect, false, "c(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Debounced per view id over 800 ms. clearAndMarkDone resets that tag's history before
        // marking it.
        if (Once.beenDone(800L, ignore.getId() + "")) {
            return;
        }
        Once.clearAndMarkDone(ignore.getId() + "");
        // When online service is open, an offline device gets a toast and no tracking. A null
        // customServiceImpl still clears the unread count, but no page opens. When service is
        // closed, a feedback dialog is shown instead.
        if (MemberCustomServiceHelper.isCustomServiceOpen()) {
            if (!NetUtil.isNetActive()) {
                ToastUtil.showToastShort("网络未连接，请检查网络设置");
                return;
            }
            AiolosEventTracker.trackValueEvent("在线客服", "加赠成功");
            MemberCustomServiceHelper.clearUnreadCount();
            if (MemberCustomServiceHelper.customServiceImpl != null) {
                AiolosEventTracker.trackValueEvent("在线客服", "页面曝光");
                MemberCustomServiceHelper.customServiceImpl.showCustomServicePage(MemberPlanPaySuccessActivity.this);
            }
        } else {
            AiolosEventTracker.trackClickEvent("加赠成功");
            new FeedbackDialog(MemberPlanPaySuccessActivity.this).show();
        }
    }



    private void onCustomerServiceEntryClick(View ignore) {
        if (PatchProxy.proxy(new Object[]{ignore}, this, changeQuickRedirect, false, "b(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same flow as onCustomerServiceClick, wired to the error panel; only the tracking labels
        // differ.
        if (Once.beenDone(800L, ignore.getId() + "")) {
            return;
        }
        Once.clearAndMarkDone(ignore.getId() + "");
        if (MemberCustomServiceHelper.isCustomServiceOpen()) {
            if (!NetUtil.isNetActive()) {
                ToastUtil.showToastShort("网络未连接，请检查网络设置");
                return;
            }
            AiolosEventTracker.trackValueEvent("在线客服", "入口点击");
            MemberCustomServiceHelper.clearUnreadCount();
            if (MemberCustomServiceHelper.customServiceImpl != null) {
                AiolosEventTracker.trackValueEvent("在线客服", "页面曝光");
                MemberCustomServiceHelper.customServiceImpl.showCustomServicePage(MemberPlanPaySuccessActivity.this);
            }
        } else {
            AiolosEventTracker.trackClickEvent("入口点击");
            new FeedbackDialog(MemberPlanPaySuccessActivity.this).show();
        }
    }


    @Override
    public final void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // A failure in any cleanup step is printed and skips the steps after it; super.onDestroy
        // has already run.
        try {
            AccountCallback.INSTANCE.removeAccountListener(accountListener);
            if (autoUnRegisterSubscription != null) {
                autoUnRegisterSubscription.unsubscribe();
                autoUnRegisterSubscription = null;
            }
            // linkImage stays null unless the homeland config was set up, and the animator is only
            // started there. So when linkImage is null, no animator exists and
            // stopRecommendAnimation touches nothing.
            stopRecommendAnimation(linkImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the patch hook is added around the base resume.
        super.onResume();
    }

    public final void setupHomelandConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the homeland app inflates the config stub. A ViewStub can be inflated once, so this
        // must run a single time per activity, as it does from initView.
        if (MemberStateUtils.isHomelandApp()) {
            ViewStub configInflater = findViewById(R.id.vsConfig);
            View configView = configInflater.inflate();
            ImageView pageImage = configView.findViewById(R.id.ivBg);
            RelativeLayout configLayout = configView.findViewById(R.id.rl_homeland_config);
            ShapeBuilder.create()
                    .solid(R.color.member_paysuccess_recommend_app_bg)
                    .stroke(1F, R.color.member_paysuccess_recommend_app_border)
                    .radius(28F)
                    .build(configLayout);
            linkImage = configView.findViewById(R.id.ivLink);
            // The icon path comes from the recommend manager, with a default icon resource passed
            // to loadImage.
            MemberBusinessHelper.loadImage(pageImage, PaySuccessRecommendManager.getInstance().homelandIconPath, R.drawable.member_ic_default_icon);
            linkImage.setImageResource(R.drawable.member_pay_success_ic_homeland_link);

            linkImage.setVisibility(View.VISIBLE);
            // Tapping the link takes the continue-learning path, including its shared debounce
            // tag.
            linkImage.setOnClickListener(this::onContinueLearningClick);
            if (linkImage.getVisibility() == View.VISIBLE) {
                startRecommendAnimation(linkImage);
            }
        }
    }

    public void startRecommendAnimation(View targetView) {
        if (PatchProxy.proxy(new Object[]{targetView}, this, changeQuickRedirect, false, "startRecommendAnimation(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The set is built once and bound to the first target. Later calls restart that same set
        // whatever view is passed. Each axis scales from 1.0 to 0.9 in 500 ms and reverses
        // forever, so one full pulse takes 1000 ms.
        if (recommendAnimatorSet == null) {
            recommendAnimatorSet = new AnimatorSet();
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.0f, 0.9f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.0f, 0.9f);
            animatorX.setRepeatCount(ObjectAnimator.INFINITE);
            animatorY.setRepeatCount(ObjectAnimator.INFINITE);
            animatorX.setRepeatMode(ObjectAnimator.REVERSE);
            animatorY.setRepeatMode(ObjectAnimator.REVERSE);
            recommendAnimatorSet.playTogether(animatorX, animatorY);
            recommendAnimatorSet.setDuration(500);
        }
        recommendAnimatorSet.start();
    }

    public void stopRecommendAnimation(View targetView) {
        if (PatchProxy.proxy(new Object[]{targetView}, this, changeQuickRedirect, false, "stopRecommendAnimation(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recommendAnimatorSet != null) {
            // Cancelling leaves the view at its current scale, so the scale is reset to 1.0 by
            // hand.
            recommendAnimatorSet.cancel();
            targetView.setScaleX(1.0f);
            targetView.setScaleY(1.0f);
        }
    }

}
