/*
 * Gives typed access to the views of the layout_eyecare_model layout: two round image views, an
 * image used as the radio mark, and two text views under an AutoRelativeLayout root. inflate
 * builds the view tree, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves each child by id and constructs the binding, or reports the first id that had no view.
 * Each static method first hands its arguments to PatchProxy with changeQuickRedirect and returns
 * the patched value when the result is marked supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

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
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutEyecareModelBinding implements ViewBinding {
  /**
   * Shared by the three static methods; each passes it to PatchProxy.proxy before doing its own
   * work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRoundImageView ivBg;

  @NonNull
  public final AutoRoundImageView ivColor;

  /**
   * A plain ImageView rather than a compound button, so any checked state shown through it is
   * driven by code outside this binding.
   */
  @NonNull
  public final ImageView radioEyecareModel;

  @NonNull
  public final AutoTextView tvName;

  @NonNull
  public final AutoTextView tvTip;

  private LayoutEyecareModelBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRoundImageView ivBg, @NonNull AutoRoundImageView ivColor,
      @NonNull ImageView radioEyecareModel, @NonNull AutoTextView tvName,
      @NonNull AutoTextView tvTip) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivColor = ivColor;
    this.radioEyecareModel = radioEyecareModel;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEyecareModelBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported patch result replaces the call; otherwise this delegates with a null parent and
    // no attaching.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutEyecareModelBinding.class);
    if (result.isSupported) {
      return (LayoutEyecareModelBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEyecareModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 or 0, for the argument array, while boolean.class keeps
    // the declared signature intact for matching.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        LayoutEyecareModelBinding.class);
    if (result.isSupported) {
      return (LayoutEyecareModelBinding) result.result;
    }
    // Inflating with attach false means the returned view is always the layout root that bind
    // expects; a non-null parent only contributes layout params until addView below.
    View root = inflater.inflate(R.layout.layout_eyecare_model, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEyecareModelBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, LayoutEyecareModelBinding.class);
    if (result.isSupported) {
      return (LayoutEyecareModelBinding) result.result;
    }
    int id;
    // Lookups run iv_bg, iv_color, radio_eyecare_model, tv_name, tv_tip. For example, if iv_color
    // and tv_tip are both absent, the break happens at iv_color and only that id is reported.
    missingId: {
      id = R.id.iv_bg;
      AutoRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AutoRoundImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.radio_eyecare_model;
      ImageView radioEyecareModel = ViewBindings.findChildViewById(rootView, id);
      if (radioEyecareModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AutoTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout; otherwise this cast throws ClassCastException
      // after all five lookups succeed.
      return new LayoutEyecareModelBinding((AutoRelativeLayout) rootView, ivBg, ivColor,
          radioEyecareModel, tvName, tvTip);
    }
    // getResourceName converts the numeric id still held in id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
