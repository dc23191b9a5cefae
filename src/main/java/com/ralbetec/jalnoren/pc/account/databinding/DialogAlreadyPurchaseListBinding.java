/*
 * View binding for the layout dialog_already_purchase_list. It holds the root AutoLinearLayout and
 * four child views: a frame layout, a relative layout, a RecyclerView and a text view. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order. It then either
 * builds the binding or throws, naming the first id not found.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DialogAlreadyPurchaseListBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoFrameLayout closeFl;

  @NonNull
  public final AutoRelativeLayout parentRl;

  @NonNull
  public final RecyclerView rcc;

  @NonNull
  public final AutoTextView titleTv;

  private DialogAlreadyPurchaseListBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoFrameLayout closeFl, @NonNull AutoRelativeLayout parentRl,
      @NonNull RecyclerView rcc, @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.closeFl = closeFl;
    this.parentRl = parentRl;
    this.rcc = rcc;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the new view itself. When attachToParent is
    // true the view is added by hand, which needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_already_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyPurchaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets every failed lookup jump to one error path, and id still holds the
    // failing id when control leaves the block.
    missingId: {
      id = R.id.closeFl;
      AutoFrameLayout closeFl = ViewBindings.findChildViewById(rootView, id);
      if (closeFl == null) {
        break missingId;
      }

      id = R.id.parentRl;
      AutoRelativeLayout parentRl = ViewBindings.findChildViewById(rootView, id);
      if (parentRl == null) {
        break missingId;
      }

      id = R.id.rcc;
      RecyclerView rcc = ViewBindings.findChildViewById(rootView, id);
      if (rcc == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be an AutoLinearLayout, or this cast throws ClassCastException.
      return new DialogAlreadyPurchaseListBinding((AutoLinearLayout) rootView, closeFl, parentRl,
          rcc, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
