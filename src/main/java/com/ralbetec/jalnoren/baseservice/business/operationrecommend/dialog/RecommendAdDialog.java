/*
 * Shows an operation-recommendation ad built from an OperationRecommendBean and reports its show,
 * click and QR-show events through AnalysisManager. onCreate sets the layout, then initView wires
 * the views, sizes the image in initImageRes and records the show event. A tap on either image
 * goes through click. click debounces the tap, records it, then opens a mini program, a QR-code
 * dialog or a web page, depending on the bean's open type. Closes end in dismissLogic or the
 * overridden dismiss. The isCloseByBusiness flag keeps a business close from also being reported
 * through dismiss.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.business.R;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ApkUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BitmapUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ORLog;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.superdo.magina.autolayout.AutoLayout;

import jonathanfinerty.once.Once;

/**
 * 运营推荐-广告推广弹窗
 */
public class RecommendAdDialog extends BaseDialog {

    private static final String TAG = "全局配置-运营推荐";
    private static final String GAME_CALL_BB_AD_RECOMMEND_DIALOG = "AD_RECOMMEND_DIALOG_CALLBACK";
    private View root;
    private ImageView ivImage;
    private ImageView iv_close;
    private ImageView ivImage2;
    private View viewBottom;
    private View maskView;
    private Context context;
    private OperationRecommendBean bean;
    private String analysisId;
    /**
     * Receives close(boolean) when the dialog goes away; it may be null, and then no close is
     * reported.
     */
    private IDialogListener dialogListener;

    //点击操作
    private boolean clicked = false;
    //关闭操作
    private boolean isCloseByBusiness;

    /**
     * Caches the page label resolved from the bean's mark; only a non-empty value is reused.
     */
    private String analysisPage;
    /**
     * Event ids for recordEvent: KEY_SHOW when the dialog is built, and KEY_QRCODE_SHOW when the
     * QR dialog appears. KEY_CLICK is used for both the image tap and the close button, told apart
     * by the third argument.
     */
    private static final String KEY_SHOW = "R48567813_B0AB_2816_F252_180657F20263";
    private static final String KEY_CLICK = "J3A664209_C7B7_423F_3D11_F3D15153BE75";
    private static final String KEY_QRCODE_SHOW = "O0A11078F_7C58_3283_7053_2CD74F6E3862";

    /**
     * Only stores its arguments. bean must be non-null by onCreate, since initView and
     * getAnalysisParams read it without checks.
     */
    public RecommendAdDialog(Context context,
                             OperationRecommendBean bean,
                             String analysisId,
                             IDialogListener dialogListener) {
        super(context);
        this.context = context;
        this.bean = bean;
        this.analysisId = analysisId;
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewResID());
        initView();
    }

    private int setContentViewResID() {
        return R.layout.dialog_recommend_ad;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        clicked = false;
        ivImage = this.findViewById(R.id.iv_img);
        ivImage2 = this.findViewById(R.id.iv_img2);
        root = this.findViewById(R.id.root);
        iv_close= this.findViewById(R.id.iv_close);
        //设置之后实现：点击弹窗之外不可关闭弹窗
        getWindow().getDecorView().setClickable(false);
        //展示关闭按钮
        iv_close.setVisibility(View.VISIBLE);
        //初始化资源
        initImageRes();
        //点击立即查看或图片点击
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(bean);
            }
        });
        // Both images use the same handler; initImageRes makes only one of them visible, chosen by
        // the bean's image type.
        ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(bean);
            }
        });
        //点击关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭按钮点击上报
                AnalysisManager.aiolos().recordEvent(KEY_CLICK, getAnalysisParams(), "关闭");
                //设置弹窗关闭
                dismissLogic(true);
            }
        });
        // Runs at the end of setup, so one show event is sent per onCreate, before any tap.
        showAnalysis();
    }

    /**
     * 弹窗展示
     */
    private void showAnalysis() {
        //上报
        AnalysisManager.aiolos().recordEvent(KEY_SHOW, getAnalysisParams());
    }

    /**
     * PC 配置账号登录
     * 主动充值成功
     * 内购充值成功
     */
    private String getAnalysisParams(){
        // Joins configId, page and analysisId with underscores and stops at the first empty part.
        // For example, configId 12 with mark rec_ad_vip_buy and analysisId x gives 12_<page
        // label>_x. An unmatched mark gives just 12, even when analysisId is set.
        if(TextUtils.isEmpty(getAnalysisPage())){
            return bean.getConfigId();
        }
        if(TextUtils.isEmpty(analysisId)){
            return bean.getConfigId() + "_" +getAnalysisPage();
        }else {
            return bean.getConfigId() + "_" + getAnalysisPage() + "_" + analysisId;
        }
    }

    private String getAnalysisPage(){
        // Only the three known marks map to a label; for any other mark analysisPage stays null or
        // empty, and that is what is returned.
        if(!TextUtils.isEmpty(analysisPage)){
            return analysisPage;
        }
        if(TextUtils.equals("rec_ad_pc_login", bean.getMark())){
            analysisPage = "家长中心";
        }else if(TextUtils.equals("rec_ad_vip_buy", bean.getMark())){
            analysisPage = "vip购买成功";
        }else if(TextUtils.equals("rec_ad_purchasing_buy", bean.getMark())){
            analysisPage = "内购购买成功";
        }
        return analysisPage;
    }

    /**
     * 初始化图片资源
     */
    private void initImageRes() {
        float imageMaxWidth, imageMaxHeight;
        ImageView imageView;
        //屏幕适配
        if (bean.getImageType() != 1) {
            // Any image type other than 1 uses ivImage2 in a 962 by 862 unit box and pins the
            // close button 18 units from the top and right.
            imageMaxWidth = 962 * AutoLayout.getUnitSize();
            imageMaxHeight = 862 * AutoLayout.getUnitSize();
            imageView = ivImage2;
            //关闭按钮
            iv_close.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            final int margin_18 = (int) (18 * AutoLayout.getUnitSize());
            params.setMargins(0,margin_18, margin_18, 0);
        } else {
            // Type 1 uses ivImage in a 1283 by 626 unit box and gives root a white background with
            // 42-unit rounded corners. It swaps in the bean's button image for the close icon when
            // one is set.
            imageMaxWidth = 1283 * AutoLayout.getUnitSize();
            imageMaxHeight = 626 * AutoLayout.getUnitSize();
            imageView = ivImage;
            //关闭按钮
            iv_close.setVisibility(View.VISIBLE);
            //圆角背景
            ShapeBuilder.create()
                    .radius(42 * AutoLayout.getUnitSize())
                    .solid(R.color.white)
                    .build(root);
            //关闭按钮
            iv_close.setImageResource(R.mipmap.iv_recommend_ad_close);
            if (!TextUtils.isEmpty(bean.getButtonImage())) {
                BusinessUtil.loadImage(iv_close, bean.getButtonImage(), R.mipmap.iv_recommend_ad_close);
            }
        }
        imageView.setVisibility(View.VISIBLE);

        //图片适配
        try {
            //获取本地图片
            Bitmap bitmap = BitmapUtil.getBitmapFromPath(bean.getLocalImagePath());
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();
            // The smaller ratio fits the image inside the box without distortion. With a unit size
            // of 1, a 2566 by 626 bitmap in the type 1 box gives ratios 0.5 and 1.0, so the scale
            // is 0.5 and the view is 1283 by 313.
            float scale = Math.min(imageMaxWidth / imageWidth, imageMaxHeight / imageHeight);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) (imageWidth * scale);
            params.height = (int) (imageHeight * scale);
            // Sizing comes from the decoded bitmap, but the shown content is loaded again from a
            // file URI, with the default ad drawable passed as fallback.
            BusinessUtil.loadImage(imageView, "file://" + bean.getLocalImagePath(), R.mipmap.iv_recommend_ad_default);
        } catch (Exception e) {
            // Any exception while reading or measuring the bitmap falls back to a 750 by 300 unit
            // view with the default ad image.
            e.printStackTrace();
            //容错展示
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int) (750 * AutoLayout.getUnitSize());
            params.height = (int) (300 * AutoLayout.getUnitSize());
            imageView.setImageResource(R.mipmap.iv_recommend_ad_default);
        }
    }

    /**
     * 点击弹窗
     */
    private void click(OperationRecommendBean bean) {
        //本逻辑仅仅适用于落地页、小程序
        if (TextUtils.isEmpty(bean.getOpenType())) {
            // With no open type the tap is ignored, and clicked stays false.
            return;
        }
        // Without network the tap only shows a toast, and the dialog stays open.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong("网络异常，请检查您的网络设置~");
            return;
        }
        // The debounce is keyed on the class name, so all instances share it: a tap within 500 ms
        // of the last accepted one is dropped. clearDone before markDone leaves a single fresh
        // timestamp.
        if (Once.beenDone(500L, RecommendAdDialog.class.getCanonicalName())) {
            return;
        }
        Once.clearDone(RecommendAdDialog.class.getCanonicalName());
        Once.markDone(RecommendAdDialog.class.getCanonicalName());
        //设置点击状态
        clicked = true;
        //点击上报
        AnalysisManager.aiolos().recordEvent(KEY_CLICK, getAnalysisParams(), "弹窗");

        // Stores a pc_rec_<configId> flag for every clicked config except those with the
        // vip-purchase mark.
        if(!"rec_ad_vip_buy".equals(bean.getMark())){
            SpUtil.getInstance("SP_WE_MEDIA_966"
                    ).set("pc_rec_" + bean.getConfigId(), true);
        }
        //点击结果（跳转小程序、落地页、弹二维码）
        if (BusinessUtil.isOpenMiniProgram(bean.getOpenType())) {
            // The mini program opens directly only when isInstalledWeiXin is true and the bean has
            // no earlier open error; otherwise the stored QR image is tried.
            if (ApkUtil.isInstalledWeiXin() && !bean.isErrorToOpenMiniProgram()) {
                BusinessUtil.openMiniProgram(bean.getMiniType(), bean.getMiniId(), bean.getMiniprogramPath());
                dismissLogic(true);
            } else {
                // An existing QR file comes before the toasts. Without it, the toast text depends
                // on whether the app is missing or the load failed. Every outcome here closes with
                // true.
                if (BusinessUtil.checkFile(bean.getLocalQrCodeImagePath())) {
                    showQrCodeDialog(bean);
                    ORLog.i("OR_CORE","跳转失败，并展示二维码弹窗");
                    dismissLogic(true);
                } else {
                    if (!ApkUtil.isInstalledWeiXin()) {
                        ToastUtil.showToastLong("设备未安装微信，跳转失败。");
                        dismissLogic(true);
                    } else {
                        ToastUtil.showToastLong("加载失败，请稍后重试。");
                        dismissLogic(true);
                    }
                }
            }
        } else if (BusinessUtil.isOpenUrlAction(bean.getOpenType()) && !TextUtils.isEmpty(bean.getOpenUrl())) {
            //打开WebView
            BusinessUtil.openWebViewWithType(bean.getMark(), bean.getOpenUrl(), bean.getIsSystemBrowser(),
                    TextUtils.equals(bean.getWebIsLandscape(), "1") ? true : false);
            // The web branch reports false to the listener. An open type matching neither branch,
            // or a URL action with an empty URL, leaves the dialog open even though the click was
            // recorded.
            dismissLogic(false);
        }
    }

    /**
     * 业务关闭逻辑处理
     *
     * @param isDismiss 传给关闭回调的参数
     */
    private void dismissLogic(boolean isDismiss) {
        // isCloseByBusiness is set before dismiss(), so the override does not report close(true)
        // itself and the listener gets this call's isDismiss instead. The flag is never cleared,
        // so later dismiss calls on this instance report nothing.
        ORLog.i("OR_CORE", "业务关闭dialog：" + isDismiss);

        //业务关闭
        isCloseByBusiness = true;
        //立即关闭
        dismiss();
        //回调运营推荐管理类业务关闭
        if (null != dialogListener) {
            dialogListener.close(isDismiss);
        }
    }

    /**
     * 展示大码dialog
     */
    private void showQrCodeDialog(OperationRecommendBean bean) {
        ORLog.i("OR_CORE", "本地二维码图片地址：" + bean.getLocalQrCodeImagePath());

        // The QR dialog is built on the UI thread from the bean's config id and local QR path. Its
        // show callback records KEY_QRCODE_SHOW with this dialog's parameters.
        HandlerUtil.runOnUiThread(new Runnable() {
            public void run() {
                RecommendQrCodeDialog qrCodeDialog = new RecommendQrCodeDialog(
                        context,
                        bean.getConfigId(),
                        bean.getLocalQrCodeImagePath(),
                        new IShowQrCodeListener() {
                            @Override
                            public void show(String configId) {
                                //大码弹窗展示上报
                                qrCoderAnalysis();
                            }

                            @Override
                            public void close() {

                            }
                        });
                qrCodeDialog.show();
            }
        });
    }

    /**
     * 大码弹窗展示上报
     */
    private void qrCoderAnalysis(){
        //上报
        AnalysisManager.aiolos().recordEvent(KEY_QRCODE_SHOW, getAnalysisParams());
    }

    /**
     * 点击状态
     */
    public boolean isClicked() {
        // True once a tap has passed the open-type, network and debounce checks in click.
        return clicked;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Closes that do not go through dismissLogic report close(true) after the window is
        // dismissed.
        if (!isCloseByBusiness) {
            if (null != dialogListener) {
                dialogListener.close(true);
            }
        }
    }
}
