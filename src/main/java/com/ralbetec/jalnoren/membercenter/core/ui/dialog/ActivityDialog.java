/*
 * Shows a member-center prompt with a title, a close icon and an action button. Each constructor
 * calls setupViews, which inflates the layout, binds the views and attaches the listeners. The
 * two-argument constructor sets a fixed title before that call, so the title reaches the view.
 * Both buttons share one Once tag, and the back key is consumed by BackKeyListener, so the dialog
 * can only be closed through its buttons.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import jonathanfinerty.once.Once;

public final class ActivityDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read at click time, so it can be assigned after construction; when non-null it replaces the
     * default mini-program launch.
     */
    public View.OnClickListener clickListener;
    public AutoRelativeLayout rootLayout;
    public AutoTextView titleView;
    public String title;
    public ImageView closeButton;
    public View actionButton;

    public ActivityDialog(Activity activity) {
        super(activity, R.style.Common_Animation_Dialog);
        setupViews();
    }

    public ActivityDialog(Activity activity, int owner) {
        super(activity, R.style.Common_Animation_Dialog);
        // Must be assigned before setupViews, which copies only a non-empty title into the view;
        // the one-argument constructor leaves it null, so the layout's own text stays.
        title = "前往VIP中心小程序购买";
        setupViews();
    }

    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        setContentView(R.layout.member_dialog_member_center);
        setCanceledOnTouchOutside(false);
        rootLayout = findViewById(R.id.root);
        titleView = findViewById(R.id.tvTitle);
        closeButton = findViewById(R.id.ivClose);
        actionButton = findViewById(R.id.tvBtn);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        closeButton.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "a(View)", new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // The tag is shared with the action button, so a tap on either button makes the other
            // ignore taps for 500 ms.
            if (Once.beenDone(500L, "MemberCenterDialog")) {
                return;
            }
            Once.markDone("MemberCenterDialog");
            dismiss();
        });
        actionButton.setOnClickListener(this::onActionClick);
        setOnKeyListener(new BackKeyListener());
    }

    private void onActionClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "b(View)", new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // The tag is marked before acting, so a second tap within 500 ms is ignored even if the
        // action below throws.
        if (Once.beenDone(500L, "MemberCenterDialog")) {
            return;
        }
        Once.markDone("MemberCenterDialog");
        // dismiss is inside the try: if the listener or the launch throws, the exception is only
        // printed and the dialog stays open.
        try {
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                IMemberCenterAdInterface tempIface = MemberCenterAdHelper.adInterface;
                if (tempIface != null) {
                    tempIface.openMiniProgram(0, "YOUR_MINI_PROGRAM_ID", "");
                }
            }
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getDialogMainView() {
        return rootLayout;
    }

    @Override
    public boolean isEnablePendingTransition() {
        return true;
    }
}
