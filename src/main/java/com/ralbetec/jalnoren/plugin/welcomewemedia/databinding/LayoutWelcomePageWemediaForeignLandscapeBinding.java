/*
 * Binds the layout_welcome_page_wemedia_foreign_landscape layout, exposing four of its child views
 * (three AutoRelativeLayouts and one ImageView) as typed fields. inflate parses the layout and
 * passes the root to bind, which resolves all four children by id in a fixed order and throws,
 * naming the first one not found. The static methods first ask PatchProxy and return a supported
 * patched result unchanged.
 */
package com.ralbetec.jalnoren.plugin.welcomewemedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutWelcomePageWemediaForeignLandscapeBinding implements ViewBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconBg;

  @NonNull
  public final AutoRelativeLayout magicViewBusAnd4logoLayout;

  @NonNull
  public final ImageView magicViewBusIcon;

  @NonNull
  public final AutoRelativeLayout magicViewBusIconLayout;

  private LayoutWelcomePageWemediaForeignLandscapeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout magicViewAppIconBg,
      @NonNull AutoRelativeLayout magicViewBusAnd4logoLayout, @NonNull ImageView magicViewBusIcon,
      @NonNull AutoRelativeLayout magicViewBusIconLayout) {
    this.rootView = rootView;
    this.magicViewAppIconBg = magicViewAppIconBg;
    this.magicViewBusAnd4logoLayout = magicViewBusAnd4logoLayout;
    this.magicViewBusIcon = magicViewBusIcon;
    this.magicViewBusIconLayout = magicViewBusIconLayout;
  }

  @NonNull
  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutWelcomePageWemediaForeignLandscapeBinding.class);
    if (result.isSupported) {
      return (LayoutWelcomePageWemediaForeignLandscapeBinding) result.result;
    } else {
      // No parent and no attach, so the root comes back detached.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutWelcomePageWemediaForeignLandscapeBinding.class);
    if (result.isSupported) {
      return (LayoutWelcomePageWemediaForeignLandscapeBinding) result.result;
    } else {
      // Because attach is false, the parent, if any, only supplies layout params during inflation;
      // attaching happens next through addView, which needs a non-null parent when attachToParent
      // is true.
      View root = inflater.inflate(R.layout.layout_welcome_page_wemedia_foreign_landscape, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static LayoutWelcomePageWemediaForeignLandscapeBinding bind(@NonNull View rootView) {
    // bind is static, so null is passed as the patch target and true as the static flag.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, LayoutWelcomePageWemediaForeignLandscapeBinding.class);
    if (result.isSupported) {
      return (LayoutWelcomePageWemediaForeignLandscapeBinding) result.result;
    } else {
      int id;
      // Each lookup sets id before searching, so a break leaves id on the missing view. For
      // example, if the first two views are found but magic_view_bus_icon is not, the message
      // names that id and the last lookup is never tried.
      missingId: {
        id = R.id.magic_view_app_icon_bg;
        AutoRelativeLayout magicViewAppIconBg = ViewBindings.findChildViewById(rootView, id);
        if (magicViewAppIconBg == null) {
          break missingId;
        }

        id = R.id.magic_view_bus_and_4logo_layout;
        AutoRelativeLayout magicViewBusAnd4logoLayout = ViewBindings.findChildViewById(rootView, id);
        if (magicViewBusAnd4logoLayout == null) {
          break missingId;
        }

        id = R.id.magic_view_bus_icon;
        ImageView magicViewBusIcon = ViewBindings.findChildViewById(rootView, id);
        if (magicViewBusIcon == null) {
          break missingId;
        }

        id = R.id.magic_view_bus_icon_layout;
        AutoRelativeLayout magicViewBusIconLayout = ViewBindings.findChildViewById(rootView, id);
        if (magicViewBusIconLayout == null) {
          break missingId;
        }

        // All four views were found; the root cast requires the layout root to be an
        // AutoRelativeLayout, otherwise ClassCastException is thrown.
        return new LayoutWelcomePageWemediaForeignLandscapeBinding((AutoRelativeLayout) rootView,
            magicViewAppIconBg, magicViewBusAnd4logoLayout, magicViewBusIcon, magicViewBusIconLayout);
      }
      // Reached only through a break; the numeric id is turned into its full resource name for the
      // NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
