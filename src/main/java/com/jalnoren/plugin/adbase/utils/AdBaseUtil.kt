/*
 * Static helpers for the ad plugin: turning a placement number into a log tag, picking and
 * shortening ad text, reporting a native render failure, releasing audio for a placement, building
 * a sized "shake or click" hint on a TextView, and styling a media-certification tag from a global
 * UI map. The helpers keep no state and none calls another, except the one-argument
 * getEndWithEllipsisString. setClickText and showWeMediaAdTag change the TextView they are given.
 * Two PAG asset path constants also sit in the companion.
 */
package com.jalnoren.plugin.adbase.utils

import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.WeMediaHelper
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp
import com.jalnoren.plugin.adbase.pcaccounoperation.PcAccountOperationHelper
import com.jalnoren.plugin.adbase.rest.RestHelper
import com.jalnoren.plugin.adbase.rewardvideo.RewardVideoHelper
import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper
import com.jalnoren.plugin.adbase.splash.SplashHelper
import com.jalnoren.plugin.adbase.videopatch.VideoPatchHelper
import com.jalnoren.plugin.adbase.welcomeinsert.WelcomeInsertHelper
import com.jalnoren.plugin.adbase.welcomere.WelcomeReAdHelper
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper
import com.ralbetec.jalnoren.ad.core.CoreErrorCode
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp
import com.superdo.magina.autolayout.util.LayoutUtil

class AdBaseUtil {
    companion object {
        /**
         * Known placement numbers map to a helper's getTag() or a fixed literal. Any other value
         * falls back to position.toString(), so 99 gives "99" and null gives "null".
         */
        fun getADPositionLogTag(position: Int?): String {
            var tag: String = when (position) {
                4 -> WelcomeInsertHelper.getTag()
                17 -> "Banner"
                32 -> "BannerB3"
                16 -> "ParentCenterInsert_TAG"
                24 -> "ParentCenterActivity_TAG"
                21 -> InterstitialHelp.getTag()
                2 -> ShutdownAdHelper.getTag()
                1 -> SplashHelper.getTag()
                23 -> RewardVideoHelper.getTag()
                10 -> RestHelper.getTag()
                10001 -> WelcomeReAdHelper.getTag()
                27 -> VideoPatchHelper.getTag()
                71 -> PcAccountOperationHelper.getTag()
                else -> position.toString()
            }
            return tag
        }

        /**
         * 获取广告标题
         *
         * @param title       广告默认title
         * @param description 广告默认描述
         */
        fun getAdTitle(title: String?, description: String?): String {
            // TextUtils.isEmpty treats null and "" alike, so the !! is only reached on non-empty
            // values. For example, title "" with description "abc" gives "abc", and two empty
            // inputs give the fixed default text.
            return if (!TextUtils.isEmpty(title)) title!! else if (!TextUtils.isEmpty(description)) description!! else "今日热门"
        }

        ///////////////////////////////////////////////////////////////////////////
        // 文字截取处理
        ///////////////////////////////////////////////////////////////////////////

        fun getEndWithEllipsisString(title: String?): String {
            // Uses a default limit of 10 characters.
            return getEndWithEllipsisString(title, 10)
        }

        /**
         * 返回原字符串或者拼接了省略号的字符串.  <br></br>
         * 如果字符长度小于等于 [maxLength]，则返回原字符串<br></br>
         * 如果字符长度大于 [maxLength]，则截取前 [maxLength] 个字符，并添加省略号返回<br></br>
         */
        fun getEndWithEllipsisString(title: String?, maxLength: Int): String {
            return when {
                // Both null and "" give "", so the caller never receives null.
                title.isNullOrEmpty() -> ""
                // With maxLength 10, a 12-character title becomes its first 10 characters plus
                // "...", which is 13 characters. A title of exactly 10 characters is returned
                // unchanged.
                title.length > maxLength -> title.substring(0, maxLength) + "..."
                //字符串长度不超过maxLength，则原样返回
                else -> title
            }
        }

        fun onNativeAdRenderFail(
            nativeViewCallback: IBaseNativeViewListener?,
            attachmentsInfo: String?
        ) {
            // Reports the fixed code 50004 together with the message CoreErrorCode builds from
            // that code and attachmentsInfo. Nothing happens when the listener is null.
            nativeViewCallback?.onAdRenderFail(
                50004,
                CoreErrorCode.getErrorMessage(
                    50004,
                    attachmentsInfo
                )
            )
        }

        fun releaseAudio(placementId: Int) {
            // AudioHelper is keyed here by the decimal string of the placement id, for example 27
            // becomes "27".
            AudioHelper.getDefault().release(placementId.toString())
        }

        /**
         * 点击文章设置
         *
         * @param isNewline 广告位链接跳转部分是否换行
         * @param isSupportShake 是否支持摇一摇
         * @param isOrBigSize 是否为大尺寸
         * @param isAddArrows 是否添加箭头
         * @param shakeNormalSize 摇一摇普通部分字体大小
         * @param shakeBigSize 摇一摇加大部分字体大小
         * @param normalSize 普通字体大小
         */
        fun setClickText(
            tv: TextView,
            isNewline: Boolean,
            isSupportShake: Boolean,
            isOrBigSize: Boolean,
            isAddArrows: Boolean,
            shakeNormalSize: Int,
            shakeBigSize: Int,
            normalSize: Int
        ) {
            // Sizes come in as layout units and are converted by LayoutUtil.getUnitSize, then
            // truncated to Int. The false passed to AbsoluteSizeSpan means these values are
            // pixels, not dip.
            val shakeNormalSizeUnit = LayoutUtil.getUnitSize(shakeNormalSize).toInt()
            val shakeBigSizeUnit = LayoutUtil.getUnitSize(shakeBigSize).toInt()
            val normalSizeUnit = LayoutUtil.getUnitSize(normalSize).toInt()
            val bbSpannableStringHelp = BBSpannableStringHelp(tv)
            // The shake hint is built from segments, each append followed by a setSpan: the shake
            // phrase at big size, the "or" at big or normal size depending on isOrBigSize, the
            // click-button phrase at big size, an optional unsized newline, then the jump phrase
            // at normal shake size.
            if (isSupportShake) {
                bbSpannableStringHelp.append("摇一摇")
                bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(shakeBigSizeUnit, false))
                bbSpannableStringHelp.append(" 或 ")
                if (isOrBigSize) {
                    bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(shakeBigSizeUnit, false))
                } else {
                    bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(shakeNormalSizeUnit, false))
                }
                bbSpannableStringHelp.append("点击按钮 ")
                bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(shakeBigSizeUnit, false))
                if (isNewline) {
                    bbSpannableStringHelp.append("\n")
                }
                bbSpannableStringHelp.append("跳转详情页或第三方应用")
                bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(shakeNormalSizeUnit, false))
            } else {
                // Without shake support, only normalSize and isAddArrows matter; isNewline and
                // isOrBigSize are ignored on this path.
                bbSpannableStringHelp.append("点击跳转详情页面或第三方应用")
                bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(normalSizeUnit, false))
                if (isAddArrows) {
                    bbSpannableStringHelp.append(" > ")
                    bbSpannableStringHelp.setSpan(AbsoluteSizeSpan(normalSizeUnit, false))

                }
            }
            // build() comes after every append and setSpan, so any new segment must be added
            // before this call.
            bbSpannableStringHelp.build()
        }

        /**
         * 设置自媒体认证广告
         */
        fun showWeMediaAdTag(adTipTextView: TextView) {
            // Reads the "adTagText" entry of WeMediaHelper's global UI map. A missing or empty
            // entry returns before any change, so the view keeps its current visibility.
            val adTagText = WeMediaHelper.getInstance().getGlobalUiMap()["adTagText"]
            if (TextUtils.isEmpty(adTagText)) return
            // The width in layout units is 26 per character plus 24. For example, 4 characters
            // give 128 units, which unit2Px converts below; the height is fixed at 39 units and
            // the text size at 27.
            val tagWidth = adTagText!!.length * 26 + 24f
            adTipTextView.visibility = View.VISIBLE
            // 设置广告标识
            adTipTextView.gravity = Gravity.CENTER
            adTipTextView.text = adTagText
            adTipTextView.width = LayoutUtil.unit2Px(tagWidth)
            adTipTextView.height = LayoutUtil.unit2Px(39f)
            LayoutUtil.adapterTextSize(adTipTextView, 27)
            adTipTextView.setTextColor(UIUtil.getColor(R.color.white))
            // Gives the tag a black15 solid background with corner radius 5.
            ShapeBuilder.create()
                .solid(R.color.black15)
                .radius(5f)
                .build(adTipTextView)
        }

        // 资源路径
        const val PAG_PATH_SHAKE_TRANSPARENCY_SMALL = "pag/adbase_shake_transparency_small.pag"
        const val PAG_PATH_SHAKE_TRANSPARENCY_BIG = "pag/adbase_shake_transparency_big.pag"
    }
}
