/*
 * Binds an action bar layout rooted in an AutoRelativeLayout that must contain a close container
 * fl_close, a close icon iv_close, an inner layout ll_parent and a title text tv_title. Both
 * inflate overloads end in bind, which looks up the four ids in a fixed order and builds the
 * instance only when all are present. Each static method first gives PatchProxy the chance to
 * supply the result instead.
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
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ViewCustomServiceActionbarBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoFrameLayout flClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoRelativeLayout llParent;

  @NonNull
  public final AutoTextView tvTitle;

  private ViewCustomServiceActionbarBinding(@NonNull AutoRelativeLayout root,
      @NonNull AutoFrameLayout flClose, @NonNull ImageView ivClose,
      @NonNull AutoRelativeLayout llParent, @NonNull AutoTextView tvTitle) {
    this.root = root;
    this.flClose = flClose;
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
  public static ViewCustomServiceActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] argFactory = {inflater};
    // The string and Class array describe this overload's signature to the proxy; when isSupported
    // comes back true, the proxy's result replaces the whole body below.
    PatchProxyResult proxy = PatchProxy.proxy(argFactory, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewCustomServiceActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewCustomServiceActionbarBinding) proxy.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomServiceActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    Object[] argFactory1 = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory1, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewCustomServiceActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewCustomServiceActionbarBinding) proxy.result;
    }
    // The layout is inflated detached from parent and added afterwards, so with attachToParent
    // true a null parent cannot be used.
    View root = inflater.inflate(R.layout.view_custom_service_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomServiceActionbarBinding bind(@NonNull View rootView) {
    Object[] argFactory2 = {rootView};
    PatchProxyResult proxy = PatchProxy.proxy(argFactory2, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewCustomServiceActionbarBinding.class);
    if (proxy.isSupported) {
        return (ViewCustomServiceActionbarBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run fl_close, iv_close, ll_parent, tv_title, and the first missing one ends the
      // labeled block, so when several are absent only the earliest is reported.
      id = R.id.fl_close;
      AutoFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      AutoRelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to AutoRelativeLayout only after all four children are found.
      return new ViewCustomServiceActionbarBinding((AutoRelativeLayout) rootView, flClose, ivClose,
          llParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException instead of yielding a partly filled binding, so
    // every public field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
