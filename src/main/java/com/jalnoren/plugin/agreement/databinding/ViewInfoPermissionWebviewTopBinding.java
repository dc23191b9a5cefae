/*
 * Binds the top bar layout of the info-permission web page to typed fields for its root, back
 * area, top area, title text and notch view. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and hands it to bind, which looks up each required child by
 * ID. bind either returns a binding holding all four children or throws an exception naming the
 * first one it could not find.
 */
package com.jalnoren.plugin.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.agreement.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewInfoPermissionWebviewTopBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout rlBack;

  @NonNull
  public final AutoRelativeLayout rlTopArea;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final View vNotch;

  private ViewInfoPermissionWebviewTopBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout rlBack, @NonNull AutoRelativeLayout rlTopArea,
      @NonNull AutoTextView tvTitle, @NonNull View vNotch) {
    this.rootView = rootView;
    this.rlBack = rlBack;
    this.rlTopArea = rlTopArea;
    this.tvTitle = tvTitle;
    this.vNotch = vNotch;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoPermissionWebviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoPermissionWebviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_info_permission_webview_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoPermissionWebviewTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the missing view. Children are checked in the order rl_back, rl_top_area, tv_title,
    // v_notch, and the first one missing is the one reported.
    missingId: {
      id = R.id.rl_back;
      AutoRelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_top_area;
      AutoRelativeLayout rlTopArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTopArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_notch;
      View vNotch = ViewBindings.findChildViewById(rootView, id);
      if (vNotch == null) {
        break missingId;
      }

      // The root view must be an AutoRelativeLayout for this cast to succeed.
      return new ViewInfoPermissionWebviewTopBinding((AutoRelativeLayout) rootView, rlBack,
          rlTopArea, tvTitle, vNotch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
