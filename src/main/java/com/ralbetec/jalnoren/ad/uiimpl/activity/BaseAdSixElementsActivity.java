/*
 * Provides the shared behaviour for the full-screen activities that show an ad's detail panel,
 * while each subclass supplies only the layout to inflate. initView registers the activity weakly
 * with the AdSixElementsDialogLogic singleton and looks up the views. It hands most of those views
 * to the singleton, styles the company and version tags and makes the mask close the screen. It
 * then fires the singleton's ready listener so that listener can fill the views it was given.
 * onDestroy calls release on the singleton, and both opening and closing use fade animations.
 */
package com.ralbetec.jalnoren.ad.uiimpl.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.ad.ui_impl.R;
import com.ralbetec.jalnoren.ad.uiimpl.base.BaseAppActivity;
import com.ralbetec.jalnoren.ad.uiimpl.dialog.AdSixElementsDialogLogic;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;

import java.lang.ref.WeakReference;

public abstract class BaseAdSixElementsActivity extends BaseAppActivity {public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout parentRl;
    private FrameLayout maskFl;
    private RelativeLayout contentRl;
    private ImageView iconIv;
    private TextView titleTv;
    private TextView desTv;
    private TextView companyKeyTv;
    private TextView companyValueTv;
    private TextView versionKeyTv;
    private TextView versionValueTv;
    private TextView privacyTv;
    private TextView permissionTv;
    private RelativeLayout clickRl;
    private ImageView closeIv;

    private boolean isVertical;

    /**
     * Package-private, so only activities in this package can extend it.
     */
    BaseAdSixElementsActivity() {
    }

    /**
     * Replaces the default exit transition with a fade once the activity is finishing.
     */
    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finish()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Needs the content view already set, or every lookup returns null. The mask, content,
     * company-key and version-key views stay local and are not passed to the singleton.
     */
    private void findId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "findId()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.parentRl = (RelativeLayout) findViewById(R.id.parentRl);
        this.maskFl = (FrameLayout) findViewById(R.id.maskFl);
        this.contentRl = (RelativeLayout) findViewById(R.id.contentRl);
        this.iconIv = (ImageView) findViewById(R.id.iconIv);
        this.titleTv = (TextView) findViewById(R.id.titleTv);
        this.desTv = (TextView) findViewById(R.id.desTv);
        this.companyKeyTv = (TextView) findViewById(R.id.companyKeyTv);
        this.companyValueTv = (TextView) findViewById(R.id.companyValueTv);
        this.versionKeyTv = (TextView) findViewById(R.id.versionKeyTv);
        this.versionValueTv = (TextView) findViewById(R.id.versionValueTv);
        this.privacyTv = (TextView) findViewById(R.id.privacyTv);
        this.permissionTv = (TextView) findViewById(R.id.permissionTv);
        this.clickRl = (RelativeLayout) findViewById(R.id.clickRl);
        this.closeIv = (ImageView) findViewById(R.id.closeIv);
        AdSixElementsDialogLogic.get().parentRl = this.parentRl;
        AdSixElementsDialogLogic.get().iconIv = this.iconIv;
        AdSixElementsDialogLogic.get().titleTv = this.titleTv;
        AdSixElementsDialogLogic.get().desTv = this.desTv;
        AdSixElementsDialogLogic.get().companyValueTv = this.companyValueTv;
        AdSixElementsDialogLogic.get().versionValueTv = this.versionValueTv;
        AdSixElementsDialogLogic.get().privacyTv = this.privacyTv;
        AdSixElementsDialogLogic.get().permissionTv = this.permissionTv;
        AdSixElementsDialogLogic.get().clickRl = this.clickRl;
        AdSixElementsDialogLogic.get().closeIv = this.closeIv;
    }

    /**
     * Gives the view a solid tag-background colour with corner radius 8. A null view is ignored.
     */
    public void handleTagBg(View rlTagBg) {
        if (PatchProxy.proxy(new Object[]{rlTagBg}, this, changeQuickRedirect, false, "handleTagBg(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (rlTagBg == null) {
            return;
        }
        ShapeBuilder.create().solid(R.color.ad_ui_impl_dialog_tag_bg).radius(8.0f).build(rlTagBg);
    }

    /**
     * Appends desc to the text view through the spannable helper, using the underline colour.
     * Nothing happens when the view is null.
     */
    public void handleUnderline(TextView tagTv, String desc) {
        if (PatchProxy.proxy(new Object[]{tagTv, desc}, this, changeQuickRedirect, false, "handleUnderline(TextView,String)", new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tagTv != null) {
            BBSpannableStringHelp.Companion.create(tagTv).append(desc).setClickSpan(null, true, R.color.ad_ui_impl_dialog_under_line, -1, 2).build();
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initView()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fade on entry, matching the fade used in finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // A weak reference lets the singleton reach this activity without keeping it alive after
        // it is destroyed.
        AdSixElementsDialogLogic.get().mAdSixElementsActivity = new WeakReference<>(this);
        AdSixElementsDialogLogic.get().log("BaseAdSixElementsActivity#initView");
        findId();
        handleTagBg(this.companyKeyTv);
        handleTagBg(this.versionKeyTv);
        // Tapping outside the content closes the screen. A second tap that ClickUtils counts as a
        // fast double click is ignored.
        this.maskFl.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!ClickUtils.isFastDoubleClick(v)) {
                    BaseAdSixElementsActivity.this.finish();
                }
            }
        });
        // Consume clicks on the content so they don't reach the mask
        this.contentRl.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
            }
        });
        // This fires only after findId, so the views the listener reads from the singleton are
        // already assigned.
        if (AdSixElementsDialogLogic.get().mOnReadyListener != null) {
            AdSixElementsDialogLogic.get().mOnReadyListener.onReady();
        }
        handleUnderline(this.privacyTv, "隐私政策");
        handleUnderline(this.permissionTv, "应用权限");
    }

    /**
     * release runs before super.onDestroy, while the singleton still holds this activity's views.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AdSixElementsDialogLogic.get().release();
        super.onDestroy();
    }
}
