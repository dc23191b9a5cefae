/*
 * Supplies the matrix skin's resources to the verification framework. These cover layouts by UI
 * type and orientation, colors, sounds, title strings, digit drawables, answer and selection view
 * ids, and image backgrounds. registerConfigs gives the shared instance to VerifyResourceManager
 * as both its general resource config and its image-verify config. Password and number layouts are
 * not kept here; they are fetched from the manager's password and number UI configs. Six of the
 * getters first offer their call to the patch proxy and return the proxy's result when it is
 * supported.
 */
package com.ralbetec.jalnoren.verify.core.matrix.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.config.image.IImageVerifyConfig;
import com.ralbetec.jalnoren.verify.base.config.password.IPwdUiConfig;
import com.ralbetec.jalnoren.verify.base.data.VerifyImageDrawableBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyColorBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifySoundConfigBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleStringBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.core.matrix.R;

public class MatrixResConfig implements IVerifyResConfig, IImageVerifyConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile MatrixResConfig instance;

    public MatrixResConfig() {

    }

    /**
     * Double-checked locking on the volatile field: once instance is set, later calls skip the
     * lock. The second check inside the lock keeps two racing first calls from building two
     * objects.
     */
    public static MatrixResConfig getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()",
                new Class[0], MatrixResConfig.class);
        if (result.isSupported) {
            return (MatrixResConfig) result.result;
        }
        if (instance == null) {
            synchronized (MatrixResConfig.class){
                if (instance == null) {
                    instance = new MatrixResConfig();
                }
            }
        }
        return instance;
    }

    public void registerConfigs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Both calls pass this same object, so the general config and the image config share one
        // instance, including its answerIds and selectedIds arrays.
        VerifyResourceManager.injectConfig(this);
        VerifyResourceManager.injectImageVerifyConfig(this);
    }

    // uiType: 1 multi, 2 multi special, 3 image, 5 password, 4 and 6 number layouts
    @Override
    public int getLayoutId(int uiType, boolean isLandscape) {
        // The boolean is boxed into the proxy's argument array as a Byte of 1 or 0, which matches
        // the boolean.class entry in the parameter types.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{new Integer(uiType), new Byte(isLandscape ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "getLayoutId(int,boolean)", new Class[]{int.class, boolean.class},
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: getLayoutId(2, false) returns matrix_verify_activity_multi_spe_portrait, and
        // getLayoutId(3, true) returns matrix_verify_activity_landscape. Types 5, 4 and 6 ask the
        // manager's password or number UI config for the layout for that orientation.
        if (uiType == 1) {
            return isLandscape ? R.layout.matrix_verify_activity_multi
                    : R.layout.matrix_verify_activity_multi_portrait;
        } else if (uiType == 2) {
            return isLandscape ? R.layout.matrix_verify_activity_multi_spe
                    : R.layout.matrix_verify_activity_multi_spe_portrait;
        }else if (uiType == 3){
            return isLandscape?R.layout.matrix_verify_activity_landscape:R.layout.matrix_verify_activity_portrait;
        }else if (uiType==5){
            return VerifyResourceManager.getPwdUiConfig().getVerifyLayoutId(isLandscape);
        }else if (uiType==4||uiType==6){
            return VerifyResourceManager.getNumberUiConfig().getVerifyLayoutId(isLandscape);
        }
        // Any other uiType, such as 0 or 7, returns -1 instead of a layout resource id.
        return -1;
    }


    @Override
    public String getResPrefix() {
        // Returns the same name that MatrixVerifyForm passes to its base class.
        return "matrix";
    }

    @Override
    public VerifyColorBean getColorConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getColorConfig()", new Class[0], VerifyColorBean.class);
        if (result.isSupported) {
            return (VerifyColorBean) result.result;
        }
        // A new bean is built on every call, so a caller that edits its fields changes only its
        // own copy.
        VerifyColorBean colorBean = new VerifyColorBean();
        colorBean.titleDrawColor = "";
        colorBean.verifyTitleColor = R.color.matrix_verify_title;
        colorBean.verifyQuestionColor = R.color.matrix_verify_question;
        colorBean.verifyMultiColor = R.color.matrix_verify_multi;
        colorBean.verifyResultColor = R.color.matrix_verify_result;
        return colorBean;
    }

    @Override
    public IPwdUiConfig getPwdUiConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getPwdUiConfig()", new Class[0], IPwdUiConfig.class);
        if (result.isSupported) {
            return (IPwdUiConfig) result.result;
        }
        // Uses the interface's default password UI config rather than one specific to this skin.
        return IVerifyResConfig.super.getPwdUiConfig();
    }

    @Override
    public VerifySoundConfigBean getSoundConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getSoundConfig()", new Class[0], VerifySoundConfigBean.class);
        if (result.isSupported) {
            return (VerifySoundConfigBean) result.result;
        }
        // A new bean is built on every call. speShowVoice is the only field here that is not set
        // to a raw resource id.
        VerifySoundConfigBean soundConfigBean = new VerifySoundConfigBean();
        soundConfigBean.rawRight = R.raw.matrix_unlock_right;
        soundConfigBean.rawNoWifi = R.raw.matrix_nowifi;
        soundConfigBean.rawRefresh = R.raw.matrix_unlock_refresh;
        soundConfigBean.rawWrong = R.raw.matrix_unlock_wrong;
        soundConfigBean.rawNoWifiMv = R.raw.matrix_nowifi_mv;
        soundConfigBean.rawNoWeRe = R.raw.matrix_nowifi_we_re;
        soundConfigBean.speShowVoice = -1;
        return soundConfigBean;
    }

    @Override
    public int[] getNumberArray() {
        // Index i holds the drawable for digit i, so digit d maps to getNumberArray()[d] for d
        // from 0 to 9. A fresh array is built on every call.
        return new int[]{
                R.drawable.matrix_verify_base_number_0,
                R.drawable.matrix_verify_base_number_1,
                R.drawable.matrix_verify_base_number_2,
                R.drawable.matrix_verify_base_number_3,
                R.drawable.matrix_verify_base_number_4,
                R.drawable.matrix_verify_base_number_5,
                R.drawable.matrix_verify_base_number_6,
                R.drawable.matrix_verify_base_number_7,
                R.drawable.matrix_verify_base_number_8,
                R.drawable.matrix_verify_base_number_9,
        };
    }

    @Override
    public VerifyTitleStringBean getTitleStringConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getTitleStringConfig()", new Class[0], VerifyTitleStringBean.class);
        if (result.isSupported) {
            return (VerifyTitleStringBean) result.result;
        }
        VerifyTitleStringBean titleStringBean = new VerifyTitleStringBean();
        titleStringBean.strTitleLimit = R.string.matrix_verify_title_limit;
        titleStringBean.strTitleLimitV2 = R.string.matrix_verify_title_limit_v2;
        titleStringBean.strTitleWifi = R.string.matrix_verify_title_wifi;
        titleStringBean.strTitleWifiV2 = R.string.matrix_verify_title_wifi_v2;
        titleStringBean.strTitleParent = R.string.matrix_verify_title_parent_center;
        titleStringBean.strTitleParentVerify = R.string.matrix_verify_title_parent_verify;
        titleStringBean.needResize = true;
        return titleStringBean;
    }

    /**
     * Index k of this array pairs with index k of selectedIds. With six slots, the valid indexes
     * are 0 to 5.
     */
    public int[] answerIds = {
            R.id.iv_answer_1,
            R.id.iv_answer_2,
            R.id.iv_answer_3,
            R.id.iv_answer_4,
            R.id.iv_answer_5,
            R.id.iv_answer_6
    };

    public int[] selectedIds = {
            R.id.iv_select_1,
            R.id.iv_select_2,
            R.id.iv_select_3,
            R.id.iv_select_4,
            R.id.iv_select_5,
            R.id.iv_select_6
    };

    @Override
    public int[] getAnswerArray() {
        // Returns the field array itself, not a copy, so a caller that writes to it changes what
        // every later caller sees. The same holds for getSelectedArray.
        return this.answerIds;
    }

    @Override
    public int[] getSelectedArray() {
        return this.selectedIds;
    }

    @Override
    public VerifyImageDrawableBean getImageDrawableConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getImageDrawableConfig()", new Class[0], VerifyImageDrawableBean.class);
        if (result.isSupported) {
            return (VerifyImageDrawableBean) result.result;
        }
        VerifyImageDrawableBean imageDrawableBean = new VerifyImageDrawableBean();
        imageDrawableBean.resBgNormal = R.drawable.matrix_verify_bg_answer_image_normal;
        imageDrawableBean.resBgSelected = R.drawable.matrix_verify_image_bg_select;
        return imageDrawableBean;
    }
}
