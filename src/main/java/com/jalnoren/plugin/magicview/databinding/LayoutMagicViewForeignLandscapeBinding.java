/*
 * View binding for the foreign landscape magic-view layout, exposing an AutoRelativeLayout root, a
 * plain View for the private entry and an AutoLinearLayout menu container. Both inflate overloads
 * lead to bind, which finds the two children by ID and throws a NullPointerException naming the
 * first missing one. The child IDs are the ones the foreign vertical binding looks up; only the
 * inflated layout differs. Every static factory first lets an installed Robust patch supply the
 * result.
 */
package com.jalnoren.plugin.magicview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.magicview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutMagicViewForeignLandscapeBinding implements ViewBinding {
    /**
     * Robust hook read at the top of each static factory.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final View privateEnter;

  @NonNull
  public final AutoLinearLayout menuContent;

  /**
   * Reached only from bind, which has already confirmed that both children are non-null.
   */
  private LayoutMagicViewForeignLandscapeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull View privateEnter, @NonNull AutoLinearLayout menuContent) {
    this.rootView = rootView;
    this.privateEnter = privateEnter;
    this.menuContent = menuContent;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMagicViewForeignLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,"do(LayoutInflater)",new Class[]{LayoutInflater.class},LayoutMagicViewForeignLandscapeBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewForeignLandscapeBinding) result.result;
  }
    // Delegates with no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMagicViewForeignLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect,true,"do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutMagicViewForeignLandscapeBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewForeignLandscapeBinding) result.result;
  }
    // attachToParent is never handed to the inflater; the root is added by hand instead, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_magic_view_foreign_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMagicViewForeignLandscapeBinding bind(@NonNull View rootView) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,"do(View)",new Class[]{View.class},LayoutMagicViewForeignLandscapeBinding.class);
   if(result.isSupported){
    return (LayoutMagicViewForeignLandscapeBinding) result.result;
  }
    // Stops at the first missing view and reports its ID.
    int id;
    // If ivPrivateEnter is missing, the block exits before llMenuContent is looked up, so id names
    // ivPrivateEnter in the message.
    missingId: {
      id = R.id.ivPrivateEnter;
      View privateEnter = ViewBindings.findChildViewById(rootView, id);
      if (privateEnter == null) {
        break missingId;
      }

      id = R.id.llMenuContent;
      AutoLinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be an AutoRelativeLayout.
      return new LayoutMagicViewForeignLandscapeBinding((AutoRelativeLayout) rootView, privateEnter,
          menuContent);
    }
    // The message joins the fixed prefix with the resource name of the first ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
