/*
 * Waits on a QR-code payment result behind a non-cancellable dialog. show() starts a countdown and
 * asynchronously decodes an SVGA animation from assets, which VideoLoadListener then plays;
 * dismiss() tears both down.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.opensource.svgaplayer.SVGAParser
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.databinding.QrcodeConfirmLoadingBinding

/**
 * <p>
 * 扫码确认支付等待支付结果页面
 */
class LoadingDialog2(context: Context) :
        BaseDialog(context, R.style.Common_Dialog) {

    /**
     * Public so VideoLoadListener can reach loadingSvgView.
     */
    val binding: QrcodeConfirmLoadingBinding = QrcodeConfirmLoadingBinding.a(LayoutInflater.from(context))

    private var countTimeHelp: CountTimeHelp? = null

    private val maxCountTime = 5000L

    /**
     * Left empty and does not call super, so the Back key does not close the dialog.
     */
    override fun onBackPressed() {
    }

    override fun dismiss() {
        // The helper is nulled after destory so that the next show() builds a new one.
        countTimeHelp?.destory()
        countTimeHelp = null
        binding.loadingSvgView.stopAnimation()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    override fun show() {
        super.show()
        if (countTimeHelp == null) {
            countTimeHelp = CountTimeHelp.newCountDownHelp(maxCountTime)
        }
        // The limit and listener are applied on every show, including to a reused helper.
        countTimeHelp?.setMaxCountTime(maxCountTime)
        countTimeHelp?.setOnCountListener(PayResultCountdownListener(this))
        countTimeHelp?.start()
        // A new parser is made on each show; the animation starts only once decoding completes.
        val svgaParser = SVGAParser(context)
        svgaParser.decodeFromAssets("payview/pay_qrcode_confirm_loading.svga", VideoLoadListener(this))
    }
}
