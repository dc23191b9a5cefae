/*
 * Binds the download window layout, whose RelativeLayout root holds relContent and two
 * RecyclerViews, rvContent and rvMenu. The root doubles as layout_2: bind casts rootView itself
 * instead of searching for it, so layout_2 and getRoot return the same object. inflate without a
 * parent forwards to the three-argument inflate, which inflates, attaches on request and calls
 * bind. bind checks the three children in order and throws naming the first absent one. Every
 * static method defers to PatchProxy first whenever it reports isSupported.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsLayoutWindowDownloadBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through layout_2 affect the root returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvMenu;

  private DsLayoutWindowDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout relContent,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.relContent = relContent;
    this.rvContent = rvContent;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsLayoutWindowDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsLayoutWindowDownloadBinding.class);
    if (result.isSupported) {
      return (DsLayoutWindowDownloadBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false); the returned root is not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsLayoutWindowDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsLayoutWindowDownloadBinding.class);
    if (result.isSupported) {
      return (DsLayoutWindowDownloadBinding) result.result;
    }
    // Inflates without attaching so that addView decides attachment; attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ds_layout_window_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsLayoutWindowDownloadBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, DsLayoutWindowDownloadBinding.class);
    if (result.isSupported) {
      return (DsLayoutWindowDownloadBinding) result.result;
    }
    int id;
    missingId: {
      // layout_2 is taken from the root directly rather than looked up, and this cast throws
      // ClassCastException before any child is checked if the root is another view type.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      // id tracks the lookup in progress so a break below reports this exact child.
      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      return new DsLayoutWindowDownloadBinding((RelativeLayout) rootView, layout2, relContent,
          rvContent, rvMenu);
    }
    // If rvMenu is absent, the message ends with the name getResourceName returns for it, in
    // package:id/rvMenu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
