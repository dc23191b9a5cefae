/*
 * Binds the account common title head layout: it inflates the layout, looks up a divider view and
 * a title text view by ID, and keeps them with the root linear layout in final fields. Callers
 * either use one of the inflate overloads or pass an already inflated root to bind. Both paths end
 * in bind, which stops with a NullPointerException naming the first child ID it cannot find.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * common title head
 */
public final class AccountCommonTitleHeadBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AutoTextView titleTv;

  private AccountCommonTitleHeadBinding(@NonNull AutoLinearLayout rootView, @NonNull View lineView,
      @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCommonTitleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCommonTitleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view by hand below, so the parent still supplies layout
    // params during inflation; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_common_title_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCommonTitleHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an AutoLinearLayout; any other root type makes this
      // throw ClassCastException.
      return new AccountCommonTitleHeadBinding((AutoLinearLayout) rootView, lineView, titleTv);
    }
    // id still holds the last ID tried, so the message names the first missing child: if both
    // children are absent it reports lineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
