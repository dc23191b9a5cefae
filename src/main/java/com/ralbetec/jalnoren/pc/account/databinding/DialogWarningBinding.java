/*
 * View binding for dialog_warning: a root AutoRelativeLayout with six required children, namely an
 * image, a linear layout, a relative layout and three text views. inflate builds the view from the
 * layout and hands it to bind. bind finds each child by id under the root, in declaration order,
 * and passes them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException that names the missing id instead of returning a partly filled binding.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivConfirmIcon;

  @NonNull
  public final AutoLinearLayout layLogout;

  @NonNull
  public final AutoRelativeLayout rlInfoContent;

  @NonNull
  public final AutoTextView tvInfo;

  @NonNull
  public final AutoTextView tvLeft;

  @NonNull
  public final AutoTextView tvRight;

  private DialogWarningBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView ivConfirmIcon, @NonNull AutoLinearLayout layLogout,
      @NonNull AutoRelativeLayout rlInfoContent, @NonNull AutoTextView tvInfo,
      @NonNull AutoTextView tvLeft, @NonNull AutoTextView tvRight) {
    this.rootView = rootView;
    this.ivConfirmIcon = ivConfirmIcon;
    this.layLogout = layLogout;
    this.rlInfoContent = rlInfoContent;
    this.tvInfo = tvInfo;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root gets no layout
    // parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that was not
    // found, e.g. tv_info when the first three children are present.
    missingId: {
      id = R.id.iv_confirm_icon;
      ImageView ivConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmIcon == null) {
        break missingId;
      }

      id = R.id.lay_logout;
      AutoLinearLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      id = R.id.rl_info_content;
      AutoRelativeLayout rlInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (rlInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AutoTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AutoTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AutoTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast fails with ClassCastException
      // if the root is not an AutoRelativeLayout.
      return new DialogWarningBinding((AutoRelativeLayout) rootView, ivConfirmIcon, layLogout,
          rlInfoContent, tvInfo, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
