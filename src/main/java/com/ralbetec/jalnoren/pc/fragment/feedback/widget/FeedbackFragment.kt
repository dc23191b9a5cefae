/*
 * Shows a feedback form where the user picks one of seven preset problems from a three-column
 * grid, may type a description and contact, and submits it to a feedback endpoint. Tapping a grid
 * item sets selectFeedbackItem and shows or hides the two text fields. The confirm button checks a
 * 30-second throttle and the network, disables itself, then calls postFeedback, which validates
 * the input and posts on the io scheduler with results observed on the main thread. A successful
 * post records the submit time and swaps the form for a thank-you page with a contact QR code, and
 * every close button removes the fragment.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager

import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.utils.StringUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.core.widget.LoadingDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.adapter.FeedBackAdapter
import com.ralbetec.jalnoren.pc.fragment.feedback.analysis.ParentCenterAnalysis
import com.ralbetec.jalnoren.pc.fragment.feedback.api.FeedbackManage
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.FragmentFeedbackBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ApiManager
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * 意见反馈
 */
class FeedbackFragment : BaseFragment<BasePresenter<*>>() {
    /**
     * Assigned in onCreateView, so nothing may touch it before the view is inflated.
     */
    private lateinit var binding: FragmentFeedbackBinding
    private var progressDialog: LoadingDialog? = null
    /**
     * Adapter positions index this list directly, so its order defines what each grid cell means;
     * only the last two entries ask for typed content and contact.
     */
    private val feedbackItemList = arrayListOf(
        FeedbackItemData("应用很卡", false),
        FeedbackItemData("没有声音", false),
        FeedbackItemData("不能播动画", false),
        FeedbackItemData("黑屏闪退", false),
        FeedbackItemData("下载失败", false),
        FeedbackItemData("其他", true),
        FeedbackItemData("购买了会员但未生效", true)
    )

    private data class FeedbackItemData(
        val title: String,
        val isShowInput: Boolean//是否显示输入框
    )

    private fun closePage() {
        removeFragment(this)
    }

    /**
     * Stays null until the user taps an item, and postFeedback refuses to submit while it is null.
     */
    private var selectFeedbackItem: FeedbackItemData? = null
    /**
     * Epoch milliseconds of the last successful submit; 0 means none yet and turns the 30-second
     * throttle off.
     */
    private var time: Long = 0L

    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentFeedbackBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Set by the configContactQrcode callback and passed on to clickContactQrcode, so the click
     * handling matches the image actually shown.
     */
    private var isQrcodeUseDefault = true
    /**
     * Prefers the "qq" entry and falls back to "wechat_group"; returns null when neither exists.
     */
    private fun getContactQrcodeBean(): ContactQrcodeBean? {
        var contactQrcodeBean =
            ContactQrcodeManager.findContactQrcodeBeanInList("qq")
        if (contactQrcodeBean != null) {
            return contactQrcodeBean
        }
        contactQrcodeBean =
            ContactQrcodeManager.findContactQrcodeBeanInList("wechat_group")
        if (contactQrcodeBean != null) {
            return contactQrcodeBean
        }
        return null
    }

    private fun initSuccessfulPage() {
        // With no contact entry, the title and QR image keep their layout defaults and the content
        // area gets no click listener.
        val contactQrcodeBean = getContactQrcodeBean() ?: return
        when (contactQrcodeBean.type) {
            "qq" -> {
                binding.tvContactTitle.text = "感谢您对我们提供宝贵的意见，点击二维码，\n加入宝宝巴士用户QQ交流群，随时解决您的问题。"
            }
            "wechat_group" -> {
                binding.tvContactTitle.text = "感谢您对我们提供宝贵的意见，微信扫描二维码，\n加入宝宝巴士交流群，随时解决您的问题。"
            }
        }

        ContactQrcodeManager.configContactQrcode(
            contactQrcodeBean, binding.ivQqgroup, null
        ) { isQrcodeUseDefault = it }
        binding.llQqGroupContent.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            ContactQrcodeManager.clickContactQrcode(
                context, contactQrcodeBean, isQrcodeUseDefault
            )
        }
    }

    private fun initViews() {
        progressDialog =
            LoadingDialog(requireContext())
        val gridLayoutManager = GridLayoutManager(activity, 3)
        // Every position takes one span, so the seven items fill rows of 3, 3 and 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        binding.rlList.layoutManager = gridLayoutManager
        // Both calls need binding, which exists because onViewCreated runs after onCreateView.
        initListener()
        initSuccessfulPage()
    }

    /**
     * 提交反馈
     */
    private fun postFeedback() {
        // Every early return re-enables tvConfirm, because the click handler disabled it before
        // calling here.
        val selectFeedbackItem = selectFeedbackItem ?: run {
            ToastUtil.showToastShort("请选择您要反馈的问题~")
            binding.tvConfirm.isEnabled = true
            return
        }
        var phoneStr = ""
        var contentStr = ""
        // The fields are read only for input-type items; for other items both strings stay empty
        // even if the hidden fields still hold text from an earlier choice.
        if (selectFeedbackItem.isShowInput) {
            phoneStr = binding.etPhone.editableText.trim().toString()
            contentStr = binding.etSuggest.editableText.trim().toString()
            if (TextUtils.isEmpty(contentStr)) {
                ToastUtil.showToastShort("请输入您的意见")
                binding.tvConfirm.isEnabled = true
                return
            }
            // Lengths are measured with StringUtil.chineseLength rather than String.length: at
            // most 800 for the content and 200 for the contact.
            if (StringUtil.chineseLength(contentStr) > 800) {
                ToastUtil.showToastShort("意见字数不能超过800字")
                binding.tvConfirm.isEnabled = true
                return
            }
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtil.showToastShort("联系方式不能为空")
                binding.tvConfirm.isEnabled = true
                return
            }
            if (StringUtil.chineseLength(phoneStr) > 200) {
                ToastUtil.showToastShort("联系方式字数不能超过200字")
                binding.tvConfirm.isEnabled = true
                return
            }
        }
        // The contact falls back to the account phone, or empty when that is null, and the content
        // falls back to the item title, so a plain item sends its title as both category and
        // content.
        if (TextUtils.isEmpty(phoneStr)) {
            phoneStr = AccountManager.getUserData().phone ?: ""
        }
        if (TextUtils.isEmpty(contentStr)) {
            contentStr = selectFeedbackItem.title
        }

        progressDialog?.show()

        val url = ApiManager.getSetFeedBackUrl()
        FeedbackManage.get().postFeedback(url, selectFeedbackItem.title, phoneStr, contentStr)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BBResponse<Any?>>() {
                override fun onSuccess(response: BBResponse<Any?>) {
                    super.onSuccess(response)
                    // The time is recorded only on success, so a failed attempt does not start the
                    // 30-second wait.
                    time = System.currentTimeMillis()
                    binding.tvConfirm.isEnabled = true
                    showSubmitSuccessView()
                    ToastUtil.showToastShort("提交成功")
                    progressDialog?.dismiss()
                    ParentCenterAnalysis.sendHelpFeedbackEvent("提交反馈完成")
                }

                // Every failure shows the network-unavailable toast whatever the cause, and the
                // time is left unchanged so the user may retry at once.
                override fun onFail(e: Throwable) {
                    super.onFail(e)
                    binding.tvConfirm.isEnabled = true
                    ToastUtil.showToastShort("当前网络不可用")
                    progressDialog?.dismiss()
                }
            })
    }


    private fun showSubmitSuccessView() {
        binding.laySuccessfulPage.visibility = View.VISIBLE
        binding.lay.visibility = View.GONE
    }

    /**
     * The adapter gets only the titles, in the same order as feedbackItemList, which the click
     * callback relies on.
     */
    fun initListener() {
        val list = ArrayList<String>()
        for (data in feedbackItemList) {
            list.add(data.title)
        }
        val adapter = FeedBackAdapter(
            requireActivity(), list
        )
        binding.rlList.adapter = adapter
        adapter.setItemOnClick(object : FeedBackAdapter.OnItemOnClick {
            override fun item(position: Int) {
                BBSoundUtil.get().playClickSound()
                // position indexes feedbackItemList directly, matching the title list the adapter
                // was built from.
                val data = feedbackItemList[position]
                if (data.isShowInput) {
                    binding.etSuggest.visibility = View.VISIBLE
                    binding.etPhone.visibility = View.VISIBLE
                } else {
                    binding.etSuggest.visibility = View.GONE
                    binding.etPhone.visibility = View.GONE
                }
                selectFeedbackItem = data
            }
        })
        binding.closePage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            closePage()
        }
        binding.closeSuccessfulPage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            closePage()
        }

        BBAnimatorUtil.setClickScaleAndSound(binding.btnBackFeedbackAbout)
        binding.btnBackFeedbackAbout.setOnClickListener {
            closePage()
        }
        binding.laySuccessfulPage.setOnClickListener {
            // 拦截点击，不让事件传到下层视图
        }
        BBAnimatorUtil.setClickScaleAndSound(binding.tvConfirm)
        binding.tvConfirm.setOnClickListener {
            ParentCenterAnalysis.sendHelpFeedbackEvent("点击提交问题反馈")
            // The analytics event fires before the fast-click check, so ignored repeat taps are
            // still logged.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Example: after a success at 100000 ms, a tap at 130000 meets 100000 + 30000 >=
            // 130000 and is refused, while a tap at 130001 goes through.
            val message = if (time != 0L && time + 30 * 1000 >= System.currentTimeMillis()) {
                "提交过于频繁，请等待30秒再提交"
            } else if (!NetUtil.isNetActive()) {
                "当前网络不可用"
            } else {
                // postFeedback and its observer re-enable the button on every outcome.
                binding.tvConfirm.isEnabled = false
                postFeedback()
                return@setOnClickListener
            }
            ToastUtil.showToastShort(message)
        }
        // Plays the sound when the finger lifts; returning false lets the EditText still take
        // focus and open the keyboard.
        val listener = View.OnTouchListener { _, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                BBSoundUtil.get().playClickSound()
            }
            false
        }
        binding.etPhone.setOnTouchListener(listener)
        binding.etSuggest.setOnTouchListener(listener)

    }

    /**
     * Hides the soft keyboard using the decor view's window token, and does nothing when
     * peekDecorView returns null because no decor view exists yet.
     */
    private fun hideInput() {
        val imm = BBHelper.getApplication().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val v: View? = requireActivity().window.peekDecorView()
        if (null != v) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

}
