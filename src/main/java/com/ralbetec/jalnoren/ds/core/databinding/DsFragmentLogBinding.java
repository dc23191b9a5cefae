/*
 * Provides typed fields for every required view of the ds_fragment_log layout: a search box and
 * its button, a shadow image, two top containers, and content, label and menu lists. inflate
 * builds the layout detached, attaches it on request, and hands the root to bind. bind checks the
 * eight children in field order and throws a NullPointerException naming the first one it cannot
 * find. Each static method first passes its arguments to PatchProxy with the shared
 * changeQuickRedirect, and returns the proxy result when it reports support.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsFragmentLogBinding implements ViewBinding {
  /**
   * The redirect value consulted by all three static methods through PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot, while the eight child views are public final
   * fields.
   */
  private final RelativeLayout rootView;

  public final AppCompatEditText etSearch;

  public final ImageButton ibSearch;

  public final ImageView ivShadow;

  public final RelativeLayout llTop;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvContent;

  public final RecyclerView rvLabel;

  public final RecyclerView rvMenu;

  private DsFragmentLogBinding(RelativeLayout rootView, AppCompatEditText etSearch,
      ImageButton ibSearch, ImageView ivShadow, RelativeLayout llTop, RelativeLayout rlSearch,
      RecyclerView rvContent, RecyclerView rvLabel, RecyclerView rvMenu) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibSearch = ibSearch;
    this.ivShadow = ivShadow;
    this.llTop = llTop;
    this.rlSearch = rlSearch;
    this.rvContent = rvContent;
    this.rvLabel = rvLabel;
    this.rvMenu = rvMenu;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentLogBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        DsFragmentLogBinding.class);
    if (result.isSupported) {
      return (DsFragmentLogBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static DsFragmentLogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is carried as a Byte, 1 or 0, because the argument array holds objects.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        DsFragmentLogBinding.class);
    if (result.isSupported) {
      return (DsFragmentLogBinding) result.result;
    }
    // Inflated without attaching so bind always receives this layout's root; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ds_fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentLogBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, DsFragmentLogBinding.class);
    if (result.isSupported) {
      return (DsFragmentLogBinding) result.result;
    }
    int id;
    // Each id is stored before its lookup, and the first null breaks out of the block. For
    // example, if llTop is absent, etSearch, ibSearch and ivShadow have already been found, the
    // later lookups never run, and the message names llTop.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new DsFragmentLogBinding((RelativeLayout) rootView, etSearch, ibSearch, ivShadow,
          llTop, rlSearch, rvContent, rvLabel, rvMenu);
    }
    // id still holds the identifier of the absent view, and getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
