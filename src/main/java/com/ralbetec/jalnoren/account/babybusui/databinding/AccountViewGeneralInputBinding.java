/*
 * Gives typed access to the general input layout: a CheckBox, a NoCopyCutShareEditText, an
 * ImageView and an AutoTextView under an AutoRelativeLayout root. inflate creates the view tree
 * from the layout resource, and bind looks up the four children, so a binding exists only when all
 * four were found. Every static method is routed through PatchProxy first, and a supported result
 * short-circuits the normal path.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.NoCopyCutShareEditText;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AccountViewGeneralInputBinding implements ViewBinding {
  /**
   * Static redirect passed to PatchProxy.proxy by each static method of this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final NoCopyCutShareEditText etContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AutoTextView tvRight;

  private AccountViewGeneralInputBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull CheckBox checkBox, @NonNull NoCopyCutShareEditText etContent,
      @NonNull ImageView ivIcon, @NonNull AutoTextView tvRight) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etContent = etContent;
    this.ivIcon = ivIcon;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountViewGeneralInputBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AccountViewGeneralInputBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralInputBinding) result.result;
    }
    // Equivalent to inflate(inflater, null, false): no parent layout params, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewGeneralInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AccountViewGeneralInputBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralInputBinding) result.result;
    }
    // Attach is false even when a parent is given, because the parent only supplies layout params
    // here. inflate then returns the new root instead of the parent, and that root is the view
    // bind expects.
    View root = inflater.inflate(R.layout.account_view_general_input, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewGeneralInputBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AccountViewGeneralInputBinding.class);
    if (result.isSupported) {
      return (AccountViewGeneralInputBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Worked case: if checkBox and etContent are found but ivIcon is not, the break leaves id
    // equal to R.id.ivIcon, and the exception names ivIcon, never tvRight.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etContent;
      NoCopyCutShareEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AutoTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast to AutoRelativeLayout runs only after all four lookups succeed.
      return new AccountViewGeneralInputBinding((AutoRelativeLayout) rootView, checkBox, etContent,
          ivIcon, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
