/*
 * View binding for the vertical magic-view layout, with an AutoRelativeLayout root and one
 * required ImageView, the parent-center button. It matches the landscape binding field for field
 * and looks up the same ID, but inflates the vertical layout resource. bind fails with a
 * NullPointerException when the button is missing, so a returned binding always holds it. A loaded
 * Robust patch may take over any static factory.
 */
package com.jalnoren.plugin.magicview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.magicview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutMagicViewVerticalBinding implements ViewBinding {
    /**
     * Robust hook read by every static factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView parentCenterButton;

  /**
   * Called only from bind, once the button has been found.
   */
  private LayoutMagicViewVerticalBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView parentCenterButton) {
    this.rootView = rootView;
    this.parentCenterButton = parentCenterButton;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,"do(LayoutInflater)",new Class[]{LayoutInflater.class},LayoutMagicViewVerticalBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewVerticalBinding) result.result;
  }
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect,true,"do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutMagicViewVerticalBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewVerticalBinding) result.result;
  }
    // The third argument is fixed at false; a true attachToParent is honoured by the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_magic_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicViewVerticalBinding bind(@NonNull View rootView) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,"do(View)",new Class[]{View.class},LayoutMagicViewVerticalBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewVerticalBinding) result.result;
  }
    // Stops at the first missing view and reports its ID.
    int id;
    // A break here always means magic_view_parentcenter_btn was not found, since it is the only
    // lookup.
    missingId: {
      id = R.id.magic_view_parentcenter_btn;
      ImageView parentCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (parentCenterButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an AutoRelativeLayout.
      return new LayoutMagicViewVerticalBinding((AutoRelativeLayout) rootView, parentCenterButton);
    }
    // Resolves the missing button ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
