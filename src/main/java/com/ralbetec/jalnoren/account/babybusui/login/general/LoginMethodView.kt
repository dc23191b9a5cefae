package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountViewLoginButtonBinding

/**
 * 登录弹窗底部的一种登录方式：图标与名称（取自当前的 LoginConfig），点击切换到该方式
 */
class LoginMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AccountViewLoginButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setMethod(@DrawableRes icon: Int, @StringRes name: Int, onClickListener: OnClickListener) {
        binding.ivIcon.setImageResource(icon)
        binding.tvName.setText(name)
        setOnClickListener(onClickListener)
    }

    companion object {
        private fun create(context: Context, @DrawableRes icon: Int, @StringRes name: Int, onClickListener: View.OnClickListener): LoginMethodView {
            return LoginMethodView(context).apply { setMethod(icon, name, onClickListener) }
        }

        @JvmStatic
        fun createSms(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().smsIconResId, LoginConfig.getInstance().smsTextResId, onClickListener)

        @JvmStatic
        fun createPwd(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().pwdIconResId, LoginConfig.getInstance().pwdTextResId, onClickListener)

        @JvmStatic
        fun createQrcode(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().qrcodeIconResId, LoginConfig.getInstance().qrcodeTextResId, onClickListener)

        @JvmStatic
        fun createHuawei(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().huaweiIconResId, LoginConfig.getInstance().huaweiTextResId, onClickListener)

        @JvmStatic
        fun createXiaomi(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().xiaomiIconResId, LoginConfig.getInstance().xiaomiTextResId, onClickListener)

        @JvmStatic
        fun createHonor(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().honorIconResId, LoginConfig.getInstance().honorTextResId, onClickListener)

        @JvmStatic
        fun createLenovo(context: Context, onClickListener: View.OnClickListener) =
            create(context, LoginConfig.getInstance().lenovoIconResId, LoginConfig.getInstance().lenovoTextResId, onClickListener)
    }
}
