/*
 * View binding for the insufficient-space layout, holding its LinearLayout root and four required
 * child views: two AutoLinearLayout buttons, an AutoRelativeLayout and an AutoTextView. Callers
 * use either inflate overload, and both end in bind, or they call bind on a view already inflated
 * from that layout. bind looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find, so a built binding never holds a null field. Each static method first
 * offers the call to a Robust patch and returns the patch's result unchanged when the patch
 * handles it.
 */
package com.jalnoren.plugin.magicview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutInsufficientSpaceBinding implements ViewBinding {
    /**
     * Robust patch hook read by all three static factories before their own code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLinearLayout cleanButton;

  @NonNull
  public final AutoLinearLayout closeButton;

  @NonNull
  public final AutoRelativeLayout spaceLayout;

  @NonNull
  public final AutoTextView noTipsButton;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private LayoutInsufficientSpaceBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLinearLayout cleanButton, @NonNull AutoLinearLayout closeButton,
      @NonNull AutoRelativeLayout spaceLayout, @NonNull AutoTextView noTipsButton) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.closeButton = closeButton;
    this.spaceLayout = spaceLayout;
    this.noTipsButton = noTipsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsufficientSpaceBinding inflate(@NonNull LayoutInflater inflater) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,"do(LayoutInflater)",new Class[]{LayoutInflater.class},LayoutInsufficientSpaceBinding.class);
   if(result.isSupported){
    return (LayoutInsufficientSpaceBinding) result.result;
  }
    // Same as inflating with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsufficientSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect,true,"do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutInsufficientSpaceBinding.class);
   if(result.isSupported){
    return (LayoutInsufficientSpaceBinding) result.result;
  }
    // The flag is never passed to the inflater; inflation always uses false and the root is added
    // afterwards. A non-null parent still supplies layout params. parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.layout_insufficient_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsufficientSpaceBinding bind(@NonNull View rootView) {
   PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,"do(View)",new Class[]{View.class},LayoutInsufficientSpaceBinding.class);
   if(result.isSupported){
    return (LayoutInsufficientSpaceBinding) result.result;
  }
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still holding the
    // ID that failed; reaching the end of the block means all four views were found.
    missingId: {
      id = R.id.insufficient_clean_btn;
      AutoLinearLayout cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.insufficient_close_btn;
      AutoLinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.insufficient_space_layout;
      AutoRelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.insufficient_space_no_tips_btn;
      AutoTextView noTipsButton = ViewBindings.findChildViewById(rootView, id);
      if (noTipsButton == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutInsufficientSpaceBinding((LinearLayout) rootView, cleanButton, closeButton,
          spaceLayout, noTipsButton);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
