/*
 * Binds the member plan group layout, whose root holds two plan layouts, one default and one
 * "Ind", to typed fields. inflate inflates the layout, adds it to the parent and finds each
 * required child in turn. It then either wraps the two plan layouts in a new binding or throws a
 * NullPointerException naming the first missing ID. The constructor only stores its arguments.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.ui.widget.plan.MemberPlanJavaLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class MemberLayoutMemberPlanGroupBinding implements ViewBinding
{
    /**
     * Patch hook read by inflate; while no patch supports inflate, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final MemberPlanJavaLayout layMemberPlansDefault;

  @NonNull
  public final MemberPlanJavaLayout layMemberPlansInd;

  public MemberLayoutMemberPlanGroupBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull MemberPlanJavaLayout layMemberPlansDefault,
      @NonNull MemberPlanJavaLayout layMemberPlansInd) {
    this.rootView = rootView;
    this.layMemberPlansDefault = layMemberPlansDefault;
    this.layMemberPlansInd = layMemberPlansInd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // Inflates the layout, always adds it to the parent, and binds the child views.
  @NonNull
  public static MemberLayoutMemberPlanGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,      changeQuickRedirect,true,"a(LayoutInflater,ViewGroup)",new Class[]{LayoutInflater.class,ViewGroup.class},MemberLayoutMemberPlanGroupBinding.class);if(proxyResult.isSupported){return(MemberLayoutMemberPlanGroupBinding)proxyResult.result;}
    // With attachToRoot false the call returns the layout's own root, which is needed for the cast
    // below; the parent is used only for layout params until addView.
    View root = inflater.inflate(R.layout.member_layout_member_plan_group, parent, false);
    parent.addView(root);
    int id;
    // Lookups run in a fixed order, and a miss leaves id at the missing view's ID. For example, if
    // both plan layouts exist but rlGroupContainer does not, id is R.id.rlGroupContainer when the
    // block is left.
    missingId: {
      id = R.id.layMemberPlansDefault;
      MemberPlanJavaLayout layMemberPlansDefault = ViewBindings.findChildViewById(root, id);
      if (layMemberPlansDefault == null) {
        break missingId;
      }

      id = R.id.layMemberPlansInd;
      MemberPlanJavaLayout layMemberPlansInd = ViewBindings.findChildViewById(root, id);
      if (layMemberPlansInd == null) {
        break missingId;
      }

      id = R.id.rlGroupContainer;
      // rlGroupContainer is looked up only to require its presence; a missing one makes inflate
      // throw.
      AutoLinearLayout rlGroupContainer = ViewBindings.findChildViewById(root, id);
      if (rlGroupContainer == null) {
        break missingId;
      }

      // The root element must be an AutoRelativeLayout, or this cast throws ClassCastException.
      return new MemberLayoutMemberPlanGroupBinding((AutoRelativeLayout) root,
          layMemberPlansDefault, layMemberPlansInd);
    }
    // getResourceName yields the package:id/name form of the last ID tried. The inflated view has
    // already been added to the parent and stays there after the throw.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
