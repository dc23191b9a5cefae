/*
 * Binds the item_group layout, whose RelativeLayout root carries an arrow image, a LinearLayout
 * and a title text. Callers either inflate the layout or pass an existing view to bind. bind looks
 * up those three children, reuses the root as rlItem, and constructs the instance only if none is
 * missing. Each static method first offers the call to PatchProxy via changeQuickRedirect, and
 * skips its body when that result is supported.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;

public final class ItemGroupBinding implements ViewBinding {
  /**
   * Read by every PatchProxy.proxy call below; not assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linExGroup;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linExGroup, @NonNull RelativeLayout rlItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.linExGroup = linExGroup;
    this.rlItem = rlItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, ItemGroupBinding.class);
    if (result.isSupported) {
      return (ItemGroupBinding) result.result;
    }
    // Delegates with parent null and attachToParent false, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGroupBinding.class);
    if (result.isSupported) {
      return (ItemGroupBinding) result.result;
    }
    // The parent only informs layout params here; attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, ItemGroupBinding.class);
    if (result.isSupported) {
      return (ItemGroupBinding) result.result;
    }
    // Tracks the ID currently being looked up, so the throw below can name the first one that was
    // absent.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lin_ex_group;
      LinearLayout linExGroup = ViewBindings.findChildViewById(rootView, id);
      if (linExGroup == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-RelativeLayout root throws ClassCastException only
      // after iv_arrow and lin_ex_group are found; if either is missing, the missing-view error
      // comes first.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGroupBinding((RelativeLayout) rootView, ivArrow, linExGroup, rlItem, tvTitle);
    }
    // For example, with lin_ex_group absent, id still holds R.id.lin_ex_group, and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
