/*
 * Binds the pc_view_icon_title_arrow_item layout to typed fields. The two inflate methods build
 * the view tree without attaching it, optionally add it to the given parent, and then hand the
 * root to bind. bind looks up each required child by id and either builds the binding or throws
 * NullPointerException naming the first id it could not find. Every public entry point first calls
 * PatchProxy and returns the proxy's result when that result is marked supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcViewIconTitleArrowItemBinding implements ViewBinding {
  /**
   * Passed to every PatchProxy.proxy call in this class; when the returned result reports
   * isSupported, the method returns that result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView descriptionTv;

  @NonNull
  public final View iconIv;

  @NonNull
  public final AutoLinearLayout parentLL;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public static PcViewIconTitleArrowItemBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcViewIconTitleArrowItemBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcViewIconTitleArrowItemBinding) patchProxyResult.result;
    }
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view for the error message; the lookup order decides which id is reported when
    // several are absent.
    missingId: {
      id = R.id.descriptionTv;
      AutoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      View iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.parentLL;
      AutoLinearLayout parentLL = ViewBindings.findChildViewById(rootView, id);
      if (parentLL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AutoFrameLayout, otherwise this line
      // throws ClassCastException.
      return new PcViewIconTitleArrowItemBinding((AutoFrameLayout) rootView, descriptionTv, iconIv,
          parentLL, titleTv);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcViewIconTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcViewIconTitleArrowItemBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcViewIconTitleArrowItemBinding) patchProxyResult.result;
    }
    // A null parent means the root's layout params from XML are not resolved against any parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcViewIconTitleArrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcViewIconTitleArrowItemBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcViewIconTitleArrowItemBinding) patchProxyResult.result;
    }
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here; attachment is done explicitly below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pc_view_icon_title_arrow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private PcViewIconTitleArrowItemBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView descriptionTv, @NonNull View iconIv, @NonNull AutoLinearLayout parentLL,
      @NonNull AutoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.parentLL = parentLL;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }
}
