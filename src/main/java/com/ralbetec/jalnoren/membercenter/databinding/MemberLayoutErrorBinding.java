/*
 * Holds typed references to the views of the member error layout, built by inflating that layout
 * into a parent view group. The static inflate method inflates the layout and looks up each
 * required child by ID in turn. It then either returns a binding wrapping them or throws, naming
 * the first ID it could not find. The constructor only stores the views it is given, and getRoot
 * hands back the layout's root.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class MemberLayoutErrorBinding implements ViewBinding
{
    /**
     * Patch hook read by inflate. While it is null, or holds no patch for inflate, PatchProxy
     * reports unsupported and the normal body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AutoRelativeLayout rlBack;

  @NonNull
  public final AutoTextView tvDes;

  public MemberLayoutErrorBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull AutoRelativeLayout rlBack, @NonNull AutoTextView tvDes) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlBack = rlBack;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // Inflates the layout, always adds it to the parent, and binds the child views.
  @NonNull
  public static MemberLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,      changeQuickRedirect,true,"a(LayoutInflater,ViewGroup)",new Class[]{LayoutInflater.class,ViewGroup.class},MemberLayoutErrorBinding.class);if(proxyResult.isSupported){return(MemberLayoutErrorBinding)proxyResult.result;}
    // Passing the parent with attachToRoot false returns the inflated layout root rather than the
    // parent, so it can be cast below, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.member_layout_error, parent, false);
    parent.addView(root);
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, so the
    // error names it. For example, with layEmpty absent the message ends in the resource name of
    // R.id.layEmpty. The root is already in the parent when this throws.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(root, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      // Checked only for presence: a missing layEmpty makes inflate throw.
      AutoLinearLayout layEmpty = ViewBindings.findChildViewById(root, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.rlBack;
      AutoRelativeLayout rlBack = ViewBindings.findChildViewById(root, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(root, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is an AutoRelativeLayout; any other root type
      // throws ClassCastException here.
      return new MemberLayoutErrorBinding((AutoRelativeLayout) root, ivIcon, rlBack, tvDes);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
