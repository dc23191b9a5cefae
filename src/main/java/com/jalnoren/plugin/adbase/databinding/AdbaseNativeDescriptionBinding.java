/*
 * Binds the views of the adbase_native_description layout: a ConstraintLayout root holding six
 * AutoStrokeTextView children, each exposed as a final field. Callers either inflate the layout
 * through one of the two inflate overloads, which lead into bind, or call bind directly on a root
 * that is already inflated. Every static entry point first asks PatchProxy about the call and,
 * when the call is reported as supported, returns that result instead of running its own body.
 * bind throws a NullPointerException that names the first child ID it cannot find.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;

public final class AdbaseNativeDescriptionBinding implements ViewBinding {
  /**
   * Static redirect handed to every PatchProxy.proxy call below; the shown code never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held privately and returned through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoStrokeTextView tvDescCompany;

  @NonNull
  public final AutoStrokeTextView tvDescFunction;

  @NonNull
  public final AutoStrokeTextView tvDescPermission;

  @NonNull
  public final AutoStrokeTextView tvDescPrivacy;

  @NonNull
  public final AutoStrokeTextView tvDescTitle;

  @NonNull
  public final AutoStrokeTextView tvDescVersion;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdbaseNativeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoStrokeTextView tvDescCompany, @NonNull AutoStrokeTextView tvDescFunction,
      @NonNull AutoStrokeTextView tvDescPermission, @NonNull AutoStrokeTextView tvDescPrivacy,
      @NonNull AutoStrokeTextView tvDescTitle, @NonNull AutoStrokeTextView tvDescVersion) {
    this.rootView = rootView;
    this.tvDescCompany = tvDescCompany;
    this.tvDescFunction = tvDescFunction;
    this.tvDescPermission = tvDescPermission;
    this.tvDescPrivacy = tvDescPrivacy;
    this.tvDescTitle = tvDescTitle;
    this.tvDescVersion = tvDescVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseNativeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // When PatchProxy reports the call as supported, its result is cast and returned in place of
    // the normal body.
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true,"inflate(LayoutInflater)", new Class[]{LayoutInflater.class},AdbaseNativeDescriptionBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeDescriptionBinding)proxyResult.result;
    }
  // Delegates with no parent and attachToParent false, so the new root is returned detached.
  return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNativeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false, alongside the
    // declared parameter types.
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},AdbaseNativeDescriptionBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeDescriptionBinding)proxyResult.result;
    }
  // Inflating against parent with attach set to false lets the inflater derive layout params from
  // parent without adding the view; adding happens just below, and only when asked. With
  // attachToParent true the parent must be non-null, because addView is called on it directly.
  View root = inflater.inflate(R.layout.adbase_native_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseNativeDescriptionBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult= PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,"bind(View)", new Class[]{View.class},AdbaseNativeDescriptionBinding.class);
    if(proxyResult.isSupported) {
       return (AdbaseNativeDescriptionBinding)proxyResult.result;
    }
  // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource ID into id before searching, so a break leaves id holding
    // the ID of the first view found missing.
    missingId: {
      id = R.id.tv_desc_company;
      AutoStrokeTextView tvDescCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCompany == null) {
        break missingId;
      }

      id = R.id.tv_desc_function;
      AutoStrokeTextView tvDescFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFunction == null) {
        break missingId;
      }

      id = R.id.tv_desc_permission;
      AutoStrokeTextView tvDescPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPermission == null) {
        break missingId;
      }

      id = R.id.tv_desc_privacy;
      AutoStrokeTextView tvDescPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      AutoStrokeTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_version;
      AutoStrokeTextView tvDescVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVersion == null) {
        break missingId;
      }

      return new AdbaseNativeDescriptionBinding((ConstraintLayout) rootView, tvDescCompany,
          tvDescFunction, tvDescPermission, tvDescPrivacy, tvDescTitle, tvDescVersion);
    }
    // The IDs are checked in declaration order, so if both tv_desc_function and tv_desc_title are
    // absent, the message names tv_desc_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
