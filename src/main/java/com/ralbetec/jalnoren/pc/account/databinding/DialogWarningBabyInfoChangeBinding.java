/*
 * View binding for the layout dialog_warning_baby_info_change, whose root is an
 * AutoRelativeLayout. It exposes five children: a rounded relative layout, two rounded linear
 * layouts and two text views. Callers either inflate a fresh view, with or without adding it to a
 * parent, or pass an existing root to bind. Every route checks that each child exists before any
 * field is set, so a built binding never holds a null view.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogWarningBabyInfoChangeBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRoundRelativeLayout layLogout;

  @NonNull
  public final AutoRoundLinearLayout llDetermineBtn;

  @NonNull
  public final AutoRoundLinearLayout llExitBtn;

  @NonNull
  public final AutoTextView tvInfo;

  @NonNull
  public final AutoTextView tvTitle;

  private DialogWarningBabyInfoChangeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRoundRelativeLayout layLogout, @NonNull AutoRoundLinearLayout llDetermineBtn,
      @NonNull AutoRoundLinearLayout llExitBtn, @NonNull AutoTextView tvInfo,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.layLogout = layLogout;
    this.llDetermineBtn = llDetermineBtn;
    this.llExitBtn = llExitBtn;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBabyInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBabyInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the parent only supplies layout parameters. The
    // view is added below when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_warning_baby_info_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBabyInfoChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order, so if several children are absent the error names the first of
    // them, lay_logout before ll_determine_btn and so on.
    missingId: {
      id = R.id.lay_logout;
      AutoRoundRelativeLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      id = R.id.ll_determine_btn;
      AutoRoundLinearLayout llDetermineBtn = ViewBindings.findChildViewById(rootView, id);
      if (llDetermineBtn == null) {
        break missingId;
      }

      id = R.id.ll_exit_btn;
      AutoRoundLinearLayout llExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (llExitBtn == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AutoTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not an
      // AutoRelativeLayout.
      return new DialogWarningBabyInfoChangeBinding((AutoRelativeLayout) rootView, layLogout,
          llDetermineBtn, llExitBtn, tvInfo, tvTitle);
    }
    // Reached only by a break; the thrown message carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
