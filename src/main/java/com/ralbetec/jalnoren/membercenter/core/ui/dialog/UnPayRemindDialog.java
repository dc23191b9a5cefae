/*
 * Dialog that cannot be cancelled and reminds the user of the unpaid package held by
 * UnpaidReminderManager. onCreate builds the views from the manager's package, then plays a
 * reminder sound. It uses the manager's extra file for a forever package, its sound file
 * otherwise, or a bundled raw sound when the chosen path is empty. With Huawei pay, the name and
 * price are filled in asynchronously from product info. The buttons and back press report to
 * dialogBtnClick once and clear it, and the dismiss paths release the reminder sound.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.listeners.IDialogBtnClick;
import com.ralbetec.jalnoren.membercenter.core.listeners.IVipPackageClickCallback;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.UnpaidReminderManager;
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;
import com.ralbetec.jalnoren.membercenter.utils.SoundManager;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.util.List;

/**
 * UnPayRemindDialog
 * desc   : 未支付提醒
 */
public final class UnPayRemindDialog extends BaseDialog {
    /**
     * The package that is shown and passed to the pay click; first copied from the manager, then
     * possibly replaced by the first Huawei product result.
     */
    public VipPackageInfoBean vipPackageInfo;
    /**
     * Receives cancel or commit at most once, because each caller clears it right after the call.
     */
    public IDialogBtnClick dialogBtnClick;

    public UnPayRemindDialog(Activity context) {
        super(context, R.style.Common_Animation_Dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_dialog_un_pay_remind);
        // Neither an outside touch nor back press closes the dialog, so it closes through the two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs before the sound choice so vipPackageInfo is set. If the manager has no package,
        // the dialog is already closed and no sound is started.
        initViews();
        if (UnpaidReminderManager.getInstance().vipPackage == null) {
            return;
        }
        String url;
        // Forever packages (getIsForever() == 1) use the manager's extra audio path; all others
        // use its regular sound path.
        if (vipPackageInfo != null && vipPackageInfo.getIsForever() == 1) {
            url = UnpaidReminderManager.getInstance().extraFilePath;
        } else {
            url = UnpaidReminderManager.getInstance().soundFilePath;
        }
        // A null or empty path falls back to the bundled raw sound; only the downloaded sound gets
        // a completion task.
        if (TextUtils.isEmpty(url)) {
            UnpaidReminderManager.getInstance().log("无下载音频地址，使用本地音频");
            SoundManager.SoundRequest player = new SoundManager.SoundRequest();
            player.soundId = R.raw.member_center_unpay_exposure_sound;
            player.tag = "UN_PAY_REMIND";
            player.activityName = MemberCenterActivity.class.getName();
            // If play throws, the request is released at once so no player is left behind.
            player.releaseOnLoseFocus = true;
            try {
                player.play();
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        } else {
            UnpaidReminderManager.getInstance().log("播放下载的音频");
            SoundManager.SoundRequest player = new SoundManager.SoundRequest();
            player.mPath = url;
            player.tag = "UN_PAY_REMIND";
            player.activityName = MemberCenterActivity.class.getName();
            player.releaseOnLoseFocus = true;
            // UnpaidSoundTask is given this dialog and is set as the completion callback for the
            // downloaded sound.
            player.completeCallback = new UnpaidSoundTask(this);
            try {
                player.play();
            } catch (Exception e) {
                e.printStackTrace();
                player.release();
            }
        }
    }

    public void initViews() {
        // With no pending package the sound is released and the base dismiss closes the dialog
        // before any listeners are set; onCreate then returns as well.
        if (UnpaidReminderManager.getInstance().vipPackage == null) {
            SoundManager.releaseUnPayRemind();
            super.dismiss();
            return;
        }
        vipPackageInfo = UnpaidReminderManager.getInstance().vipPackage;
        // Package products (getIsPackageProduct() == 1) use the background image from the app
        // package source when one exists.
        if (vipPackageInfo != null && vipPackageInfo.getIsPackageProduct() == 1) {
            ImageView ivBg = findViewById(R.id.ivBg);
            if (MemberAppPackageHelper.getAppPackageSource() != null) {
                ivBg.setImageDrawable(MemberAppPackageHelper.getAppPackageSource().getPayRemindDialogBg());
            }
        }
        // With Huawei pay, the name and price are filled only after the product query answers, and
        // never if there is no pay business. Otherwise they are filled at once from the manager's
        // package.
        if (MemberStateUtils.isHuaweiPayAvailable()) {
            UnpaidReminderManager.getInstance().log("isSupportHuaweiPay");
            IPayBusiness payBusiness = MemberPayHelper.getPayBusiness();
            Consumer<List<VipPackageInfoBean>> consumer = (productBeans) -> {
                UnpaidReminderManager.getInstance().log("btainProductInfo:" + JsonUtil.toJson(productBeans));
                // A null or empty result leaves the name and price views as they are.
                if (productBeans == null || productBeans.isEmpty()) {
                    return;
                }
                // The result may arrive off the main thread, so the field swap and view updates
                // are posted to the UI thread; only the first product is used.
                HandlerUtil.runOnUiThread(() -> {
                    vipPackageInfo = productBeans.get(0);
                    updatePackageInfo();
                });
            };
            if (payBusiness != null) {
                payBusiness.obtainHuaweiProductInfo(vipPackageInfo, consumer);
            }
        } else {
            updatePackageInfo();
        }
        ImageView ivGiveUpToPay = findViewById(R.id.ivGiveUpToPay);
        ivGiveUpToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisManager.aiolos().recordEvent("HAA138DBD_5180_C972_5BAC_BEB6F6701116", "放弃支付");
                // Clearing the listener after the call means it is told at most once.
                if (dialogBtnClick != null) {
                    dialogBtnClick.cancel();
                    dialogBtnClick = null;
                }
                dismiss();
            }
        });
        ImageView ivToPay = findViewById(R.id.ivToPay);
        ivToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisManager.aiolos().recordEvent("HAA138DBD_5180_C972_5BAC_BEB6F6701116", "马上支付");
                if (dialogBtnClick != null) {
                    dialogBtnClick.commit();
                    dialogBtnClick = null;
                }
                // The pay click goes to the manager's item callback at position 0 with the current
                // package, which may already be the Huawei product.
                IVipPackageClickCallback clickCallback = UnpaidReminderManager.getInstance().clickCallback;
                if (clickCallback != null) {
                    clickCallback.itemClick(0, vipPackageInfo, true);
                }
                dismiss();
            }
        });
    }

    public void updatePackageInfo() {
        AutoTextView tvVipPackageInfo = findViewById(R.id.tvVipPackageInfo);
        // Spaces are removed and names longer than 10 characters are cut, e.g. 12-character
        // "ABCDEFGHIJKL" shows as "ABCDEFGHIJ...".
        String packageName = TextFormatUtils.removeSpaces(vipPackageInfo.getName());
        if (!TextUtils.isEmpty(packageName) && packageName.length() > 10) {
            tvVipPackageInfo.setText(packageName.substring(0, 10) + "...");
        } else {
            tvVipPackageInfo.setText(packageName);
        }
        AutoTextView tvPackagePrice = findViewById(R.id.tvPackagePrice);
        String price = vipPackageInfo.getPrice();
        // Trial type 2 shows the formatted trial price in place of the regular price string.
        tvPackagePrice.setText(2 == vipPackageInfo.getTrialType() ? TextFormatUtils.formatDouble(vipPackageInfo.getTrialPrice()) : price);
    }

    @Override
    public void dismiss() {
        // Releasing before the base dismiss stops the reminder sound whichever button closed the
        // dialog.
        SoundManager.releaseUnPayRemind();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Reports a cancel to the listener once and then clears it, the same way the give-up
        // button does.
        super.onBackPressed();
        if (dialogBtnClick != null) {
            dialogBtnClick.cancel();
            dialogBtnClick = null;
        }
    }
}
