/*
 * Builds and refreshes an account screen fragment. It inflates the view binding, loads an equity
 * config into equityIntroBean, then fills a login panel, two membership cards, a purchased-items
 * line, and either contact QR views or a recommend banner. initUserInfo is the central renderer:
 * each time it runs, it reads login and membership state from AccountManager and picks card styles
 * and texts from that state. Login changes, in-app order changes and onResume all go through
 * refreshUserInfo, which waits 300 ms before re-running initUserInfo. The AccountCallback listener
 * is kept in accountListener so it can be replaced when the listeners are set up again and removed
 * in onDestroy.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.core.image.module.GlideApp
import com.ralbetec.jalnoren.pc.account.AccountUnit
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.account.bean.EquityIntroBean
import com.ralbetec.jalnoren.pc.account.databinding.FragmentMyaccountBinding
import com.ralbetec.jalnoren.pc.account.dialog.AlreadyPurchaseListDialog
import com.ralbetec.jalnoren.pc.account.manager.AccountAnalysisManager
import com.ralbetec.jalnoren.pc.account.manager.AgreementManager
import com.ralbetec.jalnoren.pc.account.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class MyAccountFragment : BaseFragment<BasePresenter<*>>() {
    private lateinit var binding: FragmentMyaccountBinding
    /**
     * Shared date formatter for both cards' expiry text: a four-digit year, month and day joined
     * by dots. Formatting a Long works because DateFormat.format(Object) accepts a Number of epoch
     * milliseconds.
     */
    val format = SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
    /**
     * Holds the currently registered account listener, so initListener can unregister the old one
     * before adding a new one and onDestroy can unregister it.
     */
    private var accountListener: IAccountListener? = null
    /**
     * Filled by getEnquityInfo from the config key, with null passed as the default. Every reader
     * uses safe calls and falls back to built-in texts, colors or the local drawable.
     */
    private var equityIntroBean: EquityIntroBean? = null

    /**
     * Splits the query of a URL into a key-to-value map. Pairs without a value are skipped, for
     * example "a" or "a=" (the empty tail is dropped, so index 1 throws and the inner catch
     * ignores it). For "a=b=c" the value is "b". A repeated key keeps its last value. A null or
     * malformed URL, or one with no query, ends in the outer catch and returns null.
     */
    fun parseQueryParameters(urlString: String?): Map<String, String>? {
        try {
            val url = URL(urlString)
            val query = url.query
            val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val queryPairs = HashMap<String, String>()
            for (pair in pairs) {
                try {
                    val key = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    queryPairs[key] = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                } catch (error: Exception) {
                    // 跳过无效参数
                }
            }
            return queryPairs
        } catch (error: Exception) {
            return null
        }
    }

    /**
     * Must run before initUserInfo, because initIvVip and both card setups read equityIntroBean.
     */
    private fun getEnquityInfo() {
        equityIntroBean = ConfigManager.getInstance().getConfig("matrix_PC_Equity_Info_Config", null, EquityIntroBean::class.java)
    }


    /**
     * Sets up the banner image and its click. With no configured image, it uses the local drawable
     * at a fixed width. Otherwise it reads the "w" and "h" query parameters of the image URL to
     * keep its aspect ratio at a fixed height.
     */
    private fun initIvVip() {
        if (equityIntroBean?.equityIntroBannerConfig?.image.isNullOrEmpty()) {
            context?.let { mContext ->
                binding.ivVip.layoutParams.width = LayoutUtil.unit2Px(1410f)
                GlideApp.with(mContext)
                    .load(R.drawable.pc_account_privilege)
                    .into(binding.ivVip)//会员权益
            }
        } else {
            // When the URL cannot be parsed at all, nothing is loaded and the width set by an
            // earlier call stays as it was.
            val parseQueryParameters = parseQueryParameters(equityIntroBean?.equityIntroBannerConfig?.image)
            if (parseQueryParameters != null) {
                val parseFloat = parseQueryParameters["w"]?.toFloatOrNull()
                val parseFloat1 = parseQueryParameters["h"]?.toFloatOrNull()
                if (parseFloat != null && parseFloat1 != null) {
                    // Width is the 255-unit height scaled by w/h. For example, w=600 and h=300
                    // give twice unit2Px(255). If either value is missing or not a number, the
                    // layout width is left unchanged.
                    val width = LayoutUtil.unit2Px(255f) * parseFloat / parseFloat1
                    binding.ivVip.layoutParams.width = width.toInt()
                }
                context?.let { mContext ->
                    GlideApp.with(mContext).load(equityIntroBean?.equityIntroBannerConfig?.image).into(binding.ivVip)
                }
            }

        }
        binding.ivVip.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            BBSoundUtil.get().playClickSound()
            // With no configured link, the click is only reported with code 0. With a link, the H5
            // page is opened, and direction 1 is passed on as true.
            if (equityIntroBean?.equityIntroBannerConfig?.link.isNullOrEmpty()) {
                //点击上报
                AccountUnit.onMemberCenterEnterClick(0)
            } else {
                AccountUnit.getPrivilegeH5Url(
                    equityIntroBean?.equityIntroBannerConfig?.link,
                    equityIntroBean?.equityIntroBannerConfig?.direction == 1
                )
            }
        }

    }

    /**
     * Returns how many calendar days lie between today and the day of timeInMillis. Both times are
     * cut to local midnight before converting to whole days, so the hour of day does not matter.
     * For example, an end at 15:00 tomorrow seen at 09:00 today gives 1, and an end later today
     * gives 0.
     */
    private fun convertToDays(timeInMillis: Long): Long {
        val calendar1: Calendar = Calendar.getInstance()
        calendar1.timeInMillis = timeInMillis
        calendar1[Calendar.HOUR_OF_DAY] = 0
        calendar1[Calendar.MINUTE] = 0
        calendar1[Calendar.SECOND] = 0
        calendar1[Calendar.MILLISECOND] = 0

        val startTimeDays: Long = TimeUnit.MILLISECONDS.toDays(calendar1.timeInMillis)
        val endTimeDays = Calendar.getInstance()
        endTimeDays.timeInMillis = System.currentTimeMillis()
        endTimeDays[Calendar.HOUR_OF_DAY] = 0
        endTimeDays[Calendar.MINUTE] = 0
        endTimeDays[Calendar.SECOND] = 0
        endTimeDays[Calendar.MILLISECOND] = 0
        return startTimeDays - TimeUnit.MILLISECONDS.toDays(endTimeDays.timeInMillis)


    }

    /**
     * @param day 下次到期时间 距离今日的天数
     * 0 今日到期
     * 1 明日到期
     * 其他 x天后到期
     *
     */
    fun getDayString(day: Long): String {
        // Callers only pass values of 10 or less for a future end time, so the else branch shows 2
        // to 10 days.
        return when (day) {
            0L -> {
                "今日到期"
            }

            1L -> {
                "明日到期"
            }

            else -> {
                day.toString() + "天后到期"
            }
        }

    }

    /**
     * Switches the login panel between the SVIP palette and the normal one: background drawable,
     * name and ID colors, agreement link colors, the divider, and the account-manager button's
     * text and rounded outline. initUserInfo passes svipIsValid for logged-in users and false
     * otherwise.
     */
    private fun setVipInfoTvColor(isMember: Boolean) {
        if (isMember) {
            binding.layLoginInfo1.setBackgroundResource(R.drawable.pc_account_svip_bg)
            binding.tvName.setTextColor(COLOR_VIP_ACCOUNT_MAIN)
            binding.tvServiceId.setTextColor(COLOR_VIP_ACCOUNT_SUB)
            binding.tvAgreementUser2.setTextColor(COLOR_VIP_ACCOUNT_SUB)
            binding.tvAgreementPrivacy2.setTextColor(COLOR_VIP_ACCOUNT_SUB)
            //分割线
            binding.agreementLine2?.setBackgroundColor(COLOR_VIP_ACCOUNT_SUB)
            //账号管理
            binding.layAccountManager?.setTextColor(COLOR_VIP_ACCOUNT_SUB)
            binding.layAccountManager?.background =
                ShapeBuilder.create().stroke(
                    2f, R.color.pc_account_manager_enter_frame_vip
                )
                    .radius(40f).solid(R.color.pc_account_manager_enter_bg_vip)
                    .build()
        } else {
            binding.layLoginInfo1.setBackgroundResource(R.drawable.pc_account_normal_bg)
            binding.tvName.setTextColor(COLOR_NORMAL_ACCOUNT_MAIN)
            binding.tvServiceId.setTextColor(COLOR_NORMAL_ACCOUNT_SUB)
            binding.tvAgreementUser2.setTextColor(COLOR_NORMAL_ACCOUNT_SUB)
            binding.tvAgreementPrivacy2.setTextColor(COLOR_NORMAL_ACCOUNT_SUB)
            //分割线
            binding.agreementLine2?.setBackgroundColor(COLOR_NORMAL_ACCOUNT_SUB)
            //账号管理
            binding.layAccountManager?.setTextColor(UIUtil.getColor(R.color.pc_comm_text_focus))
            binding.layAccountManager?.background =
                ShapeBuilder.create().stroke(
                    2f,
                    R.color.pc_comm_text_focus
                ).radius(40f).solid(R.color.pc_account_manager_enter_bg_normal)
                    .build()
        }
    }

    /**
     * Shows the "unlocked" line listing purchased VIP goods. It hides the container when VIP is
     * not supported or the VIP goods list is null or empty.
     */
    private fun initAlreadyPurchase() {
        if (!AccountUnit.isSupportVip()) {
            binding.alreadyBuyContainer?.visibility = View.GONE
            return
        }
        val vipGoodsList = AccountManager.getInAppOrderData().getVipGoodsList()
        if (vipGoodsList.isNullOrEmpty()) {
            binding.alreadyBuyContainer?.visibility = View.GONE
            return
        }
        val inAppOrderNameList = initInAppOrderNameList(AccountUnit.handleInAppData(vipGoodsList))

        // Reversed in place, so both the joined text and the dialog list use the reversed order of
        // the names returned by handleInAppData.
        inAppOrderNameList.reverse()
        binding.alreadyBuyContainer?.visibility = View.VISIBLE
        //展开全文
        binding.tvAlreadyBuyName?.post {
            // Names are joined with the Chinese enumeration comma after the fixed prefix. For
            // example, ["A","B"] gives the prefix followed by "A、B".
            val sp = StringBuilder("已解锁：")
            for (i in inAppOrderNameList.indices) {
                sp.append(inAppOrderNameList[i])
                if (i != inAppOrderNameList.size - 1) sp.append("、")
            }
            calculateMaxCharacterCount(binding.tvAlreadyBuyName, sp.toString(), binding.tvAlreadyBuyMore)
        }

        // The dialog opens only when the "more" view is visible, which happens only when the
        // measured text overflowed. A click on a line that fits does nothing.
        binding.alreadyBuyContainer?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            context?.let { mContext ->
                if (binding.tvAlreadyBuyMore.isVisible) {
                    BBSoundUtil.get().playClickSound()
                    AlreadyPurchaseListDialog(mContext).apply {
                        setData(inAppOrderNameList)
                    }.show()
                }
            }

        }
    }

    /**
     * Keeps only non-empty names in their input order. A null list gives an empty mutable list,
     * which initAlreadyPurchase then reverses.
     */
    private fun initInAppOrderNameList(inAppOrderList: List<InAppOrderBean>?): MutableList<String> {
        val result = mutableListOf<String>()
        inAppOrderList?.forEach {
            if (!it.name.isNullOrEmpty()) {
                result.add(it.name ?: "")
            }
        }
        return result
    }

    /**
     * The task posted by refreshUserInfo(). Keeping it in one field lets HandlerUtil.cancel find
     * and drop a pending run.
     */
    private val refreshUserInfo = Runnable {
        initUserInfo()
    }


    /**
     * @param textView       要显示的控件
     * @param text           完整的文字内容
     * @param textViewMore   表示 "更多" 的控件
     */
    fun calculateMaxCharacterCount(textView: AutoTextView, text: String, textViewMore: AutoTextView) {
        // Lays the full text out with the view's own paint and current width, then compares the
        // laid-out height with the view's height. If the text needs more height, the "more" view
        // is shown. The view still gets the full text; only its visible height limits it. This
        // relies on a non-zero width, so it is called from post.
        val textPaint = textView.paint
        val mWidth = textView.width
        val staticLayout = StaticLayout(text, textPaint, mWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        val totalHeight = staticLayout.height
        if (totalHeight > textView.height) {
            textViewMore.visibility = View.VISIBLE
        } else {
            textViewMore.visibility = View.GONE
        }
        textView.text = text
    }

    /**
     * Re-renders the whole user section from current AccountManager state. It is called directly
     * once from initViews and later through the delayed refreshUserInfo task. It is safe to
     * repeat, because each branch sets the visibility and data of the views it controls.
     */
    private fun initUserInfo() {
        // Without VIP support the panel is shortened to 153 units and the card row is hidden. With
        // it, the panel is 443 units tall and the row is shown.
        if (!AccountUnit.isSupportVip()) {
            binding.layLoginInfo1.layoutParams.height = LayoutUtil.unit2Px(153f)
            binding.scrollHor.isVisible = false
        } else {
            binding.layLoginInfo1.layoutParams.height = LayoutUtil.unit2Px(443f)
            binding.scrollHor.isVisible = true
        }
        initIvVip()
        // Logged-out path: the SVIP card shows the default "unlock" state with config texts or
        // built-in fallbacks, the app VIP card and the purchase line are hidden, and the
        // non-member palette is applied.
        if (!AccountManager.getUserData().isLogin) {
            //没有登录/登录过期
            binding.sVipCardView.setData(
                VipCardView.CardUiType.SVIP_DEFAUTL,
                R.drawable.pc_account_bg_svip_default,
                "解锁",
                equityIntroBean?.equityIntroTextConfig?.text1?.takeIf { it.isNotEmpty() }
                    ?: "200+款APP",
                equityIntroBean?.equityIntroTextConfig?.text2?.takeIf { it.isNotEmpty() }
                    ?: "通用特权",
                colorText1 = Color.parseColor(
                    equityIntroBean?.equityIntroTextConfig?.text1Color?.takeIf { it.isNotEmpty() }
                        ?: "#FD5458"
                ),
                closeListener = {}
            )

            binding.sVipCardView.isVisible = true
            binding.vipCardView.isVisible = false
            binding.alreadyBuyContainer.isVisible = false
            binding.layoutUnLog.visibility = View.VISIBLE
            binding.layoutLogged.visibility = View.GONE
            setVipInfoTvColor(false)
        } else {
            // A null avatar leaves the current image. A result of 0 falls back to the bundled
            // avatar drawable.
            AccountUnit.getAccountAvatar()?.let {
                if (it != 0) {
                    binding.ivHead1.setImageResource(it)
                } else {
                    binding.ivHead1.setImageResource(R.drawable.pc_account_avatar)
                }
            }
            binding.layoutUnLog.visibility = View.GONE
            binding.layoutLogged.visibility = View.VISIBLE
            binding.sVipCardView.isVisible = true

            binding.tvName.visibility = View.VISIBLE
            // The phone number is shown masked by mobileEncrypt.
            binding.tvName.text = mobileEncrypt(AccountManager.getUserData().phone)
            val idApp = (AccountManager.getUserData().userInfo as UserBean).idApp
            // The service ID row is hidden when idApp is null or empty.
            if (TextUtils.isEmpty(idApp)) {
                binding.tvServiceId.visibility = View.GONE
            } else {
                binding.tvServiceId.visibility = View.VISIBLE
                binding.tvServiceId.text = "服务ID： $idApp"
            }
            recordEventPaid()
            // Without VIP support, the third-account button is set up here and the method returns.
            // That skips all card logic and the identical setup at the end.
            if (!AccountUnit.isSupportVip()) {
                activity?.let {
                    binding.thirdAccountBtn.register(it)
                }
                binding.thirdAccountBtn.initThirdLoginInfo()
                return
            }
            val svipHasExpired = AccountManager.getMemberData().isSuperMembersOverdue//SVIP曾经是否开通
            val svipIsValid = AccountManager.getMemberData().isSuperMembers//SVIP是否开通且在有限期内
            // Also true for forever members, but the forever case is tested first below, so this
            // branch only handles time-limited app members.
            val appIsVip = AccountManager.getMemberData().isAppForeverMember || AccountManager.getMemberData().isAppMembers
            val appWasVip = AccountManager.getMemberData().isAppMembersOverdue//会员曾经是否开通

            initAlreadyPurchase()
            setVipInfoTvColor(svipIsValid)
            val strVip = AccountUnit.getOtherVipConfigBean()

            // A null app-VIP config hides the app VIP card whatever the membership state is.
            if (strVip != null) {
                binding.vipCardView.isVisible = true

                if (AccountManager.getMemberData().isAppForeverMember) {
                    //永久会员
                    binding.vipCardView.isVisible = true
                    binding.vipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_MORE, strVip.vipOpenBg,
                        strVip.vipLeftText,
                        strVip.vipName,
                        strVip.vipRightText,
                        colorText2 = strVip.vipForeverTextColor,
                        colorLeftRight = strVip.vipLeftRightTextColor,
                        text2 = strVip.vipForeverText,
                        colorText1 = strVip.vipCenterTextColor,
                        text3 = "",
                        closeListener = {}
                    )
                } else if (appIsVip) { //App会员
                    binding.vipCardView.isVisible = true
                    // Like the SVIP card below: more than 10 days left shows the end date, 1 to 10
                    // days (or 0 when it ends later today) shows a countdown with a renew text,
                    // and a past end time shows the expired background. For example, an end time 3
                    // calendar days ahead gives getDayString(3).
                    val validityTime = AccountManager.getMemberData().appVipEndTime
                    val now = System.currentTimeMillis()
                    val duration = validityTime - now
                    if (duration > 0) {//未过期
                        val convertToDays = convertToDays(validityTime)
                        if (convertToDays > 10) {
                            //深色 10天以上
                            binding.vipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_MORE, strVip.vipOpenBg,
                                strVip.vipLeftText,
                                strVip.vipName,
                                strVip.vipRightText,
                                colorText2 = strVip.vipForeverTextColor,
                                colorLeftRight = strVip.vipLeftRightTextColor,
                                text2 = format.format(validityTime) + "到期",
                                colorText1 = strVip.vipCenterTextColor,
                                text3 = "",
                                closeListener = {}
                            )
                        } else {//10天以内
                            val dayString = getDayString(convertToDays)

                            binding.vipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, strVip.vipOpenBg,
                                "",
                                dayString,
                                "",
                                colorText1 = COLOR_EXPIRED,
                                text4 = "立即续费",
                                closeListener = {},
                            )
                        }

                    } else {//已经过期
                        binding.vipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, strVip.vipExpiredBg,
                            "",
                            "已过期",
                            "",
                            colorText1 = COLOR_EXPIRED,
                            text4 = "立即续费",
                            closeListener = {},
                        )

                    }

                } else {
                    // Members whose app VIP has lapsed still get an expired card. The card is
                    // hidden only if app VIP was never active.
                    if (!appWasVip) { //会员是否曾经开通
                        //从未开通，隐藏此卡片
                        binding.vipCardView.isVisible = false

                    } else {//已经过期
                        binding.vipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, strVip.vipExpiredBg,
                            "",
                            "已过期",
                            "",
                            colorText1 = COLOR_EXPIRED,
                            text4 = "立即续费",
                            closeListener = {},
                        )
                    }
                }
            } else {
                binding.vipCardView.visibility = View.GONE
            }
            //SVIP卡片
            val svipVipValidityTime = AccountManager.getMemberData().superVipEndTime

            // svipIsValid can be true while superVipEndTime is already past. The duration check
            // below still shows the expired card in that case.
            if (svipIsValid) {//是否开通且在有效期内
                //已开通
                val now = System.currentTimeMillis()
                val duration = svipVipValidityTime - now
                if (duration > 0) {
                    //可用时长
                    val convertToDays = convertToDays(svipVipValidityTime)
                    if (convertToDays > 10) {//10天以上 SVIP_OPEN_10_MORE
                        binding.sVipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_MORE, R.drawable.pc_account_bg_svip_open,
                            "已解锁",
                            equityIntroBean?.equityIntroTextConfig?.text1?.takeIf { it.isNotEmpty() }
                                ?: "200+款APP",
                            equityIntroBean?.equityIntroTextConfig?.text2?.takeIf { it.isNotEmpty() }
                                ?: "通用特权",
                            colorText1 = Color.parseColor(
                                equityIntroBean?.equityIntroTextConfig?.text1Color?.takeIf { it.isNotEmpty() }
                                    ?: "#FD5458"
                            ),//主题色
                            text2 = format.format(svipVipValidityTime) + "到期",
                            closeListener = {},
                        )
                    } else {//10天以内 SVIP_OPEN_10_LESS
                        val dayString = getDayString(convertToDays)
                        binding.sVipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, R.drawable.pc_account_bg_svip_open,
                            "",
                            dayString,
                            "",
                            colorText1 = COLOR_EXPIRED,
                            text4 = "立即续费",
                            closeListener = {},
                        )


                    }
                } else {
                    //已过期   SVIP_OPEN_10_LESS
                    binding.sVipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, R.drawable.pc_account_bg_svip_expired,
                        "",
                        "已过期",
                        "",
                        colorText1 = COLOR_EXPIRED,
                        text4 = "立即续费",
                        closeListener = {},
                    )

                }
            } else {
                //SVIP未开通  SVIP_DEFAUTL
                if (!svipHasExpired) {
                    // Never had SVIP: same default "unlock" card as the logged-out path. A lapsed
                    // SVIP gets the expired card instead.
                    binding.sVipCardView.setData(VipCardView.CardUiType.SVIP_DEFAUTL, R.drawable.pc_account_bg_svip_default,
                        "解锁",
                        equityIntroBean?.equityIntroTextConfig?.text1?.takeIf { it.isNotEmpty() }
                            ?: "200+款APP",
                        equityIntroBean?.equityIntroTextConfig?.text2?.takeIf { it.isNotEmpty() }
                            ?: "通用特权",
                        colorText1 = Color.parseColor(
                            equityIntroBean?.equityIntroTextConfig?.text1Color?.takeIf { it.isNotEmpty() }
                                ?: "#FD5458"
                        ),
                        closeListener = {},
                    )

                } else {
                    //SVIP过期
                    binding.sVipCardView.setData(VipCardView.CardUiType.SVIP_OPEN_10_LESS, R.drawable.pc_account_bg_svip_expired,
                        "",
                        "已过期",
                        "",
                        colorText1 = COLOR_EXPIRED,
                        text4 = "立即续费",
                        closeListener = {},
                    )

                }
            }


        }
        // Reached by both the logged-out path and the logged-in VIP path. It registers the
        // third-account button with the host activity (when attached) and refreshes its info.
        activity?.let {
            binding.thirdAccountBtn.register(it)
        }
        binding.thirdAccountBtn.initThirdLoginInfo()
    }

    /**
     * 主动上报累计支付用户 - 累计支付用户“是”和“否”
     *
     */
    private fun recordEventPaid() {
        // Sets the "pay" analytics attribute to "1" when isMembers is true and to "0" otherwise.
        val isPay = if (AccountManager.getMemberData().isMembers) "1" else "0"
        AiolosAnalysisManager.getInstance().setCS("pay", isPay)
    }

    /**
     * Registers the account listener and wires all click and scroll handlers. Called once from
     * initViews, after initUserInfo.
     */
    private fun initListener() {
        val listener = object : IAccountListener() {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                refreshUserInfo()
                binding.thirdAccountBtn.initThirdLoginInfo()
                // The recommendation is shown only when the fragment is visible and resumed, the
                // user has just logged in, and the login came from tvLogin (click). click is then
                // reset, so one login shows it at most once.
                if (isVisible && isResumed) {
                    // 点击登录后登录成功，展示推荐
                    if (isLogin && isLoginStatusChange && click) {
                        AccountUnit.showLoginSuccessRecommend()
                        click = false
                    }

                }

            }

            override fun onChangeInAppOrder() {
                refreshUserInfo()
            }

            override fun onChangeThirdAccount() {
                super.onChangeThirdAccount()
                binding.thirdAccountBtn.initThirdLoginInfo()

            }
        }
        // Any earlier listener is removed first, so a second call does not leave two listeners
        // each triggering refreshes.
        accountListener?.let { AccountCallback.removeAccountListener(it) }
        AccountCallback.addAccountListener(listener)
        accountListener = listener
        BBAnimatorUtil.setClickScaleAndSound(binding.tvLogin)

        binding.tvLogin.setOnClickListener {
            // Set before login(), so the flag is true even if login() returns early on a fast
            // double click.
            click = true
            login()
        }

        binding.layAccountManager.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                addFragment(AccountManagerFragment::class.java, null)
                AccountAnalysisManager.sendAccountButtonClick()
            }

        }

        AccountUnit.onMemberCenterEnterExplore()

        // The flag assignment replaces the paint's flags with underline plus anti-alias. The same
        // is done for all four agreement links.
        binding.tvAgreementPrivacy1.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvAgreementPrivacy1.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                val activity = activity ?: return@setOnClickListener
                AgreementManager.toPrivacyAgreement(activity)
            }

        }
        binding.tvAgreementUser1.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvAgreementUser1.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                val activity = activity ?: return@setOnClickListener
                AgreementManager.toUserAgreement(activity)
            }

        }
        binding.tvAgreementPrivacy2.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvAgreementPrivacy2.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                val activity = activity ?: return@setOnClickListener
                AgreementManager.toPrivacyAgreement(activity)
            }

        }
        binding.tvAgreementUser2.paint.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.tvAgreementUser2.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                val activity = activity ?: return@setOnClickListener
                AgreementManager.toUserAgreement(activity)
            }

        }

        binding.ivHead1.setOnClickListener {
            if (!ClickUtils.isFastDoubleClick()) {
                BBSoundUtil.get().playClickSound()
                AccountUnit.onMemberCenterEnterClick(1)
            }

        }

        // Shows or hides the two edge views from the horizontal scroll position. The left one is
        // hidden at scrollX 0. The right one is hidden when scrollX equals the child width minus
        // the scroll view width. For example, a 2000 px child in a 1500 px view hides it at 500.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollViewMeasuredWidth: Int = binding.scrollView.scrollX
            val childWidth: Int = binding.scrollView.getChildAt(0).width - binding.scrollView.width
            if (scrollViewMeasuredWidth == 0) {
                binding.ivMengbanLeft.visibility = View.GONE
            } else {
                binding.ivMengbanLeft.visibility = View.VISIBLE
            }
            if (scrollViewMeasuredWidth == childWidth) {
                binding.ivMengbanRight.visibility = View.GONE
            } else {
                binding.ivMengbanRight.visibility = View.VISIBLE
            }

        }

    }


    /**
     * Order matters: the equity config is loaded before initUserInfo reads it, and initListener
     * follows. A null contact list selects the recommend banner. A non-null list, even an empty
     * one, shows the contact section instead.
     */
    private fun initViews() {
        AccountUnit.getUnLoginHint()?.let {
            if (it.isNotEmpty()) {
                binding.tvLoginTip.text = it
            }
        }
        binding.tvAlreadyBuyMore?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        getEnquityInfo()
        initUserInfo()
        initListener()

        val contactDataList = ContactQrcodeManager.getContactDataList()
        if (contactDataList == null)
            initRecommendBanner()
        else
            initContact(contactDataList)
    }

    /**
     * Set by the login button and consumed by loginStateChange to decide whether to show the
     * post-login recommendation.
     */
    var click = false


    /**
     * Runs the layout math in post so the container's width is known. Its height is capped at the
     * 1482:435 proportion of that width; for example, a width of 1482 gives at most 435. A smaller
     * current height is kept. Setting the weight to 0 stops the LinearLayout from stretching it
     * again.
     */
    private fun initRecommendBanner() {
        val isSupport = AccountUnit.isSupportRecommendBanner()
        if(isSupport) {
            binding.recommendBannerRl.isVisible = true
            binding.recommendBannerRl.post {
                val targetHeight = 435 * binding.recommendBannerRl.width / 1482f
                val lp = binding.recommendBannerRl.layoutParams as LinearLayout.LayoutParams
                lp.height = if(binding.recommendBannerRl.height > targetHeight) targetHeight.toInt() else binding.recommendBannerRl.height
                lp.weight = 0f
                binding.recommendBannerRl.layoutParams = lp
                AccountUnit.showRecommendBanner(this, binding.recommendBannerRl)
            }
        }
    }

    private fun initContact(list: List<ContactQrcodeBean>) {
        binding.layoutContact.visibility = View.VISIBLE

        list.forEachIndexed { index, bean ->
            val view = ContactQrcodeView(requireActivity())
            view.setData(bean = bean, "myAccount")
            binding.contactQrcodeLl.addView(view)
            if(index < list.size - 1) {
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                layoutParams.rightMargin = LayoutUtil.getUnitSize(70).toInt()
            }
        }
    }

    /**
     * Masks the middle four digits of an 11-character number. For example, "12345678901" becomes
     * "123****8901". Other lengths, null, and 11-character strings that are not all digits come
     * back unchanged.
     */
    private fun mobileEncrypt(mobile: String?): String? {
        var phone: String? = mobile
        if (!mobile.isNullOrEmpty() && mobile.length == 11) {
            phone = mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
        }
        return phone
    }

    override fun onCreateView(inflater: LayoutInflater): View {
        // binding has to be assigned before initViews, since every setup method reads it.
        binding = FragmentMyaccountBinding.inflate(inflater)
        initViews()
        return binding.root
    }

    /**
     * 登录
     */
    private fun login() {
        if (ClickUtils.isFastDoubleClick()) return
        val activity = activity ?: return
        // The value 1 is passed to LoginManager.login as given.
        LoginManager.login(activity, 1)
    }

    /**
     * Debounces refreshes: any pending run is cancelled and a new one is posted 300 ms later.
     * Several events in quick succession therefore cause one initUserInfo.
     */
    private fun refreshUserInfo() {
        HandlerUtil.cancel(refreshUserInfo)
        HandlerUtil.postTaskDelay(refreshUserInfo, 300)
    }

    override fun onResume() {
        super.onResume()
        // Re-renders on each resume so that state changed elsewhere is shown when the user comes
        // back.
        refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so AccountCallback no longer calls into this fragment after it
        // is destroyed.
        accountListener?.let {
            AccountCallback.removeAccountListener(it)
            accountListener = null
        }
    }

    companion object {
        /**
         * Milliseconds in one day: 1000 × 60 × 60 × 24 = 86,400,000.
         */
        const val ONE_DAY_TIME = 1000L * 60 * 60 * 24

        val COLOR_TEXT_NORMAL = Color.parseColor("#FF999999")
        val COLOR_TEXT_VIP = Color.parseColor("#FFB98A1A")

        //会员
        val COLOR_VIP_ACCOUNT_MAIN = Color.parseColor("#674625")
        val COLOR_VIP_ACCOUNT_SUB = Color.parseColor("#A76816")

        //非会员
        val COLOR_NORMAL_ACCOUNT_MAIN = UIUtil.getColor(R.color.pc_comm_text_normal)
        val COLOR_NORMAL_ACCOUNT_SUB = Color.parseColor("#999999")

        /**
         * Shared red used for every countdown and "expired" text on both cards.
         */
        private val COLOR_EXPIRED = Color.parseColor("#FF2126")
    }

}
