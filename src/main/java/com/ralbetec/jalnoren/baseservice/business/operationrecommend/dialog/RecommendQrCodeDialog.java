/*
 * Shows a local QR code image in a dialog that closes on a background tap, on the close button, on
 * a touch outside or on back. The image itself gets an empty click listener, so taps on it do
 * nothing. The listener is told about the show when the dialog is built.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.baseservice.business.R;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 大二维码图片弹窗
 */
public class RecommendQrCodeDialog extends BaseDialog {

    private String imagePath;
    private String curConfigId;
    private ViewGroup containView;
    private IShowQrCodeListener curShowQrCodeListener;

    /**
     * Only stores its arguments; showQrCodeListener may be null, in which case nothing is
     * reported.
     */
    public RecommendQrCodeDialog(Context context,
                                 String configId,
                                 String path,
                                 IShowQrCodeListener showQrCodeListener) {
        super(context);
        this.imagePath = path;
        this.curShowQrCodeListener = showQrCodeListener;
        this.curConfigId = configId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_qrcode, null);
        setContentView(containView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //dialog bg click
        ((AutoRelativeLayout) containView.findViewById(R.id.dialog_bg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //Dialog Content View
        ImageView content = containView.findViewById(R.id.dialog_content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        BusinessUtil.loadImage(content, imagePath);
        //close button Click
        ((RelativeLayout) containView.findViewById(R.id.dialog_rl_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs inside onCreate, so it fires when the dialog is first built, not on each later
        // show().
        if (null != curShowQrCodeListener) {
            curShowQrCodeListener.show(curConfigId);
        }
    }
}
