/*
 * Binds a unified action bar layout rooted in an AutoRelativeLayout with five required children:
 * fl_close, iv_back, iv_close, ll_parent and tv_title. inflate with only an inflater delegates to
 * the parent-aware overload, which inflates the layout, optionally attaches it and calls bind.
 * bind resolves the children one by one and throws on the first absent id. Each static entry point
 * first offers the call to PatchProxy.
 */
package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewUnifyActionbarBinding implements ViewBinding {
  /**
   * Static hook shared by every proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoFrameLayout flClose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoLinearLayout llParent;

  @NonNull
  public final AutoTextView tvTitle;

  private ViewUnifyActionbarBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoFrameLayout flClose, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull AutoLinearLayout llParent, @NonNull AutoTextView tvTitle) {
    this.root = root;
    this.flClose = flClose;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewUnifyActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewUnifyActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewUnifyActionbarBinding) proxy.result;
    }
    // Same as calling the other overload with a null parent and false, so the view is neither
    // attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnifyActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewUnifyActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewUnifyActionbarBinding) proxy.result;
    }
    // The inflater uses parent only to create layout params; attachment happens in the next step,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_unify_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnifyActionbarBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewUnifyActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewUnifyActionbarBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_close;
      // Ids are checked in the order fl_close, iv_back, iv_close, ll_parent, tv_title; if iv_back
      // is missing, iv_close and later ids are never searched.
      AutoFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      // The found view is assigned as an AutoLinearLayout, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      AutoLinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewUnifyActionbarBinding((AutoRelativeLayout) rootView, flClose, ivBack, ivClose,
          llParent, tvTitle);
    }
    // id keeps the value set just before the failed lookup, which getResourceName turns into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
