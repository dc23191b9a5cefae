/*
 * Binds the ds_layout_entrance layout: an AutoRelativeLayout root with twelve required children,
 * including layouts, a RecyclerView, text views, a plain View and two custom widgets. The inflate
 * overloads inflate the layout detached, attach it only on request, and hand the root to bind.
 * bind looks up the children one by one in a fixed order inside a labeled block and stops at the
 * first missing one, so the thrown message names exactly that view. Each static method defers to
 * PatchProxy first and returns its result when it reports the call as supported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.widget.FloatingLayout;
import com.ralbetec.jalnoren.ds.ui.widget.OuickActionLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 描述 ds_layout_entrance.xml 对应ViewBinding实体类
 */
public final class DsLayoutEntranceBinding implements ViewBinding {
    /**
     * Static redirect handle used by PatchProxy on every entry to this class's static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated tree, exposed through getRoot.
     */
    private final AutoRelativeLayout rootView;

    public final LinearLayout linTag;

    public final RelativeLayout relContainer;

    public final RelativeLayout relTag;

    public final RecyclerView rvTrace;

    public final TextView tvBottomCenter;

    public final TextView tvBranch;

    public final TextView tvChannel;

    public final TextView tvTime;

    public final TextView tvVersion;

    /**
     * Bound as a plain View, so no widget-specific type is required for this ID.
     */
    public final View vDialog;

    public final FloatingLayout vFloatingLayout;

    public final OuickActionLayout vOuickActionLayout;

    private DsLayoutEntranceBinding(AutoRelativeLayout rootView, LinearLayout linTag,
                                    RelativeLayout relContainer, RelativeLayout relTag,
                                    RecyclerView rvTrace, TextView tvBottomCenter, TextView tvBranch,
                                    TextView tvChannel, TextView tvTime, TextView tvVersion,
                                    View vDialog, FloatingLayout vFloatingLayout,
                                    OuickActionLayout vOuickActionLayout) {
        this.rootView = rootView;
        this.linTag = linTag;
        this.relContainer = relContainer;
        this.relTag = relTag;
        this.rvTrace = rvTrace;
        this.tvBottomCenter = tvBottomCenter;
        this.tvBranch = tvBranch;
        this.tvChannel = tvChannel;
        this.tvTime = tvTime;
        this.tvVersion = tvVersion;
        this.vDialog = vDialog;
        this.vFloatingLayout = vFloatingLayout;
        this.vOuickActionLayout = vOuickActionLayout;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root has no parent layout params.
     */
    public static DsLayoutEntranceBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutEntranceBinding.class);
        if (result.isSupported) {
            return (DsLayoutEntranceBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach false. The root is added by hand when
     * attachToParent is true, which requires a non-null parent.
     */
    public static DsLayoutEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, to fit PatchProxy's Object array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutEntranceBinding.class);
        if (result.isSupported) {
            return (DsLayoutEntranceBinding) result.result;
        }
        View root = inflater.inflate(R.layout.ds_layout_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DsLayoutEntranceBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "bind(View)", new Class[]{View.class}, DsLayoutEntranceBinding.class);
        if (result.isSupported) {
            return (DsLayoutEntranceBinding) result.result;
        }
        // id holds the ID of the lookup in progress. Any break leaves it on the first missing
        // view, so one exception reports one ID. For example, if every view up to tvBranch is
        // found but tv_channel is absent, id ends as R.id.tv_channel.
        int id;
        missingId:
        {
            // Some IDs use underscores (lin_tag, rel_tag, tv_channel, tv_version) while their
            // fields use camel case. Renaming an ID in the layout means changing its lookup here
            // too.
            id = R.id.lin_tag;
            LinearLayout linTag = ViewBindings.findChildViewById(rootView, id);
            if (linTag == null) {
                break missingId;
            }

            id = R.id.relContainer;
            RelativeLayout relContainer = ViewBindings.findChildViewById(rootView, id);
            if (relContainer == null) {
                break missingId;
            }

            id = R.id.rel_tag;
            RelativeLayout relTag = ViewBindings.findChildViewById(rootView, id);
            if (relTag == null) {
                break missingId;
            }

            id = R.id.rvTrace;
            RecyclerView rvTrace = ViewBindings.findChildViewById(rootView, id);
            if (rvTrace == null) {
                break missingId;
            }

            id = R.id.tvBottomCenter;
            TextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCenter == null) {
                break missingId;
            }

            id = R.id.tvBranch;
            TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvBranch == null) {
                break missingId;
            }

            id = R.id.tv_channel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // vDialog is checked for presence like every other child, even though any View type is
            // accepted.
            id = R.id.vDialog;
            View vDialog = ViewBindings.findChildViewById(rootView, id);
            if (vDialog == null) {
                break missingId;
            }

            id = R.id.vFloatingLayout;
            FloatingLayout vFloatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (vFloatingLayout == null) {
                break missingId;
            }

            id = R.id.vOuickActionLayout;
            OuickActionLayout vOuickActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (vOuickActionLayout == null) {
                break missingId;
            }

            // The root is cast to AutoRelativeLayout, which throws ClassCastException if the
            // passed view is of another type.
            return new DsLayoutEntranceBinding((AutoRelativeLayout) rootView, linTag, relContainer,
                relTag, rvTrace, tvBottomCenter, tvBranch, tvChannel, tvTime, tvVersion, vDialog,
                vFloatingLayout, vOuickActionLayout);
        }
        // The resource name of the leftover id forms the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
