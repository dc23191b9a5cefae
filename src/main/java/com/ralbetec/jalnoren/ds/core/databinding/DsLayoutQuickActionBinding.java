/*
 * Binds a quick-action layout: an AutoRelativeLayout root with a top AutoLinearLayout, a
 * RecyclerView and three IconMenuLayout menus, all required. inflate with only an inflater
 * forwards with a null parent and no attaching. The full inflate inflates the layout, attaches it
 * on request, then calls bind. bind looks the five children up in a fixed order, stops at the
 * first missing one and reports its resource name. Each static method first lets PatchProxy supply
 * the result through changeQuickRedirect.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.widget.IconMenuLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class DsLayoutQuickActionBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class, so one value is shared by all
   * bindings of this layout rather than held per instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout relTop;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final IconMenuLayout vAllMenu;

  @NonNull
  public final IconMenuLayout vAlphaMenu;

  @NonNull
  public final IconMenuLayout vCloseMenu;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DsLayoutQuickActionBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout relTop, @NonNull RecyclerView rvContent,
      @NonNull IconMenuLayout vAllMenu, @NonNull IconMenuLayout vAlphaMenu,
      @NonNull IconMenuLayout vCloseMenu) {
    this.rootView = rootView;
    this.relTop = relTop;
    this.rvContent = rvContent;
    this.vAllMenu = vAllMenu;
    this.vAlphaMenu = vAlphaMenu;
    this.vCloseMenu = vCloseMenu;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutQuickActionBinding.class);
    if (result.isSupported) {
      return (DsLayoutQuickActionBinding) result.result;
    }
    // Same as inflate(inflater, null, false): the result is detached and its root takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutQuickActionBinding.class);
    if (result.isSupported) {
      return (DsLayoutQuickActionBinding) result.result;
    }
    // parent is passed only for layout params; addView below does the attaching so the same root
    // reaches bind either way. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.ds_layout_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLayoutQuickActionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, DsLayoutQuickActionBinding.class);
    if (result.isSupported) {
      return (DsLayoutQuickActionBinding) result.result;
    }
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the missing child; if
    // relTop and rvContent resolve but vAllMenu does not, the exception cites vAllMenu.
    missingId: {
      id = R.id.relTop;
      AutoLinearLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.vAllMenu;
      IconMenuLayout vAllMenu = ViewBindings.findChildViewById(rootView, id);
      if (vAllMenu == null) {
        break missingId;
      }

      id = R.id.vAlphaMenu;
      IconMenuLayout vAlphaMenu = ViewBindings.findChildViewById(rootView, id);
      if (vAlphaMenu == null) {
        break missingId;
      }

      id = R.id.vCloseMenu;
      IconMenuLayout vCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (vCloseMenu == null) {
        break missingId;
      }

      // rootView is cast only after all five children are found, so a root of the wrong type fails
      // with ClassCastException, not the missing-view error.
      return new DsLayoutQuickActionBinding((AutoRelativeLayout) rootView, relTop, rvContent,
          vAllMenu, vAlphaMenu, vCloseMenu);
    }
    // Reached only through a break, when one of the five lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
