/*
 * Shows a feedback form with a contact field and a required description field, then posts both as
 * JSON to the account feedback endpoint. onCreate looks up every required child view and throws if
 * one is absent, packs the views into the binding and styles the rows and the submit button.
 * WordCountWatcher reads the binding and maxLength to update the counter and trim the description.
 * FeedbackObserver handles the reply by dismissing this dialog or showing a toast. The binding is
 * assigned only in onCreate, so every other member depends on that call running first.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.business.CommonConfigLogic
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.databinding.EditFormBinding
import com.ralbetec.jalnoren.membercenter.network.MemberApiHolder
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.widget.AutoEditText
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jonathanfinerty.once.Once
import okhttp3.MediaType
import okhttp3.RequestBody

class FeedbackDialog(context: Context) :
    BaseDialog(context, R.style.Common_Animation_Dialog), View.OnClickListener {

    /**
     * Assigned once in onCreate; onClick, getDialogMainView and WordCountWatcher all read it, so
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditFormBinding
    /**
     * Shared limit: it is the counter's denominator here and the trimming threshold in
     * WordCountWatcher.
     */
    val maxLength = 300

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.member_dialog_customer_feedback, null, false)

        // Reports the first required child view that is absent from the layout
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val inputFrame = ViewBindings.findChildViewById<AutoRoundRelativeLayout>(view, R.id.contentRL)
            ?: missing(R.id.contentRL)
        val firstInput = ViewBindings.findChildViewById<AutoEditText>(view, R.id.etContact)
            ?: missing(R.id.etContact)
        val secondInput = ViewBindings.findChildViewById<AutoEditText>(view, R.id.etDes)
            ?: missing(R.id.etDes)
        val inputIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            ?: missing(R.id.ivClose)
        // The mask view is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.maskView) ?: missing(R.id.maskView)
        // The layout root must be an AutoRelativeLayout, or this cast throws ClassCastException.
        val root = view as AutoRelativeLayout
        val firstRow = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.rlContact)
            ?: missing(R.id.rlContact)
        val secondRow = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.rlDes)
            ?: missing(R.id.rlDes)
        val firstLabel = ViewBindings.findChildViewById<AutoTextView>(view, R.id.serviceTelInfo)
            ?: missing(R.id.serviceTelInfo)
        val secondLabel = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvNumberWords)
            ?: missing(R.id.tvNumberWords)
        val submitText = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvSubmit)
            ?: missing(R.id.tvSubmit)

        // Arguments are positional, so their order must match the constructor of EditFormBinding.
        binding = EditFormBinding(
            root, inputFrame, firstInput, secondInput, inputIcon,
            firstRow, secondRow, firstLabel, secondLabel, submitText
        )
        setContentView(root)

        // Fires on every onCreate, so each time the dialog is created counts as one exposure.
        AiolosEventTracker.trackClickEvent("反馈弹窗曝光")

        // Both input rows get the same filled, bordered background with a corner radius of 20.
        ShapeBuilder.create()
            .solid(R.color.member_customer_feedback_bg)
            .stroke(1f, R.color.member_customer_feedback_border)
            .radius(20f)
            .build(binding.firstRow)

        ShapeBuilder.create()
            .solid(R.color.member_customer_feedback_bg)
            .stroke(1f, R.color.member_customer_feedback_border)
            .radius(20f)
            .build(binding.secondRow)

        val gradientColors = intArrayOf(
            Color.parseColor("#F7C575"),
            Color.parseColor("#F2BF6B"),
            Color.parseColor("#FFD086"),
            Color.parseColor("#FDDF96")
        )
        // The four colours are laid bottom to top in a pill-shaped shape with a radius of 53.
        ShapeBuilder.create()
            .gradient(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors, null)
            .radius(53f)
            .build(binding.submitText)

        // The hotline number is read from config once, when the dialog is created, and is not
        // refreshed while it stays open.
        binding.firstLabel.text = "客服热线：${CommonConfigLogic.getServiceTel()}（工作时间9:00-22:00）"
        binding.inputIcon.setOnClickListener(this)
        binding.submitText.setOnClickListener(this)

        // The watcher keeps a reference to this dialog so it can reach the binding and maxLength.
        binding.secondInput.addTextChangedListener(WordCountWatcher(this))

        // Seeds the counter as "0/300字"; the watcher overwrites it on each edit.
        binding.secondLabel.text = "0/${maxLength}字"
    }

    override fun onClick(v: View) {
        // The throttle is keyed by view id: a second click on the same view within 1000 ms is
        // ignored, while the close icon and the submit button are tracked separately.
        if (Once.beenDone(1000L, v.id.toString()).not()) {
            Once.markDone(v.id.toString())
            when (v) {
                binding.inputIcon -> {
                    dismiss()
                }
                binding.submitText -> {
                    // Only the description is required; an empty contact field is still sent.
                    if (TextUtils.isEmpty(binding.secondInput.text.toString())) {
                        ToastUtil.showToastShort("请填写您的问题")
                    } else {
                        // 创建一个 Map 来存储请求参数
                        val requestMap = RequestParams().params

                        // The phone number comes from the logged-in account, not from the form.
                        val phone = AccountManager.getUserData().phone

                        // 添加参数到 RequestMap
                        requestMap["tel"] = phone

                        // Any exception while resolving the label is printed, and the request is
                        // still sent.
                        val appName = try {
                            val packageManager = BBHelper.getApplication().applicationContext.packageManager
                            // labelRes is 0 when the app label is not a string resource, and
                            // getString then throws into the catch below.
                            val labelRes = packageManager.getPackageInfo(BBHelper.getApplication().packageName, 0)
                                .applicationInfo!!.labelRes
                            BBHelper.getApplication().resources.getString(labelRes)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        requestMap["app_name"] = appName
                        requestMap["contact"] = binding.firstInput.text.toString()
                        // These map keys, spelled exactly as shown, are the field names the
                        // endpoint receives.
                        requestMap["discription"] = binding.secondInput.text.toString()

                        // 使用 Gson 将 RequestMap 转换为 JSON 字符串
                        val json = Gson().toJson(requestMap)

                        // 创建请求体
                        val body = RequestBody.create(
                            MediaType.parse("application/json;charset=utf-8"),
                            json
                        )

                        // 从 API 构建器获取服务接口
                        val request = MemberApiHolder.getApiService().postListResult(BBNetWorkHelper.getAccountUrl("V2/Feedback/vip_feedback_add"),body)
                        // The request runs on the IO scheduler, and its result comes back on the
                        // main thread because the observer dismisses dialogs and shows toasts.
                        request.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FeedbackObserver(this))
                    }
                }
            }
        }
    }

    /**
     * Returns the input frame rather than the root, so the base dialog treats the frame as the
     * main view.
     */
    override fun getDialogMainView(): View {
        return binding.inputFrame
    }

    override fun isEnablePendingTransition(): Boolean {
        return true
    }

    /**
     * A new instance is created for each submit, so no parameters carry over between attempts.
     */
    class RequestParams {
        val params = HashMap<Any, Any?>()
    }
}
