/*
 * Binds the ds_fragment_route_debug layout to typed fields: a RelativeLayout root with two
 * EditTexts, two LinearLayouts, a menu RecyclerView and a result TextView. Both inflate overloads
 * end in bind, which can also be called on a view that is already inflated. Each static method
 * first offers its call to the Robust PatchProxy through changeQuickRedirect and runs its own body
 * only if no patch takes it. bind resolves the six children in a fixed order and throws at the
 * first that is missing, so every field of a returned binding is non-null.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsFragmentRouteDebugBinding implements ViewBinding {
  /**
   * Shared patch hook; a patch installed here can replace any of the three static methods below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final EditText etField;

  public final EditText etTitle;

  public final LinearLayout llContent;

  public final LinearLayout llField;

  public final RecyclerView rvMenu;

  public final TextView tvResult;

  private DsFragmentRouteDebugBinding(RelativeLayout rootView, EditText etField, EditText etTitle,
      LinearLayout llContent, LinearLayout llField, RecyclerView rvMenu, TextView tvResult) {
    this.rootView = rootView;
    this.etField = etField;
    this.etTitle = etTitle;
    this.llContent = llContent;
    this.llField = llField;
    this.rvMenu = rvMenu;
    this.tvResult = tvResult;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentRouteDebugBinding inflate(LayoutInflater inflater) {
    // When a patch supports this signature, its result is cast and returned, and the delegation
    // below is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsFragmentRouteDebugBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteDebugBinding) proxyResult.result;
    }
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static DsFragmentRouteDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
    // array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsFragmentRouteDebugBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteDebugBinding) proxyResult.result;
    }
    // Inflated with attachToRoot false so the returned view is the layout root even when a parent
    // is given; attaching happens by hand below.
    View root = inflater.inflate(R.layout.ds_fragment_route_debug, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentRouteDebugBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsFragmentRouteDebugBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentRouteDebugBinding) proxyResult.result;
    }
    int id;
    // Lookups run etField, etTitle, llContent, llField, rvMenu, tvResult; if both etTitle and
    // tvResult are missing, the break at etTitle leaves id as R.id.etTitle, so only that name is
    // reported.
    missingId: {
      id = R.id.etField;
      EditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llField;
      LinearLayout llField = ViewBindings.findChildViewById(rootView, id);
      if (llField == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast without a check and must be a RelativeLayout, or this throws
      // ClassCastException.
      return new DsFragmentRouteDebugBinding((RelativeLayout) rootView, etField, etTitle, llContent,
          llField, rvMenu, tvResult);
    }
    // Resolves the id that failed into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
