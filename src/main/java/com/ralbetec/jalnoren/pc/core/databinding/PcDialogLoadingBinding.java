/*
 * Holds the views of the pc_dialog_loading layout in one object. inflate builds the view tree and
 * hands its root to bind, which looks up the ProgressBar pb and the AutoTextView tv by ID and
 * keeps them with the root. Each static factory first asks PatchProxy through changeQuickRedirect,
 * and when that call is supported it returns the proxy result as the binding. bind throws when
 * either child view is missing, so the layout and this class must keep the same IDs.
 */
package com.ralbetec.jalnoren.pc.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcDialogLoadingBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout activityMain;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AutoTextView tv;

  /**
   * Private, so instances come only from bind, which checks every child first; the root is passed
   * twice, once as rootView and once as activityMain.
   */
  private PcDialogLoadingBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout activityMain, @NonNull ProgressBar pb, @NonNull AutoTextView tv) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.pb = pb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcDialogLoadingBinding.class);
    if (proxy.isSupported) {
      return (PcDialogLoadingBinding) proxy.result;
    }
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcDialogLoadingBinding.class);
    if (proxy.isSupported) {
      return (PcDialogLoadingBinding) proxy.result;
    }
    // Always inflates detached and then adds the root by hand when attachToParent is true, so bind
    // sees the same View either way; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pc_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcDialogLoadingBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcDialogLoadingBinding.class);
    if (proxy.isSupported) {
      return (PcDialogLoadingBinding) proxy.result;
    }
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last ID looked up, so breaking out of this labeled block leaves the ID of the
    // first missing view for the error message below.
    missingId: {
      // The root itself serves as activityMain, so the layout's root must be an AutoLinearLayout
      // or this cast throws ClassCastException.
      AutoLinearLayout activityMain = (AutoLinearLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv;
      AutoTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new PcDialogLoadingBinding((AutoLinearLayout) rootView, activityMain, pb, tv);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing tv produces
    // a message ending in the entry name tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
