/*
 * Wraps the views of the pc_setting_layout_verify_type_choice_config layout in a typed holder with
 * eleven view fields, one of which is a nested header binding. The one-argument inflate delegates
 * to the three-argument form, which inflates the layout, optionally adds it to a parent, and calls
 * bind. bind looks up the IDs in field order, binds the header through
 * PcSettingLayoutCustomHeadBinding, and either builds the holder or throws naming the first
 * missing ID. Each static method first checks PatchProxy through changeQuickRedirect and returns
 * its result when one is supported.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutVerifyTypeChoiceConfigBinding implements ViewBinding {
  /**
   * Read by all three static methods when they call PatchProxy.proxy; it is public and non-final,
   * so its value is set from outside this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held privately and exposed only through getRoot; layoutRoot is a separate field filled by ID
   * lookup, whereas this one is the view bind was called with.
   */
  private final AutoLinearLayout rootView;

  public final AutoRelativeLayout layVerifyImage;

  public final AutoRelativeLayout layVerifyMulti;

  public final AutoRelativeLayout layVerifyPassword;

  public final PcSettingLayoutCustomHeadBinding layoutHead;

  public final AutoLinearLayout layoutRoot;

  public final AutoTextView tvModifyPwd;

  public final AutoTextView tvVerifyImage;

  public final AutoTextView tvVerifyMulti;

  public final AutoTextView tvVerifyPwdTitle;

  public final View vLine1;

  public final AutoRelativeLayout vLine2;

  private PcSettingLayoutVerifyTypeChoiceConfigBinding(AutoLinearLayout rootView,
      AutoRelativeLayout layVerifyImage, AutoRelativeLayout layVerifyMulti,
      AutoRelativeLayout layVerifyPassword, PcSettingLayoutCustomHeadBinding layoutHead,
      AutoLinearLayout layoutRoot, AutoTextView tvModifyPwd, AutoTextView tvVerifyImage,
      AutoTextView tvVerifyMulti, AutoTextView tvVerifyPwdTitle, View vLine1,
      AutoRelativeLayout vLine2) {
    this.rootView = rootView;
    this.layVerifyImage = layVerifyImage;
    this.layVerifyMulti = layVerifyMulti;
    this.layVerifyPassword = layVerifyPassword;
    this.layoutHead = layoutHead;
    this.layoutRoot = layoutRoot;
    this.tvModifyPwd = tvModifyPwd;
    this.tvVerifyImage = tvVerifyImage;
    this.tvVerifyMulti = tvVerifyMulti;
    this.tvVerifyPwdTitle = tvVerifyPwdTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static PcSettingLayoutVerifyTypeChoiceConfigBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        PcSettingLayoutVerifyTypeChoiceConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutVerifyTypeChoiceConfigBinding) result.result;
    }
    // Passes a null parent and false, so the returned root is not attached to anything and has no
    // container to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  public static PcSettingLayoutVerifyTypeChoiceConfigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        PcSettingLayoutVerifyTypeChoiceConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutVerifyTypeChoiceConfigBinding) result.result;
    }
    // Attaching is done by addView afterwards rather than by the inflater; parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pc_setting_layout_verify_type_choice_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PcSettingLayoutVerifyTypeChoiceConfigBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, PcSettingLayoutVerifyTypeChoiceConfigBinding.class);
    if (result.isSupported) {
      return (PcSettingLayoutVerifyTypeChoiceConfigBinding) result.result;
    }
    int id;
    // Each lookup sets id first, so any break reaches the error path with id naming the view that
    // was absent; the order of the checks decides which ID is reported when several are missing.
    missingId: {
      id = R.id.layVerifyImage;
      AutoRelativeLayout layVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (layVerifyImage == null) {
        break missingId;
      }

      id = R.id.layVerifyMulti;
      AutoRelativeLayout layVerifyMulti = ViewBindings.findChildViewById(rootView, id);
      if (layVerifyMulti == null) {
        break missingId;
      }

      id = R.id.layVerifyPassword;
      AutoRelativeLayout layVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layVerifyPassword == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind applies that class's own required-view checks, so a child missing inside
      // the header throws from here instead of from the message below.
      PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvModifyPwd;
      AutoTextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tvVerifyImage;
      AutoTextView tvVerifyImage = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyImage == null) {
        break missingId;
      }

      id = R.id.tvVerifyMulti;
      AutoTextView tvVerifyMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMulti == null) {
        break missingId;
      }

      id = R.id.tvVerifyPwdTitle;
      AutoTextView tvVerifyPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPwdTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      // Declared as AutoRelativeLayout, so the view with this ID must be that type, or the
      // implicit cast from the generic lookup throws ClassCastException.
      AutoRelativeLayout vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; several arguments share a type, so
      // reordering them would still compile but would bind the wrong views to fields.
      return new PcSettingLayoutVerifyTypeChoiceConfigBinding((AutoLinearLayout) rootView, layVerifyImage,
          layVerifyMulti, layVerifyPassword, binding_layoutHead, layoutRoot, tvModifyPwd,
          tvVerifyImage, tvVerifyMulti, tvVerifyPwdTitle, vLine1, vLine2);
    }
    // Example: if only tvModifyPwd is absent, the checks pass through layoutRoot, break at
    // tvModifyPwd, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
